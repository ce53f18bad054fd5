// Stand-in for B4A's runtime (no registry serves it): an image view; its picture is the one set as its background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new ImageView(ba.context));
		events(ba, eventName);
	}

	public Bitmap getBitmap() {
		return ((BitmapDrawable) getObject().getBackground()).getBitmap();
	}
}
