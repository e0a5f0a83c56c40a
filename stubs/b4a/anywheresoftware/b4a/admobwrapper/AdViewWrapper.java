// Stand-in for the AdMob wrapper, not the real ads: the banner is a plain placeholder view and no ad loads.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private TextView view;

	public static class InterstitialAdWrapper {
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		// Only ba is used, while the real banner raises ReceiveAd and FailedToReceiveAd events.
		view = new TextView(ba.context);
		view.setText("Anúncio");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(0xFFFFE082);
	}

	public View getObject() {
		return view;
	}

	public void LoadAd() {
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
