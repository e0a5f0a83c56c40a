/*
 * Starts main through the test base, prints where the backend replacement is and the activity's
 * title, then walks the content tree depth first, one view a line, indented two spaces a level.
 */
package com.vellafen.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start command: launches main under Robolectric against the backend replacement and prints the screen. */
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		main m = startMain();
		System.out.println("Backend replacement at " + starter._strurl + "\nScreen of main (" + m.getTitle() + "):");
		// The first child of android.R.id.content is the activity's own root, so the system frame
		// itself is not printed.
		print(((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0), "");
	}

	private static void print(View v, String indent) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + name + text + " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight());
		// A WebView is printed as a leaf, though it is a ViewGroup.
		if (v instanceof ViewGroup && !(v instanceof android.webkit.WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
