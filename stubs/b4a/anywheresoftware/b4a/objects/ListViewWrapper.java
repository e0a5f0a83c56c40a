// Replacement of the B4A runtime's ListViewWrapper: single-line items styled after one template label.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> items = new ArrayList<CharSequence>();
	private SingleLineLayout singleLine;

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView template = getSingleLineLayout().Label.getObject();
			TextView t = new TextView(parent.getContext());
			// Items copy only the template label's text size and color here, while in B4A the
			// label's gravity and typeface carry over too.
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setText(items.get(position));
			t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
			return t;
		}
	};

	@Override
	public void setObject(ListView object) {
		super.setObject(object);
		object.setAdapter(adapter);
	}

	public SingleLineLayout getSingleLineLayout() {
		if (singleLine == null) {
			singleLine = new SingleLineLayout();
			singleLine.Label.setObject(new TextView(getObject().getContext()));
		}
		return singleLine;
	}

	public void AddSingleLine(CharSequence text) {
		items.add(text);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}
}
