// Stand-in for the HttpUtils2 library (no registry serves it): runs each job's request off the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.keywords.Common;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static void _submitjob(httpjob job) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(job.link).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(job.data);
				}
				int code = connection.getResponseCode();
				job._success = code / 100 == 2;
				if (!job._success)
					job._errormessage = code + " " + connection.getResponseMessage();
				// The response body is never read; HttpUtils2 keeps it for the job's GetString.
				connection.disconnect();
			} catch (Exception e) {
				job._success = false;
				job._errormessage = e.toString();
			}
			Common.CallSubDelayed2(job.ba, job.target, "JobDone", job);
		}).start();
	}
}
