// Replacement of the B4A runtime's ViewWrapper: a view placed by its margins in a FrameLayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	private ViewGroup.MarginLayoutParams params() {
		return (ViewGroup.MarginLayoutParams) object.getLayoutParams();
	}

	public void setLeft(int left) {
		params().leftMargin = left;
		object.requestLayout();
	}

	public void setTop(int top) {
		params().topMargin = top;
		object.requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		object.bringToFront();
	}
}
