/*
 * A background Android service that gives the app a place to register the device with a server. On
 * the first create in a process it builds the shared processBA and runs main's process globals.
 * Each create and start is then passed on as the service_create and service_start events.
 * _registerdevice posts main's device id to the URL read from the server.txt asset. The HTTP job
 * is created with this module as its target, and _jobdone hands the outcome back to main.
 */
package com.renririo.pernakpernikjilbab;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class pushservice extends Service {
	public static BA processBA;

	public static Class<?> getObject() {
		return pushservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// processBA is static, so it outlives one instance of the service, and only the first
		// create in a process builds it and runs main's process globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.renririo.pernakpernikjilbab", "com.renririo.pernakpernikjilbab.pushservice");
			// Registers this class's underscore methods as subs, so the events raised below reach
			// _service_create and _service_start.
			processBA.loadHtSubs(this.getClass());
			main.initializeProcessGlobals();
		}
		BA.LogInfo("** Service (pushservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (pushservice) Start **");
		processBA.raiseEvent(null, "service_start");
		// Runs after service_start, so subs that other modules queued with CallSubDelayed before
		// the service existed find _serverurl already read during create.
		processBA.runDelayedSubs();
		// Android does not re-create the service after killing it unless a new start request
		// arrives.
		return Service.START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _serverurl = "";

public static String  _process_globals() throws Exception{
_serverurl = "";
return "";
}
public static String  _service_create() throws Exception{
// the registration server's address is a setting shipped with the app
_serverurl = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"server.txt").trim();
return "";
}
public static String  _service_start() throws Exception{
return "";
}
public static String  _registerdevice(boolean _unregister) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"RegisterDevice",pushservice.getObject());
// Sends the form body id=<device id>. It relies on _serverurl having been set by service_create,
// and the reply arrives later in _jobdone.
_job._poststring(_serverurl,"id="+main._deviceid);
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
// Either outcome reaches main through CallSubDelayed rather than a direct call, so main runs it as
// one of its own events; a failure is also logged with the job's error message.
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"SuccessRegister");
 }else {
BA.LogInfo("RegisterDevice failed: "+_job._errormessage);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"FailureRegister");
 };
return "";
}
}
