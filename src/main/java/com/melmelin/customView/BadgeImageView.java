/*
 * An ImageView that paints a count badge in a filled rounded rectangle over its image, can keep
 * itself square, and can clip its image to an oval. Colours, text size, padding, edge offsets and
 * a shape type come from the BadgeImageButton styleable or from constructor arguments, with sizes
 * converted from dp; initCanvasPaints then builds the two Paints that onDraw uses. Setting a
 * bitmap or resource, and each drawable state change, runs changeImageDrawable, which swaps in an
 * oval-clipped copy when rounded is set. The count is stored as text and hidden while it is "0".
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
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.melmelin.R;
import com.melmelin.helpers.FontsManager;

public class BadgeImageView extends ImageView {

	/**
	 * Fields are private here, so the count can be changed only through setBadgeNumb.
	 */
	private int badgeColor, badgeTextColor, badgeOffsetX, badgeOffsetY;
	private float badgeTextSize = 0, badgePadding;
	/**
	 * A value of "0" hides the badge, because onDraw skips all drawing for it.
	 */
	private String badgeNumb = "0";
	/**
	 * Corner radii for drawRoundRect, both equal to the text size in pixels.
	 */
	private Point badgeRadiusSize;
	private boolean rounded = false, square = false;
	private Paint textPaint, badgePaint;
	Rect btnBounds = new Rect();
	Rect textBounds = new Rect();
	RectF badgeRect = new RectF();

	public BadgeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Uses the same styleable and attribute names as BadgeImageButton, so both views accept
		// the same XML attributes.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeImageButton, 0, 0);
		try {
			int rBadgeColor = a.getResourceId(R.styleable.BadgeImageButton_badgeColor, 0);
			// Resource id 0 means the attribute is unset; the colour is kept as 0 and
			// initCanvasPaints then picks its default.
			badgeColor = rBadgeColor == 0 ? 0 : getResources().getColor(rBadgeColor);
			int rTextColor = a.getResourceId(R.styleable.BadgeImageButton_badgeTextColor, 0);
			badgeTextColor = rTextColor == 0 ? 0 : getResources().getColor(rTextColor);
			int textSize = a.getInt(R.styleable.BadgeImageButton_badgeTextSize, 0);
			// Values are in dp and scaled by convertDpToPixel, e.g. 8 at densityDpi 240 becomes 12
			// px.
			badgeTextSize = convertDpToPixel(textSize, context);
			int padding = a.getInt(R.styleable.BadgeImageButton_badgePadding, 0);
			badgePadding = convertDpToPixel(padding, context);
			badgeOffsetX = a.getInt(R.styleable.BadgeImageButton_badgeOffsetX, 0);
			badgeOffsetY = a.getInt(R.styleable.BadgeImageButton_badgeOffsetY, 0);
			badgeNumb = "0";
			int sizeH = (int) convertDpToPixel(textSize, context);
			int sizeW = (int) convertDpToPixel(textSize, context);
			badgeRadiusSize = new Point(sizeW, sizeH);
			// Shape code: 1 rounded, 2 square, 3 both, anything else neither.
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
			// The TypedArray is recycled in finally, so it is released even if a lookup throws.
			a.recycle();
		}
	}

	public BadgeImageView(Context context, boolean rounded, boolean square) {
		super(context);
		this.rounded = rounded;
		this.square = square;
	}

	public BadgeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Reads no attributes, so the radii are 0 by 0 and the colours and text size stay 0.
		badgeRadiusSize = new Point(0, 0);
		initCanvasPaints();
	}

	/**
	 * padding is taken as pixels, while textSize is converted from dp.
	 */
	public BadgeImageView(Context context, int colorBtn, int textColor, int textSize, float padding, boolean rounded, boolean square) {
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

	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// A densityDpi of 160 is the dp baseline, so 12 dp at 320 dpi is 24 px.
		return metrics.densityDpi / 160f * dp;
	}

	/**
	 * Fills an oval the size of the bitmap, then SRC_IN keeps source pixels only inside it, so the
	 * corners come out transparent in the new bitmap.
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xffff0000;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawOval(rectF, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		Drawable d = new BitmapDrawable(getResources(), bm);
		super.setImageDrawable(d);
		// Unlike the button, setting an image here clips it at once instead of waiting for a state
		// change.
		changeImageDrawable(getDrawable());
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageDrawable(getResources().getDrawable(resId));
		changeImageDrawable(getDrawable());
	}

	@Override
	protected boolean verifyDrawable(Drawable dr) {
		return super.verifyDrawable(dr);
	}

	public void changeImageDrawable(Drawable drawable) {
		// Takes the bitmap by casting the drawable to BitmapDrawable, so only bitmap-backed
		// drawables pass through here.
		if (rounded && drawable != null) {
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
			super.setImageDrawable(new BitmapDrawable(getResources(), getRoundedBitmap(bm)));
		}
	}

	private void initCanvasPaints() {
		textPaint = new Paint(Paint.HINTING_OFF);
		textPaint.setColor(badgeTextColor == 0 ? Color.WHITE : badgeTextColor);
		// 0 means unset, so the text falls back to white at 12 px.
		textPaint.setTextSize(badgeTextSize == 0 ? 12 : badgeTextSize);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setLinearText(true);
		textPaint.setAntiAlias(true);
		// The typeface is applied even in the layout editor; here there is no isInEditMode check.
		FontsManager.setLightTypeface(textPaint);
		badgePaint = new Paint(Paint.HINTING_OFF);
		// An unset badge colour stays 0, which is a transparent fill.
		badgePaint.setColor(badgeColor == 0 ? 0 : badgeColor);
		badgePaint.setStyle(Paint.Style.FILL);
		badgePaint.setAntiAlias(true);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reuses the width spec for the height, then pins the height to the measured width, e.g.
		// 96 by 96.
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
		// Re-runs the clip after each state change while rounded is set.
		changeImageDrawable(getDrawable());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!badgeNumb.equals("0")) {
			int width = getWidth();
			int height = getHeight();
			textPaint.getTextBounds(badgeNumb, 0, badgeNumb.length(), textBounds);
			// Start position from text size and padding; with zero X offset it sets the badge's
			// left edge, and it is recomputed from badgeRect below.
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
				// Zero X offset example: width 200, text 20 by 10, padding 6 gives posX 164 and a
				// badge from x 154 to 194.
				destX = (int) (getWidth() - badgePadding);
				badgePosX = posX - textBounds.height();
			}
			int badgePosY;
			if (badgeOffsetY < 0) {
				badgePosY = (int) badgePadding;

			} else if (badgeOffsetY > 0) {
				// A positive Y offset puts the badge at the bottom, one text height tall.
				badgePosY = height - textBounds.height();
				destY = height;

			} else {
				badgePosY = (int) badgePadding;
				// Zero Y offset: the badge runs from the padding down to 2.5 text heights plus
				// padding, so text 10 high and padding 6 span y 6 to 31.
				destY = (int) (textBounds.height() * 2.5f + badgePadding);
			}
			badgeRect.set(badgePosX, badgePosY, destX, destY);
			// The text is centred in the badge, wherever the offsets put it.
			posX = (int) (badgeRect.centerX() - textBounds.width() / 2f);
			posY = (int) (badgeRect.centerY() + textBounds.height() / 2f);

			// The rounded fill is drawn before the text so the text stays visible on top.
			canvas.drawRoundRect(badgeRect, badgeRadiusSize.x, badgeRadiusSize.y, badgePaint);
			canvas.drawText(badgeNumb, posX, posY, textPaint);
		}
	}

	/**
	 * Returns the last value given to setBadgeNumb, parsed back from its stored text.
	 */
	public int getBadgeNumb() {
		return Integer.parseInt(badgeNumb);
	}

	/**
	 * Asks the parent and this view to relayout and redraws so the new count appears; the view
	 * must be attached, since getParent() is used.
	 */
	public void setBadgeNumb(int badgeNumb) {
		this.badgeNumb = String.valueOf(badgeNumb);
		getParent().requestLayout();
		invalidate();
		requestLayout();
	}

}
