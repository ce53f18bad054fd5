// Stand-in for the HttpUtils2 library (no registry serves it): one HTTP request; JobDone(job) is raised in the target module.
package anywheresoftware.b4a.samples.httputils2;

import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	BA ba;
	Object target;
	String link;
	byte[] data;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	public String _poststring(String link, String text) {
		this.link = link;
		this.data = text.getBytes(StandardCharsets.UTF_8);
		httputils2service._submitjob(this);
		return "";
	}
}
