// Stand-in for B4A's runtime (no registry serves it): B4A's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<>();
	}

	public int getSize() {
		return list.size();
	}

	public void Clear() {
		list.clear();
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}
}
