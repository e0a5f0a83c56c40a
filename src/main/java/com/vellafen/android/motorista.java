/*
 * Tracks the device's GPS position on a map screen and reports it to a server. The Activity
 * lifecycle methods forward to a BA event runtime, which calls the static underscore subs by name:
 * activity_create sets up a banner, GPS, a timer and the layout, and activity_resume asks for
 * location permission before starting GPS. Each fix stores the position as text in main's fields,
 * redraws the map marker and enables updateTimer, whose tick posts the position. JobDone handles
 * the replies: on failure it appends the position to a per-day pending file, and on a later
 * success it sends that file in batches of 30. The static subs reach instance wrappers through
 * mostCurrent, so they depend on an instance being current.
 */
package com.vellafen.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class motorista extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs below reach every
	 * instance wrapper (_map, _banner, _activity, module references) through this field.
	 */
	public static motorista mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero width. It keeps afterFirstLayout from running
	 * twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process. afterFirstLayout passes it to
	 * activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances. Every
	 * event, hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout, built in afterFirstLayout. It is null before then, and
	 * onResume relies on that to tell a first resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Constant true, so onCreate always requests FLAG_FULLSCREEN.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one old instance lingers. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Static, so it outlives activity instances. It is initialized once with event prefix "GPS",
     * which routes each fix to _gps_locationchanged.
     */
    public static GPS gpsTracker;
    /**
     * Event prefix "tmTempo" routes its ticks to _tmtempo_tick. It starts disabled, and the first
     * GPS fix enables it.
     */
    public static Timer updateTimer;
    /**
     * Last fix and the fix before it, in degrees. bearing feeds the camera in the map routine, and
     * _globals resets all of them to 0 on each creation.
     */
    public static double latitude=0., longitude=0., previousLatitude=0., previousLongitude=0., bearing=0.;
    /**
     * cameraAnimated becomes true once the map routine has animated the camera, and it gates the
     * bearing updates in _gps_locationchanged. locationPending stays true until the first fix
     * arrives.
     */
    public static boolean cameraAnimated=false, locationPending=false;

    /**
     * Passed as the target of each HTTP job, so job results come back to _jobdone in this class.
     */
    public static Class<?> getObject() {
		return motorista.class;
	}
    /**
     * Lazily cached result of the activity_keypress lookup. Null means it has not been checked
     * yet, and the lookup runs on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Creates the shared runtime if needed, shows an empty BALayout, and defers the rest until
        // the layout has a size. That later work goes through WaitForLayout to afterFirstLayout.
        super.onCreate(savedInstanceState);
        
        
        mostCurrent = this;
        // The first instance builds processBA and loads its table of subs. A later instance reuses
        // that runtime and instead finishes the older instance that paused without closing.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.motorista");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the layout scale, so dip values convert to pixels by
	        // this factor.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		    
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (motorista).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create, and only then does the
        // resume step clear it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
        // Drops the reference to the previous instance's runtime, so nothing reaches it before the
        // new activityBA is stored in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work for this instance too.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the helper. When the helper returns true, the layout is also polled here
        // after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout, and then this
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.motorista");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.vellafen.android.motorista", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Main's process globals come first, then this class's _globals, because activity_create
        // uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (motorista) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can replace or finish this instance, so the resume step runs only if it
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (motorista) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that menu items added during create show up on newer
        // platforms.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler sub exists for it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without items it returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// The event name is lowercased to match the sub table. For example, an item with event
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A press on the home button raises activity_actionbarhomeclick and consumes the press. Other
    // items fall to the default handling.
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
       // Raised only when the handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender.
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
        // A hook can consume the key first. After that, activity_keypress decides. Back is posted
        // and consumed at once, so the handler runs after the dispatch returns. Other keys run
        // directly and fall to the default when not consumed.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Runs activity_keypress, either later through the handler (kc set) or at once through
	 * runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the handler consumed the key. For example, false on Back
			// finishes the activity, while false on any other key returns false so the system
			// handles it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same order as onKeyDown: hook first, then activity_keyup. A null result or true consumes
        // the key.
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
		// Stored so that later getIntent calls see the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while create is still waiting for layout, and a replaced instance is
        // no longer current. In both cases pausing skips the runtime steps.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Any open message box is dismissed before the pause event.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(), so it is true when the activity is closing rather than
        // being hidden.
        BA.LogInfo("** Activity (motorista) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that ResumeMessage and afterFirstLayout can tell that this instance is no
        // longer current.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Current again. On a later resume, ResumeMessage raises activity_resume after onResume
        // returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // The runtime gets the result first, and only the request and result codes reach the
	      // hook.
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raises "globals", which runs _globals and creates a fresh set of instance wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Expects grantResults to match permissions in length.
        // One activity_permissionresult event is raised per permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // For example, a granted permission gives {permission, true} and a denied one gives
            // {permission, false}.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each event resumes a WaitFor("activity_permissionresult") that is waiting in the
            // create or resume routine, and the array becomes its result.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _globals and initialized in the map routine.
 */
public anywheresoftware.b4a.gps.LocationWrapper _location = null;
/**
 * Taken from the map fragment by the map routine. _updatecamerabearing reads and moves its camera.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _map = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
/**
 * Bottom banner, placed and loaded in the create routine.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bvoltarmotorista = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfmapamotorista = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnmotorista = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public b4a.example.dateutils _dateutils = null;
public com.vellafen.android.main _main = null;
public com.vellafen.android.acompanhante _acompanhante = null;
public com.vellafen.android.cadusuario _cadusuario = null;
public com.vellafen.android.login _login = null;
public com.vellafen.android.mensagens _mensagens = null;
public com.vellafen.android.starter _starter = null;
public com.vellafen.android.solicpermissao _solicpermissao = null;
public com.vellafen.android.addacompanhador _addacompanhador = null;
/**
 * State machine for activity_create. Each case does one step and sets the next state. A Sleep or
 * WaitFor saves the state and returns, and a later resume call continues from there. State -1
 * means done.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.vellafen.android.motorista parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.vellafen.android.motorista parent;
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
// The ad unit id comes from main.
parent.mostCurrent._banner.Initialize2(parent.mostCurrent.activityBA,"BannerAd",parent.mostCurrent._main._adunitid,parent.mostCurrent._banner.SIZE_SMART_BANNER);
_height = 0;
if (true) break;

case 1:
//if
this.state = 14;
// Picks the banner height. Screens under 6 inches get 32 dip in landscape (width over height) and
// 50 dip in portrait. Larger screens get 90 dip. For example, a 5-inch phone held upright gets 50
// dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(parent.mostCurrent.activityBA).getApproximateScreenSize()<6) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 11;
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,parent.mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,parent.mostCurrent.activityBA)) { 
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
;
// Full width, anchored at the bottom: top = 100%y − height. On a 1000 px tall screen with a 100 px
// banner, the top is 900.
parent.mostCurrent._activity.AddView(parent.mostCurrent._banner.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,parent.mostCurrent.activityBA)-_height,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,parent.mostCurrent.activityBA),_height);
parent.mostCurrent._banner.LoadAd();
parent.mostCurrent._banner.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 15:
//if
this.state = 18;
// gpsTracker is static, so it is initialized only once per process.
if (parent.gpsTracker.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent.gpsTracker.Initialize("GPS");
 if (true) break;

case 18:
this.state = 19;
;
// Keeps the device awake while tracking, with the bright-screen flag set.
parent.mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The file of pending coordinates is named after the current day.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
parent.mostCurrent._main._pendingfile = "Locais_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".txt";
// DateTime formats are global. They are restored after naming the file, so the pending file's DT:
// and HR: lines use dd/MM/yyyy and HH:mm:ss.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 if (true) break;

case 19:
//if
this.state = 22;
// The app only shows a toast when Play Services is missing, and setup continues.
if (parent.mostCurrent._mfmapamotorista.IsGooglePlayServicesAvailable(parent.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, instale o Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 23;
;
// The map zoom stays at 16 until the map reports its own. _interval is the timer interval in ms
// after the first tick.
parent.mostCurrent._main._zoom = 16;
parent.mostCurrent._main._interval = 5000;
parent.mostCurrent._activity.LoadLayout("frmMotorista",mostCurrent.activityBA);
// Set to 1 ms but disabled. The first GPS fix enables it, so the first send happens almost at
// once. Each tick then resets the interval to _interval.
parent.updateTimer.Initialize(processBA,"tmTempo",1);
parent.updateTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Sends any pending file from an earlier run on the same day, since the file name depends only on
// the date.
_fatualizaatrasados();
 if (true) break;

case 23:
//if
this.state = 28;
// With GPS off, the user is sent to location settings and this routine does not request
// permission. The resume routine still requests it.
if (parent.gpsTracker.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ative o GPS do Dispositivo."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent.gpsTracker.getLocationSettingsIntent());
 if (true) break;

case 27:
this.state = 28;
// WaitFor returns out of resume. When activity_permissionresult fires, resume is called again with
// {permission, granted}, and state 29 stores them.
parent.mostCurrent._permissions.CheckAndRequest(processBA,parent.mostCurrent._permissions.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 28;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 28:
this.state = -1;
;
 if (true) break;
        }
    }
}
}
/**
 * The routine runs from state 0 until its first Sleep or WaitFor and continues later on its own.
 * parent is null, so every parent.x used inside must be a static member.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Does nothing more. GPS and the timer keep running while paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty. The permission results are read by the WaitFor calls in the create and resume routines.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _activity_resume() throws Exception{
// Every resume requests location permission again and waits for the answer.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Requests fine location, waits for the result, then either starts GPS tracking or shows a toast.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.vellafen.android.motorista parent) {
this.parent = parent;
}
com.vellafen.android.motorista parent;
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
parent.mostCurrent._permissions.CheckAndRequest(processBA,parent.mostCurrent._permissions.PERMISSION_ACCESS_FINE_LOCATION);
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
//if
this.state = 6;
// Uses the granted flag from the permission event.
if (_result) { 
this.state = 3;
;}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
;
// Starts GPS updates. The fixes then drive the marker, the camera and the timer.
_startgpstracking();
if (true) break;

case 5:
this.state = 6;
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem permiss\u00e3o para acessar o GPS..."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 6:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
public static String  _bvoltarmotorista_click() throws Exception{
// Opens Main and finishes this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
public static void  _fatualizaatrasados() throws Exception{
// Starts the batch sender at state 0. It pauses itself on each 500 ms Sleep.
ResumableSub_fAtualizaAtrasados rsub = new ResumableSub_fAtualizaAtrasados(null);
rsub.resume(processBA, null);
}
// Sends the coordinates saved in the pending file in batches of 30. JobDone deletes the file once a
// batch is accepted.
public static class ResumableSub_fAtualizaAtrasados extends BA.ResumableSub {
public ResumableSub_fAtualizaAtrasados(com.vellafen.android.motorista parent) {
this.parent = parent;
}
com.vellafen.android.motorista parent;
/**
 * Bounds and steps of the two for loops. limit11 and step11 are 1, so the outer loop runs exactly
 * once.
 */
int limit11;
int limit14;
int step11;
int step14;
anywheresoftware.b4a.objects.collections.List _jsonlist = null;
anywheresoftware.b4a.objects.collections.Map _zeilemap = null;
anywheresoftware.b4a.objects.collections.List _lcoord = null;
int _nit = 0;
String _vmot = "";
String _vdat = "";
String _vhor = "";
String _vlat = "";
String _vlong = "";
String _vvel = "";
String _plinha = "";
double _vveloc = 0;
int _nregbloco = 0;
int _n = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 57;
// Without a pending file, it goes straight to the end state.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._main._datadir,parent.mostCurrent._main._pendingfile)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_jsonlist = new anywheresoftware.b4a.objects.collections.List();
_jsonlist.Initialize();
_nit = 0;
_vmot = "";
_vdat = "";
_vhor = "";
_vlat = "";
_vlong = "";
_vvel = "";
_plinha = "";
_vveloc = 0;
_nregbloco = 0;
if (true) break;

case 4:
//for
this.state = 53;
step11 = 1;
limit11 = 1;
_n = 1 ;
this.state = 58;
if (true) break;

case 6:
this.state = 7;
// ReadList returns one list item per line of the file.
_lcoord = anywheresoftware.b4a.keywords.Common.File.ReadList(parent.mostCurrent._main._datadir,parent.mostCurrent._main._pendingfile);
_nit = _lcoord.getSize();
if (true) break;

case 7:
//for
this.state = 52;
step14 = 1;
// The inner loop runs from 0 to size−1, so an empty file gives limit −1 and no iterations.
limit14 = _nit-1;
_i = 0 ;
this.state = 60;
if (true) break;

case 9:
this.state = 10;
_plinha = BA.ObjectToString(_lcoord.Get(_i));
if (true) break;

case 10:
//if
this.state = 51;
// Lines of 3 characters or fewer are skipped. For example, the empty first line that
// _savelocationtofile writes before each record is skipped here.
if (_plinha.length()>3) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
//if
this.state = 18;
// Each line starts with a 3-character tag (ID, LA, LO, VL, DT, HR), and the value after it fills
// the matching variable.
if (_plinha.substring(0,3).equals("ID:")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_vmot = _plinha.substring(3,_plinha.length());
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
//if
this.state = 24;
if (_plinha.substring(0,3).equals("LA:")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_vlat = _plinha.substring(3,_plinha.length());
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
//if
this.state = 30;
if (_plinha.substring(0,3).equals("LO:")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_vlong = _plinha.substring(3,_plinha.length());
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
//if
this.state = 36;
if (_plinha.substring(0,3).equals("VL:")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
_vvel = _plinha.substring(3,_plinha.length());
 if (true) break;

case 36:
this.state = 37;
;
 if (true) break;

case 37:
//if
this.state = 42;
if (_plinha.substring(0,3).equals("DT:")) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
// The date changes from dd/MM/yyyy to dd.MM.yyyy before it is sent.
_vdat = _plinha.substring(3,_plinha.length()).replace("/",".");
 if (true) break;

case 42:
this.state = 43;
;
 if (true) break;

case 43:
//if
this.state = 50;
// HR: is the last line of each record, so here the gathered fields become one map. VL must have
// come earlier, because an empty or non-numeric speed makes Double.parseDouble throw.
if (_plinha.substring(0,3).equals("HR:")) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_vhor = _plinha.substring(3,_plinha.length());
_vveloc = Double.parseDouble(_vvel);
_vvel = BA.NumberToString(_vveloc);
// Each record needs its own map, the list keeps references to them.
_zeilemap = new anywheresoftware.b4a.objects.collections.Map();
_zeilemap.Initialize();
// Keys are M (id), D (date), H (time), T (latitude), G (longitude) and V (speed).
_zeilemap.Put("M",_vmot.trim());
_zeilemap.Put("D",_vdat);
_zeilemap.Put("H",_vhor);
_zeilemap.Put("T",_vlat);
_zeilemap.Put("G",_vlong);
_zeilemap.Put("V",_vvel);
_jsonlist.Add(_zeilemap.getObject());
_nregbloco = _nregbloco+1;
if (true) break;

case 46:
//if
this.state = 49;
// After the 30th record, the batch goes out, the routine sleeps 500 ms, and the list is cleared.
if (_nregbloco>=30) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_senddelayedbatch(_jsonlist);
// Sleep returns out of resume, and it resumes at state 62 after 500 ms.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,500);
this.state = 62;
return;
case 62:
this.state = 49;
;
_jsonlist.Clear();
_nregbloco = 0;
 if (true) break;

case 49:
this.state = 50;
;
// Cleared after every record, so a field missing from the next record stays empty instead of
// carrying over.
_vmot = "";
_vlat = "";
_vlong = "";
_vvel = "";
_vdat = "";
_vhor = "";
 if (true) break;

case 50:
this.state = 51;
;
 if (true) break;

case 51:
this.state = 61;
;
 if (true) break;

case 52:
this.state = 59;
;
if (true) break;

case 53:
//if
this.state = 56;
// Sends the remainder under 30 records after the loop. For example, 65 records go out as 30, 30
// and 5.
if (_nregbloco>0) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_senddelayedbatch(_jsonlist);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,500);
this.state = 63;
return;
case 63:
this.state = 56;
;
_jsonlist.Clear();
_nregbloco = 0;
 if (true) break;

case 56:
this.state = 57;
;
_senddelayedbatch(_jsonlist);
 if (true) break;

case 57:
this.state = -1;
;
if (true) return ;
if (true) break;

case 58:
this.state = 53;
// Loop test for the single-pass outer loop. When it fails, control goes to state 53.
if ((step11 > 0 && _n <= limit11) || (step11 < 0 && _n >= limit11)) this.state = 6;
if (true) break;

case 59:
this.state = 58;
_n = _n + step11 ;
if (true) break;

case 60:
this.state = 52;
// Loop test over line index _i. When it fails, control goes to state 52, which advances the outer
// loop.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 9;
if (true) break;

case 61:
this.state = 60;
_i = _i + step14 ;
if (true) break;
            }
        }
    }
}
public static String  _globals() throws Exception{
// Runs on every creation: it resets the position fields, sets locationPending, and creates fresh
// wrappers for this instance.
latitude = 0.0;
longitude = 0.0;
previousLatitude = 0.0;
previousLongitude = 0.0;
mostCurrent._location = new anywheresoftware.b4a.gps.LocationWrapper();
bearing = 0.0;
cameraAnimated = anywheresoftware.b4a.keywords.Common.False;
locationPending = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._map = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._banner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bvoltarmotorista = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mfmapamotorista = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._pnmotorista = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the GPS and timer objects, which the create routine initializes.
gpsTracker = new anywheresoftware.b4a.gps.GPS();
updateTimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static void  _mfmapamotorista_ready() throws Exception{
// Runs both for the map fragment's ready event and after every GPS fix.
ResumableSub_mfMapaMotorista_Ready rsub = new ResumableSub_mfMapaMotorista_Ready(null);
rsub.resume(processBA, null);
}
/**
 * Redraws the single marker at the last fix and points the camera there with the current bearing.
 */
public static class ResumableSub_mfMapaMotorista_Ready extends BA.ResumableSub {
public ResumableSub_mfMapaMotorista_Ready(com.vellafen.android.motorista parent) {
this.parent = parent;
}
com.vellafen.android.motorista parent;
double _vveloc = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _m1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _latlon = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits 200 ms before drawing. Resume continues at state 11.
Common.Sleep(mostCurrent.activityBA, this, 200);
this.state = 11;
return;
case 11:
this.state = 1;
;
 if (true) break;

case 1:
//if
this.state = 10;
// Draws only after a fix has filled _latitude and _longitude. _speed must then
// parse as a number too.
if (parent.gpsTracker.IsInitialized() && parent.mostCurrent._main._latitude.equals("")==false && parent.mostCurrent._main._longitude.equals("")==false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._map = parent.mostCurrent._mfmapamotorista.GetMap();
// Clearing first leaves exactly one marker on the map.
parent.mostCurrent._map.Clear();
_vveloc = Double.parseDouble(parent.mostCurrent._main._speed);
_m1 = parent.mostCurrent._map.AddMarker(Double.parseDouble(parent.mostCurrent._main._latitude),Double.parseDouble(parent.mostCurrent._main._longitude),parent.mostCurrent._main._userdisplayname);
_m1.setSnippet(BA.NumberToString(_vveloc)+"KM/h");
_m1.setTitle(parent.mostCurrent._main._userdisplayname);
// Title is name, " - " and speed with up to 3 decimals. For example, 36.5 gives "… - 36.5 KM/H".
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(parent.mostCurrent._main._userdisplayname+" - "+anywheresoftware.b4a.keywords.Common.NumberFormat(_vveloc,0,3)+" KM/H"));
_latlon = new anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper();
_latlon.Initialize(Double.parseDouble(parent.mostCurrent._main._latitude),Double.parseDouble(parent.mostCurrent._main._longitude));
parent.mostCurrent._location.Initialize();
parent.mostCurrent._map.setMapType(parent.mostCurrent._map.MAP_TYPE_NORMAL);
parent.mostCurrent._map.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setMyLocationButtonEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setTiltGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setZoomGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setCompassEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._map.GetUiSettings().setRotateGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._map.GetUiSettings().setCompassEnabled(anywheresoftware.b4a.keywords.Common.True);
// Keeps the camera's current zoom. At 4 or less, for example zoom 2, it becomes 16.
parent.mostCurrent._main._zoom = parent.mostCurrent._map.getCameraPosition().getZoom();
if (true) break;

case 4:
//if
this.state = 9;
if (parent.mostCurrent._main._zoom<=4) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._main._zoom = 16;
 if (true) break;

case 9:
this.state = 10;
;
_cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Target is the fix, with the chosen zoom, the current bearing and tilt 1.
_cp.Initialize2(_latlon.getLatitude(),_latlon.getLongitude(),parent.mostCurrent._main._zoom,(float) (parent.bearing),1);
parent.mostCurrent._map.AnimateCamera(_cp.getObject());
// From now on, each fix with a valid bearing also rotates the camera.
parent.cameraAnimated = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = -1;
;
if (true) return ;
        }
    }
}
}
/**
 * Sends the latest position with action UpdateCoordenada, and JobDone receives the result.
 * Re-initializing with _interval turns the initial 1 ms interval into 5000 ms.
 */
public static String  _tmtempo_tick() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The job name "UpdateCoordenada" selects the branch that handles its result in _jobdone.
_j._initialize(processBA,"UpdateCoordenada",motorista.getObject());
_j._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","UpdateCoordenada","IdUsuario",mostCurrent._main._userid,"Latitude",mostCurrent._main._latitude,"Longitude",mostCurrent._main._longitude,"Velocidade",mostCurrent._main._speed});
// Re-initialized on each tick, so a change to _interval takes effect on the next tick.
updateTimer.Initialize(processBA,"tmTempo",mostCurrent._main._interval);
updateTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
// The first fix clears the pending flag.
locationPending = anywheresoftware.b4a.keywords.Common.False;
bearing = _location1.getBearing();
previousLatitude = latitude;
previousLongitude = longitude;
latitude = _location1.getLatitude();
longitude = _location1.getLongitude();
// _latitude, _longitude and _speed hold latitude, longitude and km/h speed as text. The timer and
// the pending file send these strings.
mostCurrent._main._latitude = BA.NumberToString(_location1.getLatitude());
mostCurrent._main._longitude = BA.NumberToString(_location1.getLongitude());
// Speed is given in m/s, stored in km/h.
mostCurrent._main._speed = BA.NumberToString(_location1.getSpeed()*3.6);
// The map and marker are redrawn on each fix.
_mfmapamotorista_ready();
// _map is taken from the fragment by the map routine, which sets cameraAnimated once it has.
if (_location1.getBearingValid() && cameraAnimated) { 
_updatecamerabearing(_location1.getBearing());
 };
// The first fix enables the timer, which is still set to 1 ms, so the first report is sent almost
// at once.
if (updateTimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
updateTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Keeps the current camera target and tilt, and sets the zoom to _zoom and the bearing to the
 * new value.
 */
public static String  _updatecamerabearing(double _newbearing) throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _c2 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _c1 = null;
_c2 = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_c1 = mostCurrent._map.getCameraPosition();
// This zoom is the one from before the call. The zoom read below takes effect on the next call.
_c2.Initialize2(_c1.getTarget().getLatitude(),_c1.getTarget().getLongitude(),mostCurrent._main._zoom,(float) (_newbearing),_c1.getTilt());
mostCurrent._map.setMapType(mostCurrent._map.MAP_TYPE_NORMAL);
mostCurrent._map.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map.GetUiSettings().setMyLocationButtonEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map.GetUiSettings().setTiltGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map.GetUiSettings().setZoomGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map.GetUiSettings().setCompassEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._map.GetUiSettings().setRotateGesturesEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map.GetUiSettings().setZoomControlsEnabled(anywheresoftware.b4a.keywords.Common.True);
// Reads the zoom now so that the next call uses it. At 4 or less it falls back to 16.
mostCurrent._main._zoom = mostCurrent._map.getCameraPosition().getZoom();
if (mostCurrent._main._zoom<=4) { 
mostCurrent._main._zoom = 16;};
mostCurrent._map.AnimateCamera(_c2.getObject());
return "";
}
/**
 * Routes each job result by name: 0 is InsertAtrasadas, 1 is InsertCoordenada, 2 is
 * UpdateCoordenada, and any other name matches no case. Every path then hides the progress dialog
 * and releases the job.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("12228226","Chamada MySql:"+_job._jobname+"  Sucesso:"+BA.ObjectToString(_job._success),0);
switch (BA.switchObjectToInt(_job._jobname,"InsertAtrasadas","InsertCoordenada","UpdateCoordenada")) {
case 0: {
if (_job._success) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._datadir,mostCurrent._main._pendingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._datadir,mostCurrent._main._pendingfile);
 };
 };
 break; }
case 1: {
// A position update that succeeded while a pending file exists triggers sending the file. A failed
// update instead appends the current position to the file.
if (_job._success) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._datadir,mostCurrent._main._pendingfile)) { 
_fatualizaatrasados();
 };
 }else {
_savelocationtofile();
 };
 break; }
case 2: {
if (_job._success) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._datadir,mostCurrent._main._pendingfile)) { 
_fatualizaatrasados();
 };
 }else {
_savelocationtofile();
 };
 break; }
}
;
// Runs for every job, whatever its name or outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_job._release();
return "";
}
public static String  _savelocationtofile() throws Exception{
// Rebuilds the whole file: it reads the old text (if any), appends one record and writes
// everything back.
String _avz = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._datadir,mostCurrent._main._pendingfile)) { 
_avz = anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._main._datadir,mostCurrent._main._pendingfile);
 };
// Adds six tagged lines after a newline. For example, id 7 gives
// "\nID:7\nLA:…\nLO:…\nVL:…\nDT:dd/MM/yyyy\nHR:HH:mm:ss", in the order the batch reader expects,
// with HR last.
_avz = _avz+"\n"+"ID:"+mostCurrent._main._userid+"\n"+"LA:"+mostCurrent._main._latitude+"\n"+"LO:"+mostCurrent._main._longitude+"\n"+"VL:"+mostCurrent._main._speed+"\n"+"DT:"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"\n"+"HR:"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._main._datadir,mostCurrent._main._pendingfile,_avz);
return "";
}
/**
 * Turns the list of maps into a JSON array, for example [{"M":"7","D":"…",…}], and posts it as
 * MyJSON. The job name InsertAtrasadas routes the reply to case 0 of _jobdone.
 */
public static String  _senddelayedbatch(anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongen = null;
String _strjson = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize2(_listofmaps);
_strjson = _jsongen.ToString();
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"InsertAtrasadas",motorista.getObject());
_j._download2(mostCurrent._starter._strurl,new String[]{"token",mostCurrent._starter._token,"action","InsertAtrasadas","MyJSON",_strjson});
return "";
}
public static String  _startgpstracking() throws Exception{
// Asks for updates at least 2000 ms and 1 m apart.
gpsTracker.Start(processBA,1000*2,1);
return "";
}
/**
 * Calls main's initializeProcessGlobals through reflection. Any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

/**
 * Posted from onResume so that activity_resume runs after onResume returns. It skips the event if
 * the instance it was made for is no longer current.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
        motorista mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (motorista) Resume **");
		// The log call runs between the two checks, and the second check repeats the
		// current-instance test just before raising the event.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}

/**
 * Polls every 5 ms until the layout has a width. It then fixes the layout params to the measured
 * size and runs afterFirstLayout once for the current instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout to its first measured size, which becomes the 100%x and 100%y used by
		// the create routine.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
