// Replacement of the B4A runtime's Map collection.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

/**
 * Lacks B4A Map's ContainsKey, Remove, Keys, Size and GetDefault.
 */
public class Map {
	private MyMap map;

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		map = new MyMap();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public MyMap getObject() {
		return map;
	}

	public void setObject(MyMap map) {
		this.map = map;
	}
}
