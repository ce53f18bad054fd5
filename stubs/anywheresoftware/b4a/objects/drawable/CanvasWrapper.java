// Stand-in for B4A's runtime (no registry serves it): B4A's Canvas, with its Bitmap and Rect.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.OutputStream;

public class CanvasWrapper {
	public Canvas canvas;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

	/** Draws on a bitmap that starts from the view's background and becomes it. */
	public void Initialize(View view) {
		int width = view.getLayoutParams().width, height = view.getLayoutParams().height;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, width, height);
			background.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	/** A filled rectangle in Colors.Transparent clears. */
	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint();
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		if (color == Color.TRANSPARENT)
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(rect, p);
	}

	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		canvas.drawBitmap(bitmap, source, destination, paint);
	}

	/** Turns the bitmap about the destination's centre. */
	public void DrawBitmapRotated(Bitmap bitmap, Rect source, Rect destination, float degrees) {
		canvas.save();
		canvas.rotate(degrees, destination.exactCenterX(), destination.exactCenterY());
		canvas.drawBitmap(bitmap, source, destination, paint);
		canvas.restore();
	}

	public static class BitmapWrapper {
		private Bitmap object;

		public void InitializeMutable(int width, int height) {
			object = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		/**
		 * A bitmap that was never initialized gives null here in this stub, unlike B4A, whose
		 * wrappers throw that the object should first be initialized.
		 */
		public Bitmap getObject() {
			return object;
		}

		public void setObject(Bitmap object) {
			this.object = object;
		}

		public int getWidth() {
			return object.getWidth();
		}

		public int getHeight() {
			return object.getHeight();
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			object.compress(format, quality, out);
		}
	}

	public static class RectWrapper {
		private Rect object;

		public void Initialize(int left, int top, int right, int bottom) {
			object = new Rect(left, top, right, bottom);
		}

		/**
		 * As with the bitmap, an uninitialized rectangle gives null here instead of B4A's
		 * exception.
		 */
		public Rect getObject() {
			return object;
		}
	}
}
