/*
 * Checks that an e-mail and password were given and sends a Login request. _jobdone then either
 * greets the user and opens Main, or shows why signing in failed and leaves the screen open for
 * another try. The lifecycle around it waits for the first layout before creating the BA context
 * and raising activity_create and activity_resume for the instance that owns the screen.
 */
package com.vellafen.android;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Signs the user in: the backend's Login answer sets main's _userid, _username and _userdisplayname.
 */
public class login extends Activity implements B4AActivity{
	/**
	 * Instance that owns the screen. Posted runnables and callbacks compare against it, so stale
	 * ones do nothing.
	 */
	public static login mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Paused, non-finishing instance that the next onCreate finishes.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return login.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates processBA; later instances reuse it and finish
        // the older instance instead.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.login");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise the
        // runnable is given to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.login");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process-wide globals come first, then instance globals, then activity_create with the
        // first-time flag.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (login) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The resume is skipped if activity_create has already handed the screen to another
		// instance or activity.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }
	/** This screen adds no menu items. */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause for an instance that never finished setup or was replaced.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Only an instance that has been set up posts its resume; the first resume comes from
        // afterFirstLayout.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
		try {
		        // Runs main's once-per-process initializer by reflection; failures become
		        // unchecked exceptions.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

public anywheresoftware.b4a.objects.EditTextWrapper _txtloginemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtloginsenha = null;
public com.vellafen.android.main _main = null;
public com.vellafen.android.starter _starter = null;

public static String  _globals() throws Exception{
mostCurrent._txtloginemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtloginsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmLogin",mostCurrent.activityBA);
return "";
}
public static String  _bloginmudarusuario_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
// The e-mail is trimmed before the check but the password is not, so a password of spaces passes
// and is sent as typed.
if ((mostCurrent._txtloginemail.getText().trim()).equals("") || (mostCurrent._txtloginsenha.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Informe o e-mail e a senha."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"Login",login.getObject());
// Parameters go as name/value pairs, and the reply is handled in _jobdone.
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","Login","Email",mostCurrent._txtloginemail.getText().trim(),"Senha",mostCurrent._txtloginsenha.getText()});
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _clientes = null;
anywheresoftware.b4a.objects.collections.Map _cliente = null;
anywheresoftware.b4a.keywords.Common.LogImpl("13145729","Chamada MySql:"+_job._jobname+"  Sucesso:"+BA.ObjectToString(_job._success),0);
// There are two failure paths: a request that did not succeed, and a successful reply with no
// rows, which is reported as an invalid e-mail or password.
if (_job._success) { 
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_job._getstring());
_clientes = new anywheresoftware.b4a.objects.collections.List();
_clientes.setObject((java.util.List)(_jsonparser.NextObject().Get("query_return")));
if (_clientes.getSize()>0) { 
_cliente = new anywheresoftware.b4a.objects.collections.Map();
// Only the first row is used.
_cliente.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_clientes.Get(0)));
mostCurrent._main._userid = BA.ObjectToString(_cliente.Get("IdUsuario"));
mostCurrent._main._username = BA.ObjectToString(_cliente.Get("Nome"));
mostCurrent._main._userdisplayname = BA.ObjectToString(_cliente.Get("NomeExibir"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bem-vindo, "+mostCurrent._main._userdisplayname),anywheresoftware.b4a.keywords.Common.False);
// Main opens and this screen finishes, so back does not return to the login form.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("E-mail ou senha inválidos."),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão com o servidor."),anywheresoftware.b4a.keywords.Common.False);
 };
// The job is released on every path.
_job._release();
return "";
}

/**
 * Raises activity_resume after a resume, but only if the instance it was posted for is still
 * current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
	    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}

/**
 * Polls every 5 ms until the layout has a width, then fixes its size and runs afterFirstLayout
 * once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
