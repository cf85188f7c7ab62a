/*
 * Draws a bitmap through a BitmapShader clipped to a rounded rectangle or an oval, with an
 * optional stroked border. Bounds changes, border width and scale type all feed
 * updateShaderMatrix, which sets the shader's matrix, the fill rectangle and the border rectangle;
 * draw only paints those two shapes. The setters return this so they chain, and fromBitmap and
 * fromDrawable wrap existing images.
 */
package com.pririvel.pinche.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

/**
 * A bitmap drawn with rounded corners (or as an oval) and an optional border, placed in its
 * bounds by a scale type. UCRoundedImageView wraps its image and background in it.
 */
public class RoundedDrawable extends Drawable {

	/**
	 * bounds copies the last bounds given, drawableRect is the area filled with the bitmap, and
	 * borderRect is that area inset by half the border width.
	 */
	private final RectF bounds = new RectF();
	private final RectF drawableRect = new RectF();
	private final RectF bitmapRect = new RectF();
	private final RectF borderRect = new RectF();
	/**
	 * Maps bitmap pixels into the bounds; it is set on the shader again each time it is
	 * recomputed.
	 */
	private final Matrix shaderMatrix = new Matrix();
	private final Bitmap bitmap;
	private final BitmapShader bitmapShader;
	private final Paint bitmapPaint;
	private final Paint borderPaint;
	private final int bitmapWidth;
	private final int bitmapHeight;

	private float cornerRadius = 0;
	private boolean oval = false;
	private float borderWidth = 0;
	private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
	private ScaleType scaleType = ScaleType.FIT_CENTER;

	public RoundedDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		bitmapRect.set(0, 0, bitmapWidth, bitmapHeight);
		// CLAMP repeats the bitmap's edge pixels over any part of drawableRect the mapped bitmap
		// does not cover, as with CENTER on a bitmap smaller than the bounds.
		bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		bitmapShader.setLocalMatrix(shaderMatrix);
		bitmapPaint = new Paint();
		bitmapPaint.setStyle(Paint.Style.FILL);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setShader(bitmapShader);
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor.getColorForState(getState(), Color.BLACK));
		borderPaint.setStrokeWidth(borderWidth);
	}

	/** Null for a null bitmap. */
	public static RoundedDrawable fromBitmap(Bitmap bitmap) {
		return bitmap != null ? new RoundedDrawable(bitmap) : null;
	}

	/**
	 * Wraps a drawable: a RoundedDrawable is returned as it is, the layers of a LayerDrawable are
	 * wrapped one by one, anything else is drawn into a bitmap. A drawable that cannot be drawn
	 * into a bitmap (no size) is returned unchanged.
	 */
	public static Drawable fromDrawable(Drawable drawable) {
		if (drawable == null || drawable instanceof RoundedDrawable) {
			return drawable;
		}
		if (drawable instanceof LayerDrawable) {
			LayerDrawable ld = (LayerDrawable) drawable;
			for (int i = 0; i < ld.getNumberOfLayers(); i++) {
				ld.setDrawableByLayerId(ld.getId(i), fromDrawable(ld.getDrawable(i)));
			}
			return ld;
		}
		Bitmap bm = drawableToBitmap(drawable);
		return bm != null ? new RoundedDrawable(bm) : drawable;
	}

	private static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Without an intrinsic size there is nothing to size a bitmap by, so the caller keeps the
		// original drawable, as it also does when allocation or drawing fails.
		if (width <= 0 || height <= 0) {
			return null;
		}
		try {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	public Bitmap getSourceBitmap() {
		return bitmap;
	}

	@Override
	public boolean isStateful() {
		return borderColor.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		// Returning true only on a real colour change asks for a redraw; a state the list lacks
		// gives 0, which is transparent.
		int newColor = borderColor.getColorForState(state, 0);
		if (borderPaint.getColor() != newColor) {
			borderPaint.setColor(newColor);
			return true;
		}
		return super.onStateChange(state);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		this.bounds.set(bounds);
		updateShaderMatrix();
	}

	/** Places the bitmap in the bounds by the scale type, inset by half the border. */
	private void updateShaderMatrix() {
		float half = borderWidth / 2;
		borderRect.set(bounds);
		shaderMatrix.reset();
		switch (scaleType) {
		case CENTER:
			// Unscaled and centred, rounded to whole pixels: a 50x50 bitmap in 100x100 bounds
			// moves by (int)(25 + 0.5) = 25 on each axis.
			shaderMatrix.setTranslate((int) ((borderRect.width() - bitmapWidth) * 0.5f + 0.5f) + bounds.left,
					(int) ((borderRect.height() - bitmapHeight) * 0.5f + 0.5f) + bounds.top);
			break;
		case CENTER_CROP: {
			float scale;
			float dx = 0;
			float dy = 0;
			// Scales to cover the bounds and crops the overflow evenly: a 200x100 bitmap in
			// 100x100 bounds is wider in ratio, so scale = 1 and dx = (100 - 200) / 2 = -50,
			// cutting 50 pixels from each side.
			if (bitmapWidth * borderRect.height() > borderRect.width() * bitmapHeight) {
				scale = borderRect.height() / (float) bitmapHeight;
				dx = (borderRect.width() - bitmapWidth * scale) * 0.5f;
			} else {
				scale = borderRect.width() / (float) bitmapWidth;
				dy = (borderRect.height() - bitmapHeight * scale) * 0.5f;
			}
			shaderMatrix.setScale(scale, scale);
			shaderMatrix.postTranslate((int) (dx + 0.5f) + bounds.left, (int) (dy + 0.5f) + bounds.top);
			break;
		}
		case FIT_XY:
			shaderMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.FILL);
			break;
		case FIT_START:
			shaderMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.START);
			// For the fitting types the fill and border follow the scaled bitmap's rectangle, not
			// the whole bounds, so letterbox space stays empty.
			shaderMatrix.mapRect(borderRect, bitmapRect);
			break;
		case FIT_END:
			shaderMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.END);
			shaderMatrix.mapRect(borderRect, bitmapRect);
			break;
		case CENTER_INSIDE:
		case FIT_CENTER:
		default:
			shaderMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.CENTER);
			shaderMatrix.mapRect(borderRect, bitmapRect);
			break;
		}
		drawableRect.set(borderRect);
		// A stroke is centred on its path, so insetting by half the width keeps the whole border
		// inside drawableRect.
		borderRect.inset(half, half);
		bitmapShader.setLocalMatrix(shaderMatrix);
	}

	@Override
	public void draw(Canvas canvas) {
		// The bitmap shape is filled first and the border stroked over it; a zero border width
		// skips the stroke.
		if (oval) {
			canvas.drawOval(drawableRect, bitmapPaint);
			if (borderWidth > 0) {
				canvas.drawOval(borderRect, borderPaint);
			}
		} else {
			canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, bitmapPaint);
			if (borderWidth > 0) {
				canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
			}
		}
	}

	@Override
	public int getOpacity() {
		// Rounded corners and ovals leave transparent pixels, so the drawable cannot report itself
		// opaque.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		bitmapPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		bitmapPaint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmapWidth;
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmapHeight;
	}

	public RoundedDrawable setCornerRadius(float radius) {
		cornerRadius = radius;
		return this;
	}

	public RoundedDrawable setBorderWidth(float width) {
		borderWidth = width;
		borderPaint.setStrokeWidth(borderWidth);
		updateShaderMatrix();
		return this;
	}

	public RoundedDrawable setBorderColor(ColorStateList colors) {
		// A null list becomes transparent, so no border shows while the stroke width stays.
		borderColor = colors != null ? colors : ColorStateList.valueOf(0);
		borderPaint.setColor(borderColor.getColorForState(getState(), Color.BLACK));
		return this;
	}

	public RoundedDrawable setOval(boolean oval) {
		this.oval = oval;
		return this;
	}

	public RoundedDrawable setScaleType(ScaleType scaleType) {
		// Null falls back to FIT_CENTER, and the matrix is recomputed only when the type really
		// changes.
		if (scaleType == null) {
			scaleType = ScaleType.FIT_CENTER;
		}
		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;
			updateShaderMatrix();
		}
		return this;
	}
}
