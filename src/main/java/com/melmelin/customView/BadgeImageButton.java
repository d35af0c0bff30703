/*
 * An ImageButton that paints a filled rounded-rectangle count badge over its image, can force a
 * square size, and can clip its image to an oval. Constructors take colours, text size, padding,
 * edge offsets and a shape type from styled attributes or from arguments, convert dp to pixels,
 * then initCanvasPaints builds the text and badge Paints that onDraw uses. setBadgeNumb stores the
 * count as text, and onDraw draws the badge only when that text is not "0". drawableStateChanged
 * re-runs changeImageDrawable, which swaps in an oval-clipped bitmap copy when rounded is set.
 */
package com.melmelin.customView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageButton;

import com.melmelin.R;
import com.melmelin.helpers.FontsManager;

public class BadgeImageButton extends ImageButton {

	/**
	 * onDraw checks only the sign of each offset: negative pins the badge to the left or top edge,
	 * positive to the right or bottom edge, and zero places it at the top right inside the
	 * padding.
	 */
	public int badgeColor, badgeTextColor, badgeOffsetX, badgeOffsetY;
	public float badgeTextSize = 0, badgePadding;
	/**
	 * The count is kept as text; while it equals "0", onDraw skips the badge, so a zero count
	 * hides it.
	 */
	public String badgeNumb = "0";
	/**
	 * Corner radii for drawRoundRect; both are set to the text size in pixels.
	 */
	public Point badgeRadiusSize;
	/**
	 * rounded clips the image to an oval in changeImageDrawable; square makes onMeasure force the
	 * height to equal the width.
	 */
	public boolean rounded = false, square = false;
	public Paint textPaint, badgePaint;
	Rect btnBounds = new Rect();
	/**
	 * Reused on every onDraw so the draw pass allocates no new rectangles.
	 */
	Rect textBounds = new Rect();
	RectF badgeRect = new RectF();

	public BadgeImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeImageButton, 0, 0);
		try {
			int rBadgeColor = a.getResourceId(R.styleable.BadgeImageButton_badgeColor, 0);
			// An unset colour attribute gives resource id 0, which is kept as colour 0;
			// initCanvasPaints reads 0 as "use the default".
			badgeColor = rBadgeColor == 0 ? 0 : getResources().getColor(rBadgeColor);
			int rTextColor = a.getResourceId(R.styleable.BadgeImageButton_badgeTextColor, 0);
			badgeTextColor = rTextColor == 0 ? 0 : getResources().getColor(rTextColor);
			// Text size and padding are read as plain integers in dp and scaled to pixels, e.g. 10
			// at densityDpi 320 becomes 20 px.
			int textSize = a.getInt(R.styleable.BadgeImageButton_badgeTextSize, 0);
			badgeTextSize = convertDpToPixel(textSize, context);
			int padding = a.getInt(R.styleable.BadgeImageButton_badgePadding, 0);
			badgePadding = convertDpToPixel(padding, context);
			badgeOffsetX = a.getInt(R.styleable.BadgeImageButton_badgeOffsetX, 0);
			badgeOffsetY = a.getInt(R.styleable.BadgeImageButton_badgeOffsetY, 0);
			badgeNumb = "0";
			int sizeH = (int) convertDpToPixel(textSize, context);
			int sizeW = (int) convertDpToPixel(textSize, context);
			badgeRadiusSize = new Point(sizeW, sizeH);
			// 1 means rounded only, 2 means square only, 3 means both, and any other value means
			// neither.
			int type = a.getInt(R.styleable.BadgeImageButton_squareOroval, 0);
			switch (type) {
				case 1:
					rounded = true;
					square = false;
					break;
				case 2:
					rounded = false;
					square = true;
					break;
				case 3:
					rounded = true;
					square = true;
					break;
				default:
					rounded = false;
					square = false;
			}
			initCanvasPaints();
		} finally {
			// Recycling in finally releases the TypedArray even if a lookup above throws.
			a.recycle();
		}
	}

	public BadgeImageButton(Context context, boolean rounded, boolean square) {
		super(context);
		this.rounded = rounded;
		this.square = square;
	}

	/**
	 * Reads no styled attributes, so colours and text size stay 0 and the corner radii are 0 by 0.
	 */
	public BadgeImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		badgeRadiusSize = new Point();
		initCanvasPaints();
	}

	/**
	 * padding is stored as given, in pixels, while textSize is converted from dp.
	 */
	public BadgeImageButton(Context context, int colorBtn, int textColor, int textSize, float padding, boolean rounded, boolean square) {
		super(context);
		badgeColor = colorBtn;
		badgeTextColor = textColor;
		badgeTextSize = convertDpToPixel(textSize, context);
		int sizeH = (int) convertDpToPixel(textSize, context);
		int sizeW = (int) convertDpToPixel(textSize, context);
		badgeRadiusSize = new Point(sizeW, sizeH);
		this.rounded = rounded;
		this.square = square;
		badgePadding = padding;
		initCanvasPaints();
	}

	/**
	 * densityDpi / 160 is the dp scale factor: at 480 dpi it is 3, so 12 dp becomes 36 px.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.densityDpi / 160f * dp;
	}

	/**
	 * Returns a new bitmap of the input's size: an oval is drawn to fill it, then SRC_IN draws the
	 * source only where the oval has coverage, so the corners outside the oval stay transparent.
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xffff0000;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// Clears the output to fully transparent so that only the oval gives SRC_IN any coverage.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawOval(rectF, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Wrapping with the view's Resources lets BitmapDrawable scale the bitmap for the screen
		// density.
		Drawable d = new BitmapDrawable(getResources(), bm);
		super.setImageDrawable(d);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageDrawable(getResources().getDrawable(resId));
	}

	@Override
	protected boolean verifyDrawable(Drawable dr) {
		return super.verifyDrawable(dr);
	}

	/**
	 * Acts only when rounded is set and the drawable is non-null; a PictureDrawable is left as it
	 * is.
	 */
	public void changeImageDrawable(Drawable drawable) {
		if (rounded) {
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
					super.setImageDrawable(new BitmapDrawable(getResources(), getRoundedBitmap(bm)));
				} else if (!(drawable instanceof PictureDrawable)) {
					// Render other drawables into a bitmap so they can be rounded
					int width = getMeasuredWidth();
					int height = getMeasuredHeight();
					// Other drawables are drawn to fill the view's measured size, then clipped the
					// same way as a bitmap drawable.
					Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);

					drawable.setBounds(0, 0, width, height);
					drawable.draw(canvas);
					super.setImageDrawable(new BitmapDrawable(getResources(), getRoundedBitmap(bitmap)));
				}
			}
		}
	}

	private void initCanvasPaints() {
		textPaint = new Paint(Paint.HINTING_OFF);
		// A colour or size of 0 means unset, so the text falls back to white and 12 px.
		textPaint.setColor(badgeTextColor == 0 ? Color.WHITE : badgeTextColor);
		textPaint.setTextSize(badgeTextSize == 0 ? 12 : badgeTextSize);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setLinearText(true);
		textPaint.setAntiAlias(true);
		// isInEditMode is true in the layout editor preview, where the custom typeface is not
		// applied.
		if (!isInEditMode()) {
			FontsManager.setLightTypeface(textPaint);
		}
		badgePaint = new Paint(Paint.HINTING_OFF);
		// An unset badge colour stays 0, which is a fully transparent fill.
		badgePaint.setColor(badgeColor == 0 ? 0 : badgeColor);
		badgePaint.setStyle(Paint.Style.FILL);
		badgePaint.setAntiAlias(true);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures both axes with the width spec, then forces the height to the measured width, so
		// 120 px wide becomes 120 by 120.
		if (square) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
			int width = getMeasuredWidth();
			setMeasuredDimension(width, width);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Re-clips the current drawable after each state change, such as pressed or focused, while
		// rounded is set.
		changeImageDrawable(getDrawable());

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!badgeNumb.equals("0")) {
			int width = getWidth();
			int height = getHeight();
			// The badge is sized from the text's glyph box, so longer counts give wider badges.
			textPaint.getTextBounds(badgeNumb, 0, badgeNumb.length(), textBounds);
			// Provisional text position; it sets the badge's left edge in the zero-offset case,
			// and both values are recomputed from badgeRect below.
			int posX = (int) (width - textBounds.width() - textBounds.height() - badgePadding);
			int posY = (int) (textBounds.height() * 1.75 + badgePadding);

			int destX = textBounds.width();
			int destY = (int) (textBounds.height() * 1.75);

			int badgePosX;
			if (badgeOffsetX < 0) {
				badgePosX = 0;

			} else if (badgeOffsetX > 0) {
				badgePosX = width - textBounds.width();
				destX = width;

			} else {
				// Zero offset, worked through: width 100, text 10 by 8, padding 4 gives posX 78
				// and a badge spanning x 70 to 96 and y 4 to 24.
				destX = (int) (getWidth() - badgePadding);
				badgePosX = posX - textBounds.height();
			}
			int badgePosY;
			if (badgeOffsetY < 0) {
				// A negative Y offset keeps the padding at the top, with the bottom at 1.75 text
				// heights.
				badgePosY = (int) badgePadding;

			} else if (badgeOffsetY > 0) {
				badgePosY = height - textBounds.height();
				destY = height;

			} else {
				badgePosY = (int) badgePadding;
				destY = (int) (textBounds.height() * 2.5f + badgePadding);
			}
			badgeRect.set(badgePosX, badgePosY, destX, destY);
			// The text is centred in the badge, wherever the offsets put it.
			posX = (int) (badgeRect.centerX() - textBounds.width() / 2f);
			posY = (int) (badgeRect.centerY() + textBounds.height() / 2f);

			// The fill is drawn first so the text paints over it.
			canvas.drawRoundRect(badgeRect, badgeRadiusSize.x, badgeRadiusSize.y, badgePaint);
			canvas.drawText(badgeNumb, posX, posY, textPaint);
		}
	}

	/**
	 * Parses the stored text, so it returns the last value given to setBadgeNumb.
	 */
	public int getBadgeNumb() {
		return Integer.parseInt(badgeNumb);
	}

	/**
	 * Relayouts the parent and this view and invalidates so onDraw shows the new count;
	 * getParent() is used, so the view must be attached first.
	 */
	public void setBadgeNumb(int badgeNumb) {
		this.badgeNumb = String.valueOf(badgeNumb);
		getParent().requestLayout();
		invalidate();
		requestLayout();
	}

}
