// Replacement of the B4A runtime's ServiceHelper. The app's starter holds only process globals, which
// main.initializeProcessGlobals sets, so there is no service to start first and the activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean isService) {
			return true;
		}
	}
}
