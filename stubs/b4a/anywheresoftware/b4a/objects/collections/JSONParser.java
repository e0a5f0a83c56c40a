// Replacement of the B4A runtime's JSONParser and JSONGenerator, over org.json: objects become
// Map.MyMap and arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lacks B4A's NextArray.
 */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) convert(new JSONObject(text)));
		return m;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(o.get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray a = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				list.add(convert(a.get(i)));
			return list;
		}
		return value;
	}

	/**
	 * Lacks B4A's Initialize(Map) and ToPrettyString, so only a List can be turned into JSON.
	 */
	public static class JSONGenerator {
		private List list;

		public void Initialize2(List list) {
			this.list = list;
		}

		public String ToString() {
			return new JSONArray(list.getObject()).toString();
		}
	}
}
