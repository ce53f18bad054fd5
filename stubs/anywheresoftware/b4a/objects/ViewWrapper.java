// Stand-in for B4A's runtime (no registry serves it): a view, placed and sized through its layout params.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Hangs <event>_click and <event>_touch on the view where the module has that sub. */
	void events(BA ba, String eventName) {
		T view = object;
		// Only Click and Touch are hung here; B4A's views also raise LongClick, which this stub
		// never raises.
		if (ba.subExists(eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(view, eventName + "_click"));
		if (ba.subExists(eventName + "_touch"))
			view.setOnTouchListener((v, ev) -> {
				ba.raiseEvent(view, eventName + "_touch", ev.getAction(), ev.getX(), ev.getY());
				return true;
			});
	}

	private ViewGroup.LayoutParams params() {
		return object.getLayoutParams();
	}

	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) object.getLayoutParams();
	}

	public int getLeft() {
		return position().x;
	}

	public void setLeft(int left) {
		position().x = left;
		object.requestLayout();
	}

	public int getTop() {
		return position().y;
	}

	public void setTop(int top) {
		position().y = top;
		object.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public boolean getVisible() {
		return object.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return object.getTag();
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		object.setBackground(new BitmapDrawable(object.getResources(), bitmap));
	}

	public void setColor(int color) {
		object.setBackgroundColor(color);
	}

	public void Invalidate() {
		object.invalidate();
	}
}
