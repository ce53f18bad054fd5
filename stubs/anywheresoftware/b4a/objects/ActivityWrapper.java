// Stand-in for B4A's runtime (no registry serves it): the activity, whose layouts are loaded by name.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
	}

	/** Inflates the layout, binds each view to the module's field _<name>, hangs its events and runs the designer script. */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup layout = getObject();
		Context context = ba.context;
		int first = layout.getChildCount();
		// Inflates an Android layout resource found by this name, whereas B4A's LoadLayout reads
		// the designer's .bal layout file from the assets.
		LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), layout, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params.width == ViewGroup.LayoutParams.MATCH_PARENT)
				params.width = getWidth();
			if (params.height == ViewGroup.LayoutParams.MATCH_PARENT)
				params.height = getHeight();
			String viewName = context.getResources().getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + viewName).get(ba.activity);
			wrapper.setObject(view);
			wrapper.events(ba, viewName);
			views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), Common.Density);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
