// Replacement of the B4A runtime's List collection.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * Lacks B4A List's Set, RemoveAt, InsertAt, IndexOf and Sort.
 */
public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}

	public void Clear() {
		list.clear();
	}

	public java.util.List<Object> getObject() {
		return list;
	}

	public void setObject(java.util.List<Object> list) {
		this.list = list;
	}
}
