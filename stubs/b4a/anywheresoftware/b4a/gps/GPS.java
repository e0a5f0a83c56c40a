// Replacement of the B4A GPS library: fixes from Android's GPS provider raise <name>_locationchanged.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
	private String eventName;
	private LocationListener listener;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsInitialized() {
		return eventName != null;
	}

	private static LocationManager manager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean getGPSEnabled() {
		return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	/** Starting again with the same listener only replaces the request. */
	public void Start(final BA ba, long minimumTime, float minimumDistance) {
		if (listener == null)
			listener = location -> ba.raiseEvent(this, eventName + "_locationchanged", new LocationWrapper(location));
		// Only the location event is raised here, while B4A's GPS also raises UserEnabled,
		// GpsStatus and NMEA.
		manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
	}
}
