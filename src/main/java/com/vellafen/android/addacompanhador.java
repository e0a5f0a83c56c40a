/*
 * Shows the people the signed-in user has authorized, looks up another user by id or e-mail, and
 * authorizes the one found. Three HTTP jobs, SelectAcompanhadores, SelectUsuario and
 * InsertAcompanhador, all go to the starter's URL with its token. Every reply lands in _jobdone,
 * which routes on the job name. The search reply stores the found id in _idencontrado, which the
 * confirm button needs before it will send an insert, and a successful insert reloads the list.
 * The lifecycle waits for the first layout pass before creating the BA context and raising
 * activity_create and activity_resume.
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
 * Lists those whom the user authorized to follow, finds another user by id or e-mail and
 * authorizes that user.
 */
public class addacompanhador extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause, and the posted runnables check it so that late callbacks for an old instance do
	 * nothing.
	 */
	public static addacompanhador mostCurrent;
	/**
	 * Set once WaitForLayout has run the first-layout setup, so any further posted wait returns at
	 * once; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak reference to a paused instance that is not finishing, so the next onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return addacompanhador.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds the process-wide BA and loads its
        // handlers; later instances reuse it and close the older instance kept in previousOne
        // instead.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.addacompanhador");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
        // Events stay paused and no activity context is published until afterFirstLayout
        // completes.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted from here only when startFromActivity returns true; otherwise
        // the runnable is handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout wait was pending; only the current
        // one sets up the context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.addacompanhador");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals run first, then this instance's globals, so that _globals has made fresh
        // wrappers before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (addacompanhador) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have moved to another screen, whose pause clears
		// mostCurrent, so resume is raised only if this instance is still current.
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
        // An instance that never finished first-layout setup, or that is no longer current, leaves
        // the shared state alone.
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
        // activityBA is null before the first layout, when afterFirstLayout raises the resume
        // itself; later resumes go through a posted ResumeMessage.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
		try {
		        // Process globals live in main, which runs them once for every module; any
		        // reflection failure is rethrown unchecked.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

/**
 * Id from the last successful SelectUsuario reply. An empty string means no one is selected, and
 * _bconfirmar_click refuses to send while it is empty.
 */
public static String _idencontrado = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtidautorizar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvseguidores = null;
public com.vellafen.android.main _main = null;
public com.vellafen.android.starter _starter = null;

public static String  _globals() throws Exception{
// Each new instance gets its own wrapper objects, so no view wrapper from an earlier instance is
// reused.
mostCurrent._txtidautorizar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvseguidores = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_idencontrado = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmAcompanhadores",mostCurrent.activityBA);
// A new screen starts with no one selected, even if an earlier instance made a search.
_idencontrado = "";
_loadseguidores();
return "";
}
public static String  _loadseguidores() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"SelectAcompanhadores",addacompanhador.getObject());
// Parameters go as name/value pairs, and IdUsuario is the signed-in user's id from main. The rows
// come back in case 0 of _jobdone.
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","SelectAcompanhadores","IdUsuario",mostCurrent._main._userid});
return "";
}
public static String  _bprocurar_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"SelectUsuario",addacompanhador.getObject());
// The id is looked up when it is given, else the e-mail.
if ((mostCurrent._txtidautorizar.getText().trim()).equals("")==false) { 
// Surrounding spaces are trimmed before sending; the answer is handled in case 1 of _jobdone.
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","SelectUsuario","IdUsuario",mostCurrent._txtidautorizar.getText().trim()});
 }else if ((mostCurrent._txtemail.getText().trim()).equals("")==false) { 
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","SelectUsuario","Email",mostCurrent._txtemail.getText().trim()});
 }else {
// With both fields blank, nothing is sent and only a toast appears.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Informe o id ou o e-mail."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _bconfirmar_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
// Blocks an insert without a prior successful search. A search that found no one also clears the
// id, so it blocks then too.
if ((_idencontrado).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Procure a pessoa antes de confirmar."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"InsertAcompanhador",addacompanhador.getObject());
// Links the signed-in user, sent as IdUsuario, to the found user, sent as IdAcompanhador; a
// successful reply shows a toast and reloads the list.
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","InsertAcompanhador","IdUsuario",mostCurrent._main._userid,"IdAcompanhador",_idencontrado});
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _clientes = null;
anywheresoftware.b4a.objects.collections.Map _cliente = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("13276801","Chamada MySql:"+_job._jobname+"  Sucesso:"+BA.ObjectToString(_job._success),0);
// On a failed request the job is released here, because the early return skips the shared release
// at the end.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão com o servidor."),anywheresoftware.b4a.keywords.Common.False);
_job._release();
return "";
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_job._getstring());
_clientes = new anywheresoftware.b4a.objects.collections.List();
// Every successful reply is parsed as a JSON object whose query_return entry is the row list, even
// for InsertAcompanhador, whose rows go unused.
_clientes.setObject((java.util.List)(_jsonparser.NextObject().Get("query_return")));
_cliente = new anywheresoftware.b4a.objects.collections.Map();
// switchObjectToInt gives the index of the matching name: SelectAcompanhadores is 0, SelectUsuario
// 1 and InsertAcompanhador 2. Any other name matches no case, and the job is just released.
switch (BA.switchObjectToInt(_job._jobname,"SelectAcompanhadores","SelectUsuario","InsertAcompanhador")) {
case 0: {
// The list is cleared first, so a reload replaces the shown rows rather than appending to them.
mostCurrent._lvseguidores.Clear();
for (_i = 0;_i <= _clientes.getSize()-1;_i++) {
// The single Map wrapper is re-pointed at each row in turn. A row with IdUsuario 42 and NomeExibir
// "Guest" shows as "42 - Guest".
_cliente.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_clientes.Get(_i)));
mostCurrent._lvseguidores.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(_cliente.Get("IdUsuario"))+" - "+BA.ObjectToString(_cliente.Get("NomeExibir"))));
 }
 break; }
case 1: {
// Only the first row is used when the lookup returns several.
if (_clientes.getSize()>0) { 
_cliente.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_clientes.Get(0)));
_idencontrado = BA.ObjectToString(_cliente.Get("IdUsuario"));
mostCurrent._lblnome.setText(BA.ObjectToCharSequence(_cliente.Get("NomeExibir")));
 }else {
// An empty result clears any earlier selection, so confirming after a failed search is refused.
_idencontrado = "";
mostCurrent._lblnome.setText(BA.ObjectToCharSequence("Usuário não encontrado."));
 };
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Acompanhante autorizado."),anywheresoftware.b4a.keywords.Common.False);
// The reload sends a new SelectAcompanhadores job, whose reply comes back through this method as
// case 0.
_loadseguidores();
 break; }
}
;
// Every job that gets past the failure check is released here once, whichever case ran.
_job._release();
return "";
}
public static String  _bsair_click() throws Exception{
// Main is started before this screen finishes, so the user lands on the start screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}

/**
 * Posted by onResume. By the time it runs, the instance may have been paused or replaced, so
 * activity_resume is raised only if the instance it was made for is still current. The weak
 * reference does not keep a destroyed instance alive.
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
 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout parameters to the
 * measured size. It runs the first-layout setup once per instance, guarded by the static flag.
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
