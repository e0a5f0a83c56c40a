/*
 * Start screen and holder of the process-wide state: the other screens read and write the static
 * fields declared here. initializeProcessGlobals runs every module's _process_globals once per
 * process, and every module reaches it by reflection before its own globals. Buttons and two menu
 * entries open the other screens. Menu entries are collected by addMenuItem during activity_create
 * and turned into an options menu in onCreateOptionsMenu. The lifecycle waits for the first layout
 * before raising activity_create and activity_resume.
 */
package com.vellafen.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Start screen. Its process globals are the values that the other modules share.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance that owns the screen; cleared on pause and compared against by the posted
	 * runnables.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that module process globals are set only once per
     * process, even though every activity calls it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries added during activity_create. It stays null until the first one is added, and
     * while it is null no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA; later ones finish the older
        // instance held in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.main");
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
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
        // Makes onCreateOptionsMenu run again now that activity_create has added its items.
        invalidateOptionsMenu();
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when there are no items leaves the screen without an options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			// The event name is lowercased and suffixed, so "mnuAcompanhadores" raises
			// mnuacompanhadores_click, which matches _mnuacompanhadores_click below.
			final String eventName = bmi.eventName.toLowerCase(BA.cul) + "_click";
			mi.setOnMenuItemClickListener(item -> {
				// The item title is passed as the event sender.
				processBA.raiseEventFromUI(item.getTitle(), eventName);
				return true;
			});
		}
		return true;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused, non-finishing instance is kept, so the next onCreate can finish it.
        if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before first-layout setup, afterFirstLayout raises the resume itself, so only an
        // instance that has been set up posts one here.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Shared process globals. initializeProcessGlobals resets them all through _process_globals, once
 * per process.
 */
public static String _adunitid = "";
public static float _zoom = 0f;
public static int _interval = 0;
public static String _statuscode = "";
public static String _pendingcode = "";
public static String _donetext = "";
/**
 * Empty until login or cadusuario sets it from a reply; other screens send it as IdUsuario.
 */
public static String _userid = "";
public static String _username = "";
public static String _userdisplayname = "";
public static String _driverid = "";
public static String _drivername = "";
public static String _pendingfile = "";
public static String _datadir = "";
public static String _latitude = "";
public static String _longitude = "";
public static String _speed = "";
public com.vellafen.android.motorista _motorista = null;
public com.vellafen.android.acompanhante _acompanhante = null;
public com.vellafen.android.cadusuario _cadusuario = null;
public com.vellafen.android.mensagens _mensagens = null;
public com.vellafen.android.addacompanhador _addacompanhador = null;
public com.vellafen.android.solicpermissao _solicpermissao = null;

/**
 * Runs once per process, before any module's globals. Every module calls it through reflection.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failure part-way through is not retried on a later
    // call.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    // Main's own globals run first, then each module's in this order. All are static, so
		    // no activity instance is needed.
		    main._process_globals();
		    starter._process_globals();
		    motorista._process_globals();
		    acompanhante._process_globals();
		    login._process_globals();
		    cadusuario._process_globals();
		    mensagens._process_globals();
		    solicpermissao._process_globals();
		    addacompanhador._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
_adunitid = "";
_zoom = 16;
_interval = 5000;
_statuscode = "0";
_pendingcode = "0";
_donetext = "0";
_userid = "";
_username = "";
_userdisplayname = "";
_driverid = "";
_drivername = "";
_pendingfile = "";
// Internal files directory from the File helper; it is the only value here that is not a literal.
_datadir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_latitude = "";
_longitude = "";
_speed = "";
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// After the layout loads, two menu entries are added, and they are collected through addMenuItem
// above.
mostCurrent._activity.LoadLayout("telaInicial",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Acompanhadores"),"mnuAcompanhadores");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Solicitar permissão"),"mnuSolicPermissao");
return "";
}
public static String  _bmotorista_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._motorista.getObject());
return "";
}
public static String  _bacompanhar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._acompanhante.getObject());
return "";
}
public static String  _bcadusuario_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._cadusuario.getObject());
return "";
}
public static String  _bmensagens_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._mensagens.getObject());
return "";
}
public static String  _bsairapp_click() throws Exception{
// Finishes only this activity.
mostCurrent._activity.Finish();
return "";
}
public static String  _mnuacompanhadores_click() throws Exception{
// Menu handler, reached through the lowercased event name built in onCreateOptionsMenu.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._addacompanhador.getObject());
return "";
}
public static String  _mnusolicpermissao_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._solicpermissao.getObject());
return "";
}

/**
 * Posted by onResume. It raises activity_resume only if the instance it was made for is still
 * current when it runs.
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
 * Retries every 5 ms until the layout has a non-zero width, fixes that size in the layout
 * parameters, then runs afterFirstLayout once.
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
