/*
 * Runs a screen that loads the frmSolicPermissao layout; its bvoltarcadusuario button starts Main
 * and finishes the screen. Creation happens in two phases: onCreate sets up the shared process BA
 * and an empty BALayout, and afterFirstLayout runs once WaitForLayout sees a nonzero width.
 * afterFirstLayout creates the activity BA and wrapper, runs the globals, and raises
 * activity_create and then activity_resume. The static mostCurrent is the only link between the
 * static handlers and the live instance. Every lifecycle callback checks it first, so stale
 * instances stay inert.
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
 * Permission request screen: only its layout and the way back to main.
 */
public class solicpermissao extends Activity implements B4AActivity{
	/**
	 * Points to the instance that the static handlers act on. It is null between onPause and the
	 * next onResume or onCreate.
	 */
	public static solicpermissao mostCurrent;
	/**
	 * Shared by all instances. It is false from each onCreate until WaitForLayout first finds a
	 * measured layout, and it stops later polls from calling afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Starts true and becomes false after the first activity_create, which receives it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Remembers a copy that went to the background still alive, so that a later onCreate can
     * finish it unless it is the same instance.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return solicpermissao.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA and device scale are built once per process. Every later creation only
        // closes the remembered background copy.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.vellafen.android", "com.vellafen.android.solicpermissao");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
        // Until the layout has a size, the process is treated as paused and no activity BA is
        // shared.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The initial layout poll is posted here with a 5 ms delay, but only when
        // startFromActivity answers true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // If another instance became current during the wait, this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.vellafen.android", "com.vellafen.android.solicpermissao");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Main's initializeProcessGlobals is invoked reflectively before this module's own globals
        // event.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (solicpermissao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handlers may have changed mostCurrent, so the paused state is lifted and
		// resume raised only for a screen that is still current.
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
        // Until _activity exists, or once another instance is current, onPause does nothing beyond
        // the platform call.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen that is not finishing is kept as previousOne, for a later onCreate to
        // close.
        if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // On the first resume there is no activityBA yet, because afterFirstLayout raises that
        // resume. Every later resume posts a ResumeMessage.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
		try {
		        // Looks up package name plus .main by reflection. Any checked failure is wrapped
		        // in a RuntimeException, which ends afterFirstLayout.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Called through the activity_create event, after afterFirstLayout has set activityBA on the
// current instance.
mostCurrent._activity.LoadLayout("frmSolicPermissao",mostCurrent.activityBA);
return "";
}
public static String  _bvoltarcadusuario_click() throws Exception{
// Main is started first and then this screen is finished, so only main remains after the back
// button.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}

private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// If the screen paused again, or a different instance took over before the post ran, no
		// resume is raised.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
	    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
			return;
		// A zero width shows that no layout pass has run yet, so the runnable reposts itself every
		// 5 ms until one has.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured height and width are written into the layout params, fixing the layout at
		// its first size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
