/*
 * Shows the live map position of another user picked from a list, with a banner ad along the
 * bottom. onCreate builds the shared BA context and layout, and WaitForLayout waits for a real
 * size before afterFirstLayout raises globals, activity_create and activity_resume. Those steps
 * load the layout, set up GPS and ask for location permission, then call _loadmydriver, which
 * requests the list of people. Picking a list item starts the _tempobuscar timer, whose ticks ask
 * for that person's position; _jobdone stores the reply in the static position strings and calls
 * _mfmapaacompanhante_ready to redraw the marker. State is shared through static fields,
 * mostCurrent and fields of the main and starter modules.
 */
package com.vellafen.android;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Android activity that forwards its lifecycle, menu and key callbacks as named events through
 * processBA; the static underscore methods below handle those events.
 */
public class acompanhante extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause. The static handlers
	 * reach views and sibling modules only through it.
	 */
	public static acompanhante mostCurrent;
	/**
	 * Set once WaitForLayout has finished for the current creation and reset in onCreate, so the
	 * layout step runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed along as
	 * the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, built on the first onCreate and reused by later instances; events and
	 * hooks all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so only one copy
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached results of subExists; null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist, onKeyUpSubExist;
/**
 * Static, so it survives across instances; it is created in _process_globals and initialized only
 * once.
 */
public static anywheresoftware.b4a.gps.GPS _gps = null;
/**
 * Polling timer; each tick raises _tmtempobuscar_tick, and the interval is reset every time
 * Initialize is called again.
 */
public static anywheresoftware.b4a.objects.Timer _tempobuscar = null;
/**
 * Last known position of the chosen person, filled from the SelectPosicaoMotorista reply; an empty
 * latitude or longitude makes the map step draw nothing.
 */
public static String _latitude = "";
public static String _longitude = "";
public static String _velocidade = "";
public static String _dathorultpos = "";
public Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _googlemap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bvoltaracompanhante = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmotoristaacompanhante = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvmotoristas = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfmapaacompanhante = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnacompanhante = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhora = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvelocidade = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public b4a.example.dateutils _dateutils = null;
public com.vellafen.android.main _main = null;
public com.vellafen.android.motorista _motorista = null;
public com.vellafen.android.cadusuario _cadusuario = null;
public com.vellafen.android.login _login = null;
public com.vellafen.android.mensagens _mensagens = null;
public com.vellafen.android.starter _starter = null;
public com.vellafen.android.solicpermissao _solicpermissao = null;
public com.vellafen.android.addacompanhador _addacompanhador = null;

/**
 * Passed to each httpjob as its target, so replies come back to this class's _jobdone.
 */
public static Class<?> getObject() {
		return acompanhante.class;
	}
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its hook subs and records
        // screen density for layout scaling.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.acompanhante");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (acompanhante).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, which is why the window is set up
		// before the layout is attached.
		if (fullScreen) {
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the previous activity context until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        
        layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted for this instance is not skipped.
		afterFirstLayout = false;
        final WaitForLayout wl = new WaitForLayout();
		// The layout wait is scheduled here only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }

	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then fixes the layout
	 * params to the measured size and runs afterFirstLayout once. It stops when the step is
	 * already done or when no instance is current.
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
    /**
     * Builds the activity-level BA bound to the layout and publishes it weakly through
     * sharedProcessBA. It then runs process globals and instance globals before activity_create,
     * so the handlers find their wrappers already created. After that it raises resume and
     * rebuilds the options menu.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.acompanhante");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: announces the shell once and passes the new contexts on before
        // rebinding the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
			processBA.raiseEvent2(null, true, "CREATE", true, "com.vellafen.android.acompanhante", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (acompanhante) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can suspend on WaitFor, and another instance may become current
		// meanwhile; only the current one goes on to resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acompanhante) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection so the menu is rebuilt from items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, false is returned so no menu is shown.
		if (menuItems == null)
			return false;
        
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button maps to activity_actionbarhomeclick; other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true event result as consumed. A false result for Back finishes
	 * the activity; a false result for any other key returns false so the system handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
		public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (acompanhante) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA is still null, the resume event comes from afterFirstLayout instead, so
        // it is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}


    /**
     * Holds the activity weakly and does nothing if another instance became current, or none did,
     * before the posted message runs.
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
            BA.LogInfo("** Activity (acompanhante) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the framework before the hook, which receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals for the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raised across threads so a WaitFor on activity_permissionresult in the create or resume flow can
 * resume with the pair (permission, granted). grantResults must have an entry for each permission.
 */
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
// One event is raised per permission. The second element is true only for granted permissions.
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
            
}
/**
 * Delegates by reflection to the main module of this package; any failure is rethrown unchecked,
 * which stops activity creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * parent is null: parent.mostCurrent and parent._gps are static fields, which Java resolves by
 * type, so no instance is needed.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine: each case sets the next state and breaks back into the loop. Case 26 returns
 * after WaitFor, and the next resume call, carrying the permission result, continues at case 28.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.vellafen.android.acompanhante parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.vellafen.android.acompanhante parent;
boolean _firsttime;
int _height = 0;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The smart banner uses the ad unit id held by main; the height is chosen below.
parent.mostCurrent._adview.Initialize2(mostCurrent.activityBA,"BannerAd",parent.mostCurrent._main._adunitid,parent.mostCurrent._adview.SIZE_SMART_BANNER);
_height = 0;
 if (true) break;

case 1:
this.state = 14;
// Devices with an approximate screen size below 6 get 32dip in landscape or 50dip in portrait;
// larger screens get 90dip. A phone held upright therefore gets a 50dip banner.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
// Width greater than height means landscape.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 11;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 if (true) break;

case 8:
this.state = 11;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 if (true) break;

case 14:
this.state = 15;
// The banner sits at the bottom edge with full width: at 100%y = 1920 px and a 50dip height at
// density 3 (150 px), its top is 1770. The form layout is loaded after the banner is added.
parent.mostCurrent._activity.AddView(parent.mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_height,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_height);
parent.mostCurrent._adview.LoadAd();
parent.mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._activity.LoadLayout("frmAcompanhante",mostCurrent.activityBA);
if (true) break;

case 15:
this.state = 18;
// The static GPS may already be set up by an earlier instance, so it is initialized only once.
if (anywheresoftware.b4a.keywords.Common.Not(parent._gps.IsInitialized())) { 
this.state = 17;
;}
if (true) break;

case 17:
this.state = 18;
parent._gps.Initialize("GPS");
 if (true) break;

case 18:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._mfmapaacompanhante.IsGooglePlayServicesAvailable(mostCurrent.activityBA))) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, instale o Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 21:
this.state = 22;
// Default zoom 16 and a 5000 ms interval; the timer stays off until a reply re-arms it.
parent.mostCurrent._main._zoom = 16;
parent.mostCurrent._main._interval = 5000;
parent._tempobuscar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
// Off GPS skips the permission request, so _result stays false and updates are not started.
this.state = 27;
// When GPS is off, the user is sent to the location settings and no permission is requested. Both
// paths reach state 27.
if (parent._gps.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ative o GPS do Dispositivo."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent._gps.getLocationSettingsIntent());
 if (true) break;

case 26:
this.state = 27;
// Asks for fine location and suspends; the return below ends this call until
// onRequestPermissionsResult resumes it.
parent.mostCurrent._runtimepermissions.CheckAndRequest(processBA,parent.mostCurrent._runtimepermissions.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 27;
// result holds the permission name and the granted flag, in the order built in
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 27:
this.state = -1;
;
// Location updates are requested with a 2000 ms minimum time and a 1 m minimum distance, only once
// the permission was granted.
if (_result) { 
parent._gps.Start(processBA,2000,1);
 };
// Runs on every path, so the panel is shown and the list request is sent whatever the GPS and
// permission outcome.
parent.mostCurrent._pnacompanhante.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._loadmydriver();
 if (true) break;

            }
        }
    }
}
/**
 * No pause work: the static timer and GPS are left as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Left empty; the results are taken by the WaitFor calls in the create and resume flows.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Every resume asks for the location permission again and waits for the answer.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.vellafen.android.acompanhante parent) {
this.parent = parent;
}
com.vellafen.android.acompanhante parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._runtimepermissions.CheckAndRequest(processBA,parent.mostCurrent._runtimepermissions.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 1:
this.state = 6;
// A denial only shows a toast; the panel and the list request follow either way.
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem permissão para acessar o GPS..."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 6:
this.state = -1;
;
parent.mostCurrent._pnacompanhante.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._loadmydriver();
 if (true) break;

            }
        }
    }
}
/**
 * Opens Main and closes this screen.
 */
public static String  _bvoltaracompanhante_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs once per created instance before activity_create, so each instance starts with new wrappers
 * and empty position strings.
 */
public static String  _globals() throws Exception{
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._latitude = "";
mostCurrent._longitude = "";
mostCurrent._velocidade = "";
mostCurrent._dathorultpos = "";
mostCurrent._googlemap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._bvoltaracompanhante = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmotoristaacompanhante = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvmotoristas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._mfmapaacompanhante = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._pnacompanhante = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblhora = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvelocidade = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Dispatches on the job name: index 0 for SelectPosicaoMotorista, 1 for SelectMeuMotorista, no
 * case for other names. A successful reply is a JSON object whose "query_return" holds a list of
 * row maps.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _dados = null;
anywheresoftware.b4a.objects.collections.List _clientes = null;
anywheresoftware.b4a.objects.collections.Map _cliente = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("12949121","Chamada MySql:"+_job._jobname+"  Sucesso:"+BA.ObjectToString(_job._success),0);
switch (BA.switchObjectToInt(_job._jobname,"SelectPosicaoMotorista","SelectMeuMotorista")) {
// Each row overwrites the four position strings, so the last row wins. The map is then redrawn and
// polling is re-armed at main's interval; a failed job changes none of this.
case 0: {
if (_job._success) { 
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_job._getstring());
_dados = _jsonparser.NextObject();
_clientes = new anywheresoftware.b4a.objects.collections.List();
_clientes.setObject((java.util.List)(_dados.Get("query_return")));
if (_clientes.IsInitialized()) { 
_cliente = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
final int limit5 = _clientes.getSize()-1;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cliente.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_clientes.Get(_i)));
mostCurrent._latitude = BA.ObjectToString(_cliente.Get("Latitude"));
mostCurrent._longitude = BA.ObjectToString(_cliente.Get("Longitude"));
mostCurrent._velocidade = BA.ObjectToString(_cliente.Get("Velocidade"));
mostCurrent._dathorultpos = BA.ObjectToString(_cliente.Get("DatHorUltPos"));
 }
};
 };
_mfmapaacompanhante_ready();
_tempobuscar.Initialize(processBA,"tmTempoBuscar",mostCurrent._main._interval);
_tempobuscar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
// Lists each row whose IdUsuario differs from the logged-in user as "id - NomeExibir", with fixed
// text size, black text and item height of 10%x.
case 1: {
if (_job._success) { 
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_job._getstring());
_dados = _jsonparser.NextObject();
_clientes = new anywheresoftware.b4a.objects.collections.List();
_clientes.setObject((java.util.List)(_dados.Get("query_return")));
if (_clientes.IsInitialized()) { 
mostCurrent._lvmotoristas.Clear();
_cliente = new anywheresoftware.b4a.objects.collections.Map();
{
final int step23 = 1;
final int limit23 = _clientes.getSize()-1;
_i = 0 ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_cliente.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_clientes.Get(_i)));
if ((_cliente.Get("IdUsuario")).equals(mostCurrent._main._userid)==false) { 
mostCurrent._lvmotoristas.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(_cliente.Get("IdUsuario"))+" - "+BA.ObjectToString(_cliente.Get("NomeExibir"))));
mostCurrent._lvmotoristas.getSingleLineLayout().Label.setTextSize(18);
mostCurrent._lvmotoristas.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._lvmotoristas.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }
};
 };
// The list opens at 40%y only when it holds more than one entry.
if (mostCurrent._lvmotoristas.getSize()>1) { 
mostCurrent._lvmotoristas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(40,mostCurrent.activityBA));
mostCurrent._lvmotoristas.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lvmotoristas.BringToFront();
 };
// On both outcomes the map is refreshed and polling resumes for the person already chosen.
_mfmapaacompanhante_ready();
_tempobuscar.Initialize(processBA,"tmTempoBuscar",mostCurrent._main._interval);
_tempobuscar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
// Runs for every job name, including unknown ones, so the dialog closes and the job is released.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_job._release();
return "";
}
/**
 * Sets a 4000 ms interval and resets three status fields of main to "0". The timer is recreated
 * but kept off so nothing polls before a person is chosen. The list request carries the token, the
 * action and the logged-in user id, and its reply arrives in _jobdone case 1.
 */
public static String  _loadmydriver() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.keywords.Common.LogImpl("12621441","TelaAcompanhante",0);
if (anywheresoftware.b4a.keywords.Common.Not(_gps.IsInitialized())) { 
_gps.Initialize("GPS");
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mfmapaacompanhante.IsGooglePlayServicesAvailable(mostCurrent.activityBA))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, instale o Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._main._interval = 4000;
mostCurrent._main._statuscode = "0";
mostCurrent._main._pendingcode = "0";
mostCurrent._main._donetext = "0";
// The 1 ms interval is never used while disabled; a later Initialize sets the real interval.
_tempobuscar.Initialize(processBA,"tmTempoBuscar",1);
_tempobuscar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"SelectMeuMotorista",acompanhante.getObject());
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","SelectMeuMotorista","IdUsuario",mostCurrent._main._userid});
return "";
}
public static String  _lblmotoristaacompanhante_click() throws Exception{
// Reopens the person list at 40%y with a prompt.
mostCurrent._lblmotoristaacompanhante.setText(BA.ObjectToCharSequence("Selecione a pessoa para acompanhar."));
mostCurrent._lvmotoristas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(40,mostCurrent.activityBA));
mostCurrent._lvmotoristas.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lvmotoristas_itemclick(int _position,Object _value) throws Exception{
String _itemlista = "";
int _k = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("12818049","lvMotoristas_itemClick",0);
_itemlista = BA.ObjectToString(_value);
mostCurrent._lvmotoristas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._lvmotoristas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmotoristaacompanhante.setText(BA.ObjectToCharSequence(" Localização de "+BA.ObjectToString(_value)));
mostCurrent._main._driverid = "";
// items read "id - name": the part before "-" is the id, the part after it the name
{
final int step8 = 1;
final int limit8 = _itemlista.length();
_k = 0 ;
for (;_k <= limit8 ;_k = _k + step8 ) {
if ((_itemlista.substring(_k,_k+1)).equals("-")) { 
mostCurrent._main._drivername = _itemlista.substring(_k+2);
_k = _itemlista.length()+1;
 }else {
mostCurrent._main._driverid = mostCurrent._main._driverid+_itemlista.substring(_k,_k+1);
 };
 }
};
// Trims the space that came before the "-", leaving "12".
mostCurrent._main._driverid = mostCurrent._main._driverid.trim();
// Selecting a person starts polling at _interval milliseconds. The tick sends the id collected
// in _driverid.
_tempobuscar.Initialize(processBA,"tmTempoBuscar",mostCurrent._main._interval);
_tempobuscar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Draws only when GPS is initialized and both coordinates are non-empty. It clears the map, places
 * one marker titled with the person's name and shows speed and last-update time. It then moves the
 * camera to the point.
 */
public static String  _mfmapaacompanhante_ready() throws Exception{
double _velkmh = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _m = null;
b4a.example.dateutils._period _ppu = null;
int _minutes = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlng = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = null;
anywheresoftware.b4a.keywords.Common.LogImpl("12752513","mfMapaAcompanhante",0);
if (_gps.IsInitialized() && (mostCurrent._latitude).equals("") == false && (mostCurrent._longitude).equals("") == false) { 
mostCurrent._googlemap = mostCurrent._mfmapaacompanhante.GetMap();
mostCurrent._googlemap.Clear();
// speed arrives in km/h, as motorista sent it
_velkmh = Double.parseDouble(mostCurrent._velocidade);
_m = mostCurrent._googlemap.AddMarker(Double.parseDouble(mostCurrent._latitude),Double.parseDouble(mostCurrent._longitude),mostCurrent._main._username);
_m.setSnippet(BA.NumberToString(_velkmh)+"KM/h");
_m.setTitle(mostCurrent._main._drivername);
_m.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmotoristaacompanhante.setText(BA.ObjectToCharSequence(" Localização de "+mostCurrent._main._drivername));
mostCurrent._lblvelocidade.setText(BA.ObjectToCharSequence("Velocidade"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(_velkmh,0,2)+" KM/H"));
// Sets the format globally, so DateTime.Date(now) gives the same dd/MM/yyyy HH:mm:ss layout that
// _parseperiod expects.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy HH:mm:ss");
_ppu = _parseperiod(mostCurrent._dathorultpos,anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow()));
// Months count as 30 days. A gap of 1 hour 2 minutes gives 62 minutes and turns the label red; 3
// minutes keeps it black.
_minutes = _ppu.Minutes+_ppu.Hours*60+_ppu.Days*24*60+_ppu.Months*30*24*60;
if (_ppu.Years*12*30*24*60+_minutes>5) { 
mostCurrent._lblhora.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._lblhora.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
mostCurrent._lblhora.setText(BA.ObjectToCharSequence("Últ.Atualização"+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._dathorultpos));
_latlng = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latlng.Initialize(Double.parseDouble(mostCurrent._latitude),Double.parseDouble(mostCurrent._longitude));
// Keeps the user's current zoom unless it is 4 or less, as on an untouched world view, in which
// case 16 is used.
mostCurrent._main._zoom = mostCurrent._googlemap.getCameraPosition().getZoom();
if (mostCurrent._main._zoom<=4) { 
mostCurrent._main._zoom = 16;};
_cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_cp.Initialize(_latlng.getLatitude(),_latlng.getLongitude(),mostCurrent._main._zoom);
mostCurrent._googlemap.AnimateCamera(_cp.getObject());
 };
return "";
}
/**
 * Brings both strings to the fixed 19-character layout, reads each field at a fixed offset, turns
 * both into tick values through dateutils and returns the period from the first to the second.
 */
public static b4a.example.dateutils._period  _parseperiod(String _strdatamin,String _strmax) throws Exception{
double _d = 0;
double _mm = 0;
double _a = 0;
double _hh = 0;
double _mn = 0;
double _ss = 0;
double _d1 = 0;
double _mm1 = 0;
double _a1 = 0;
double _hh1 = 0;
double _mn1 = 0;
double _ss1 = 0;
long _datemin = 0L;
long _datemax = 0L;
// pad "d/M/yyyy H:m:s" to "dd/MM/yyyy HH:mm:ss"
if (_strdatamin.length()<19) { 
// Each check tests one separator position of the target layout and, when it does not match,
// inserts a "0" so later fields shift into place.
if ((_strdatamin.substring(2,3)).equals("/")==false) { 
_strdatamin = "0"+_strdatamin;};
if ((_strdatamin.substring(5,6)).equals("/")==false) { 
_strdatamin = _strdatamin.substring(0,3)+"0"+_strdatamin.substring(3);};
if ((_strdatamin.substring(10,11)).equals(" ")==false) { 
_strdatamin = _strdatamin.substring(0,8)+"0"+_strdatamin.substring(8);};
if ((_strdatamin.substring(13,14)).equals(":")==false) { 
_strdatamin = _strdatamin.substring(0,11)+"0"+_strdatamin.substring(11);};
if ((_strdatamin.substring(16,17)).equals(":")==false) { 
_strdatamin = _strdatamin.substring(0,14)+"0"+_strdatamin.substring(14);};
if (_strdatamin.length()<19) { 
_strdatamin = _strdatamin.substring(0,17)+"0"+_strdatamin.substring(17);};
 };
// Same padding for the later time.
if (_strmax.length()<19) { 
if ((_strmax.substring(2,3)).equals("/")==false) { 
_strmax = "0"+_strmax;};
if ((_strmax.substring(5,6)).equals("/")==false) { 
_strmax = _strmax.substring(0,3)+"0"+_strmax.substring(3);};
if ((_strmax.substring(10,11)).equals(" ")==false) { 
_strmax = _strmax.substring(0,8)+"0"+_strmax.substring(8);};
if ((_strmax.substring(13,14)).equals(":")==false) { 
_strmax = _strmax.substring(0,11)+"0"+_strmax.substring(11);};
if ((_strmax.substring(16,17)).equals(":")==false) { 
_strmax = _strmax.substring(0,14)+"0"+_strmax.substring(14);};
if (_strmax.length()<19) { 
_strmax = _strmax.substring(0,17)+"0"+_strmax.substring(17);};
 };
// Offsets: day 0–2, month 3–5, year 6–10, hour 11–13, minute 14–16, second 17–19.
_d = Double.parseDouble(_strdatamin.substring(0,2));
_mm = Double.parseDouble(_strdatamin.substring(3,5));
_a = Double.parseDouble(_strdatamin.substring(6,10));
_hh = Double.parseDouble(_strdatamin.substring(11,13));
_mn = Double.parseDouble(_strdatamin.substring(14,16));
_ss = Double.parseDouble(_strdatamin.substring(17,19));
_d1 = Double.parseDouble(_strmax.substring(0,2));
_mm1 = Double.parseDouble(_strmax.substring(3,5));
_a1 = Double.parseDouble(_strmax.substring(6,10));
_hh1 = Double.parseDouble(_strmax.substring(11,13));
_mn1 = Double.parseDouble(_strmax.substring(14,16));
_ss1 = Double.parseDouble(_strmax.substring(17,19));
_datemin = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,(int) (_a),(int) (_mm),(int) (_d),(int) (_hh),(int) (_mn),(int) (_ss));
_datemax = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,(int) (_a1),(int) (_mm1),(int) (_d1),(int) (_hh1),(int) (_mn1),(int) (_ss1));
return mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_datemin,_datemax);
}
/**
 * Runs once per process, so GPS and the timer are shared by every instance.
 */
public static String  _process_globals() throws Exception{
_gps = new anywheresoftware.b4a.gps.GPS();
_tempobuscar = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Sends the chosen person's id; the reply is handled in _jobdone case 0, which redraws the map and
 * re-arms the timer.
 */
public static String  _tmtempobuscar_tick() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"SelectPosicaoMotorista",acompanhante.getObject());
_job._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","SelectPosicaoMotorista","IdUsuario",mostCurrent._main._driverid});
return "";
}
}
