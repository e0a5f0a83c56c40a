// Stand-in for the Google Maps wrapper, not the real map: markers and camera are kept in memory
// behind the layout's plain placeholder view, and Play Services count as present.
package anywheresoftware.b4a.objects;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class MapFragmentWrapper extends ViewWrapper<View> {
	private final GoogleMapWrapper map = new GoogleMapWrapper();

	public boolean IsGooglePlayServicesAvailable(BA ba) {
		return true;
	}

	public GoogleMapWrapper GetMap() {
		map.initialized = true;
		return map;
	}

	public static class GoogleMapWrapper {
		public final int MAP_TYPE_NORMAL = 1;
		public final ArrayList<MarkerWrapper> markers = new ArrayList<MarkerWrapper>();
		private CameraPositionWrapper camera = new CameraPositionWrapper();
		private final UiSettingsWrapper uiSettings = new UiSettingsWrapper();
		/** As in the real wrapper, a map made with new and not taken from GetMap is not initialized. */
		private boolean initialized;

		public void Clear() {
			markers.clear();
		}

		public MarkerWrapper AddMarker(double latitude, double longitude, String title) {
			MarkerWrapper m = new MarkerWrapper();
			m.position.Initialize(latitude, longitude);
			m.setTitle(title);
			markers.add(m);
			return m;
		}

		/**
		 * The body is empty here, as is setMyLocationEnabled's, while the real map changes its
		 * tiles and shows the device's location.
		 */
		public void setMapType(int mapType) {
		}

		public void setMyLocationEnabled(boolean enabled) {
		}

		public UiSettingsWrapper GetUiSettings() {
			return uiSettings;
		}

		public CameraPositionWrapper getCameraPosition() {
			if (!initialized)
				throw new RuntimeException("GoogleMap is not initialized");
			return camera;
		}

		public void AnimateCamera(Object cameraPosition) {
			// The camera takes the new position at once, while the real map moves there in an
			// animation.
			camera = (CameraPositionWrapper) cameraPosition;
		}
	}

	public static class UiSettingsWrapper {
		public void setMyLocationButtonEnabled(boolean enabled) {
		}

		public void setTiltGesturesEnabled(boolean enabled) {
		}

		public void setZoomGesturesEnabled(boolean enabled) {
		}

		public void setCompassEnabled(boolean enabled) {
		}

		public void setRotateGesturesEnabled(boolean enabled) {
		}

		public void setZoomControlsEnabled(boolean enabled) {
		}
	}

	public static class MarkerWrapper {
		public final LatLngWrapper position = new LatLngWrapper();
		public String title, snippet;
		public boolean visible = true;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setSnippet(String snippet) {
			this.snippet = snippet;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}
	}

	public static class LatLngWrapper {
		private double latitude, longitude;

		public void Initialize(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}
	}

	/** The world view that a new map shows: zoom 2 over 0, 0. */
	public static class CameraPositionWrapper {
		private final LatLngWrapper target = new LatLngWrapper();
		private float zoom = 2, tilt;

		public void Initialize(double latitude, double longitude, float zoom) {
			Initialize2(latitude, longitude, zoom, 0, 0);
		}

		/**
		 * The bearing is dropped here, while a real camera position keeps it.
		 */
		public void Initialize2(double latitude, double longitude, float zoom, float bearing, float tilt) {
			target.Initialize(latitude, longitude);
			this.zoom = zoom;
			this.tilt = tilt;
		}

		public LatLngWrapper getTarget() {
			return target;
		}

		public float getZoom() {
			return zoom;
		}

		public float getTilt() {
			return tilt;
		}

		public Object getObject() {
			return this;
		}
	}
}
