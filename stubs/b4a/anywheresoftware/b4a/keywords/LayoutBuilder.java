// Replacement of the B4A runtime's LayoutBuilder: inflates a layout into the activity, binds its
// views to the module and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the text by how far the screen is from the designer's 320 x 480 dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / Common.Density / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			// Only text sizes are scaled here, while B4A's AutoScaleAll also scales each view's
			// left, top, width and height by the same factor.
			if (v.vw.getObject() instanceof TextView) {
				TextView t = (TextView) v.vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(String name, BA ba) throws Exception {
		String file = name.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(file, "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		bind(ba, ba.vg, views);
		width = ba.vg.getWidth();
		height = ba.vg.getHeight();
		Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(final BA ba, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			final View v = parent.getChildAt(i);
			if (v.getId() == View.NO_ID || views.containsKey(name(v)))
				continue;
			final String name = name(v);
			ViewWrapper w;
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			w = f == null ? null : (ViewWrapper) f.get(ba.activity);
			if (w == null) {
				w = f == null ? new ViewWrapper() : (ViewWrapper) f.getType().newInstance();
				if (f != null)
					f.set(ba.activity, w);
			}
			w.setObject(v);
			views.put(name, new ViewWrapperAndAnchor(w));
			if (v instanceof ListView)
				((ListView) v).setOnItemClickListener((p, item, position, rowId) -> ba.raiseEventFromUI(v, name + "_itemclick", position, p.getItemAtPosition(position)));
			else if (v instanceof TextView)
				v.setOnClickListener(x -> ba.raiseEventFromUI(v, name + "_click"));
			if (w instanceof MapFragmentWrapper)
				ba.raiseEventFromUI(w, name + "_ready");
			if (v instanceof ViewGroup)
				bind(ba, (ViewGroup) v, views);
		}
	}

	private static String name(View v) {
		return v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
	}
}
