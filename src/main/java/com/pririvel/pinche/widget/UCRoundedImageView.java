/*
 * Image view that hands its image, and optionally its background, to RoundedDrawable along with
 * the corner radius, border width and color, oval flag and scale type. Every image setter routes
 * the drawable through RoundedDrawable.fromBitmap or fromDrawable, and applyRoundedDrawable then
 * pushes the current attributes into it, including into each layer of a LayerDrawable. Each
 * attribute setter stores its value and reapplies it to the image and, when mutateBackground is
 * set, to the background. The view itself is told FIT_XY for every scale type but MATRIX, while
 * the requested type is kept here.
 */
package com.pririvel.pinche.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.pririvel.pinche.R;

public class UCRoundedImageView extends ImageView {
	/**
	 * Ordered to match the android:scaleType attribute values, so the attribute index picks the
	 * entry directly.
	 */
	private static final ScaleType[]		SCALE_TYPES					= {ScaleType.MATRIX, ScaleType.FIT_XY,
			ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP,
			ScaleType.CENTER_INSIDE					};

	private float			cornerRadius				= 0;
	private float							borderWidth					= 0;
	private ColorStateList					borderColor					= ColorStateList.valueOf(Color.BLACK);
	private ScaleType						scaleType;
	private boolean							oval						= false;
	private boolean							mutateBackground			= false;

	private Drawable						drawable;
	private Drawable						backgroundDrawable;
	private int								resourceId;

	public UCRoundedImageView(Context context) {
		super(context);
	}

	public UCRoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UCRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UCRoundedImageView, defStyle, 0);

		int index = a.getInt(R.styleable.UCRoundedImageView_android_scaleType, -1);
		if (index >= 0) {
			setScaleType(SCALE_TYPES[index]);
		} else {
			// default scaletype to FIT_CENTER
			setScaleType(ScaleType.FIT_CENTER);
		}

		// -1 marks an absent attribute; negatives are clamped to 0 below.
		cornerRadius = a.getDimensionPixelSize(R.styleable.UCRoundedImageView_corner_radius, -1);
		borderWidth = a.getDimensionPixelSize(R.styleable.UCRoundedImageView_border_width, -1);

		// Sanity check
		if (cornerRadius < 0) {
			cornerRadius = 0;
		}
		if (borderWidth < 0) {
			borderWidth = 0;
		}

		borderColor = a.getColorStateList(R.styleable.UCRoundedImageView_border_color);
		if (borderColor == null) {
			borderColor = ColorStateList.valueOf(Color.BLACK);
		}

		mutateBackground = a.getBoolean(R.styleable.UCRoundedImageView_mutate_background, false);
		oval = a.getBoolean(R.styleable.UCRoundedImageView_oval, false);

		refreshDrawable();
		updateBackground(true);
		a.recycle();
	}

	private Drawable loadResourceDrawable() {
		Resources rsrc = getResources();
		if (rsrc == null)
			return null;
		Drawable d = null;
		// With resourceId 0 no lookup happens and null is passed to fromDrawable.
		if (resourceId != 0) {
			try {
				d = rsrc.getDrawable(resourceId);
			} catch (Exception e) {
				Log.w("RoundedImageView", "Unable to find resource: " + resourceId, e);
				// Don't try again.
				resourceId = 0;
			}
		}
		return RoundedDrawable.fromDrawable(d);
	}

	private void applyRoundedDrawable(Drawable drawable) {
		if (drawable == null)
			return;
		// Drawables that are neither RoundedDrawable nor LayerDrawable are left untouched.
		if (drawable instanceof RoundedDrawable) {
			((RoundedDrawable) drawable).setScaleType(scaleType).setCornerRadius(cornerRadius)
					.setBorderWidth(borderWidth).setBorderColor(borderColor).setOval(oval);
		} else if (drawable instanceof LayerDrawable) {
			// loop through layers and set drawable attrs
			LayerDrawable ld = ((LayerDrawable) drawable);
			for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
				applyRoundedDrawable(ld.getDrawable(i));
			}
		}
	}

	private void updateBackground(boolean create) {
		if (mutateBackground) {
			// create rewraps the background through fromDrawable; false only reapplies the current
			// attributes to the existing wrapper. Nothing happens while mutateBackground is off.
			if (create) {
				backgroundDrawable = RoundedDrawable.fromDrawable(backgroundDrawable);
				// The view draws only what super holds, so the wrapped background goes there too.
				super.setBackgroundDrawable(backgroundDrawable);
			}
			applyRoundedDrawable(backgroundDrawable);
		}
	}

	private void refreshDrawable() {
		applyRoundedDrawable(drawable);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}

	@Override
	public ScaleType getScaleType() {
		// Returns the requested type, not the FIT_XY that super may hold.
		return scaleType;
	}

	@Override
	public void setBackground(Drawable background) {
		setBackgroundDrawable(background);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		backgroundDrawable = background;
		updateBackground(true);
		super.setBackgroundDrawable(backgroundDrawable);
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param color
	 */
	public void setBorderColor(int color) {
		setBorderColor(ColorStateList.valueOf(color));
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param colors
	 */
	public void setBorderColor(ColorStateList colors) {
		// Compares with the current list, so an unchanged color does no work; null falls back to
		// black.
		if (borderColor.equals(colors)) {
			return;
		}

		borderColor = (colors != null) ? colors : ColorStateList.valueOf(Color.BLACK);

		refreshDrawable();
		updateBackground(false);
		// A redraw is requested only when a border width is set.
		if (borderWidth > 0) {
			invalidate();
		}
	}

	/**
	 * 设置边框宽度
	 * 
	 * @param width
	 */
	public void setBorderWidth(float width) {
		if (borderWidth == width) {
			return;
		}

		borderWidth = width;
		refreshDrawable();
		updateBackground(false);
		invalidate();
	}

	/**
	 * An int argument resolves to this resource-id overload, so a literal width such as 4 must be
	 * passed as 4f.
	 */
	public void setBorderWidth(int resId) {
		setBorderWidth(getResources().getDimension(resId));
	}

	/**
	 * 设置拐角半径
	 * 
	 * @param radius
	 */
	public void setCornerRadius(float radius) {
		if (cornerRadius == radius) {
			return;
		}

		cornerRadius = radius;
		refreshDrawable();
		updateBackground(false);
	}

	/**
	 * 设置拐角半径
	 * 
	 * @param resId
	 */
	public void setCornerRadius(int resId) {
		// The same overload rule as setBorderWidth applies: an int is read as a dimension resource
		// id.
		setCornerRadius(getResources().getDimension(resId));
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Clearing resourceId lets a later setImageResource with the previous id load it again.
		resourceId = 0;
		drawable = RoundedDrawable.fromBitmap(bm);
		refreshDrawable();
		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		resourceId = 0;
		this.drawable = RoundedDrawable.fromDrawable(drawable);
		refreshDrawable();
		super.setImageDrawable(this.drawable);
	}

	@Override
	public void setImageResource(int resId) {
		// Repeating the current id does nothing.
		if (resourceId != resId) {
			resourceId = resId;
			drawable = loadResourceDrawable();
			refreshDrawable();
			super.setImageDrawable(drawable);
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		// super decodes the URI; the result is then passed back through setImageDrawable to be
		// wrapped and styled.
		super.setImageURI(uri);
		setImageDrawable(getDrawable());
	}

	/**
	 * 设置改变背景
	 * 
	 * @param mutate
	 */
	public void setMutateBackground(boolean mutate) {
		if (mutateBackground == mutate) {
			return;
		}

		mutateBackground = mutate;
		updateBackground(true);
		invalidate();
	}

	/**
	 * 是否是椭圆
	 * 
	 * @param oval
	 */
	public void setOval(boolean oval) {
		// There is no equality check here, so every call reapplies and redraws.
		this.oval = oval;
		refreshDrawable();
		updateBackground(false);
		invalidate();
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		assert scaleType != null;

		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;

			// MATRIX keeps its own type on super; every other type is set as FIT_XY.
			switch (scaleType) {
			case CENTER:
			case CENTER_CROP:
			case CENTER_INSIDE:
			case FIT_CENTER:
			case FIT_START:
			case FIT_END:
			case FIT_XY:
				super.setScaleType(ScaleType.FIT_XY);
				break;
			default:
				super.setScaleType(scaleType);
				break;
			}

			refreshDrawable();
			updateBackground(false);
			invalidate();
		}
	}

}
