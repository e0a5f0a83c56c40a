// Replacement of the B4A GPS library's LocationWrapper, over android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
	private Location location;

	public LocationWrapper() {
	}

	LocationWrapper(Location location) {
		this.location = location;
	}

	public void Initialize() {
		location = new Location("");
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/** Metres a second. */
	public float getSpeed() {
		return location.getSpeed();
	}

	public float getBearing() {
		return location.getBearing();
	}

	public boolean getBearingValid() {
		return location.hasBearing();
	}
}
