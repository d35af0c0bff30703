/*
 * Trims a video range with three draggable thumbs drawn over a GridView: begin, end and a playback
 * track. A touch picks the nearest thumb and moves it within that thumb's limits. Moving begin or
 * end also caps the gap between them at Application.getVideoUploadLength(). Begin and end changes
 * reach the listener while dragging, but a track change is reported only on release, cancel or a
 * second finger.
 */
package com.melmelin.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.melmelin.R;
import com.melmelin.global.Application;

public class VideoEditBar extends GridView
{
	/**
	 * init links begin and end as each other's neighbours, and the track thumb receives both when
	 * it is constructed.
	 */
	public VideoEditThumb mBeg;
	public VideoEditThumb mEnd;
	public VideoEditThumb mTrk;
	/**
	 * Holds the thumb being dragged; it is set on ACTION_DOWN and cleared on up, cancel or
	 * multi-touch.
	 */
	public VideoEditThumb mCur = null;

	Drawable mClipDrawable;
	Rect mClipRect = new Rect();

	Context mContext;

	// Listener
	VideoEditBarListener mListener = null;
	
	public VideoEditBar(Context context) 
	{
		super(context);
		init(context);
	}

	public VideoEditBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VideoEditBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void init(Context context) {

		mContext = context;

		mBeg = new VideoEditThumb(getResources().getDrawable(R.drawable.left_thumb));
		mEnd = new VideoEditThumb(getResources().getDrawable(R.drawable.right_thumb));
		mTrk = new VideoEditThumb(getResources().getDrawable(R.drawable.thumb), mBeg, mEnd);

		mBeg.mLeftOf = mEnd;		
		mBeg.mAlign = VideoEditThumb.Align.LEFT;

		mEnd.mRightOf = mBeg;
		mEnd.mAlign = VideoEditThumb.Align.RIGHT;

		mClipDrawable = getResources().getDrawable(R.drawable.video_edit_bar_clip_rect);
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		// Draw background
		super.draw(canvas);

		// Draw clip rect
		mClipRect.top = getPaddingTop();
		// The shaded clip spans horizontally from the begin thumb to the end thumb, and the thumbs
		// are painted after it so they sit on top.
		mClipRect.bottom = getMeasuredHeight() - getPaddingBottom();
		mClipRect.left = (int) mBeg.mPos;
		mClipRect.right = (int) mEnd.mPos;

		mClipDrawable.setBounds(mClipRect);
		mClipDrawable.draw(canvas);

		// Draw thumbs
		mTrk.draw(canvas);
		mBeg.draw(canvas);
		mEnd.draw(canvas);
	}

	/**
	 * Uses <= so a tie goes to the later check: track wins over end, and end over begin. For
	 * example, with pos 100, begin at 90 and track at 110, both distances are 10, so track is
	 * picked.
	 */
	private VideoEditThumb getClosestThumb(float pos) {

		float mindist = (float)(getMeasuredWidth()+25+getPaddingLeft()+getPaddingRight());
		float dist;
		VideoEditThumb rthumb=null;

		dist = Math.abs(pos-mBeg.mPos);
		if (dist<=mindist) {
			mindist = dist;
			rthumb = mBeg;
		}

		dist = Math.abs(pos-mEnd.mPos);
		if (dist<=mindist) {
			mindist = dist;
			rthumb = mEnd;
		}

		dist = Math.abs(pos-mTrk.mPos);
		if (dist<=mindist) {
			mindist = dist;
			rthumb = mTrk;
		}

		return rthumb;
	}

	@Override
	protected void onMeasure(int wspec, int hspec) {
		super.onMeasure(wspec, hspec);

		// Thumb sizes
		float w = getMeasuredWidth();
		float h = getMeasuredHeight();

		mBeg.setBounds(0, w, 50, h, getPaddingLeft(), getPaddingRight());
		mEnd.setBounds(0, w, 50, h, getPaddingLeft(), getPaddingRight());
		mTrk.setBounds(0, w, 25, h, getPaddingLeft(), getPaddingRight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		float pos = event.getX();
		int act = event.getAction();

		// Single touch
		if (event.getPointerCount()<2) {

			// Pick the closest thumb on down
			if (act==MotionEvent.ACTION_DOWN) {

				mCur = getClosestThumb(pos);
				mCur.calcBounds();
			}

			// Update track
			if (act==MotionEvent.ACTION_CANCEL || act==MotionEvent.ACTION_UP) {

				// Done updating
				mCur = null;
				
				// Only notify position when track thumb has changed
				if (mListener!=null && mTrk.updated()) {
					mListener.onTrackChanged(this, (int)mTrk.mVal, true);
					mTrk.updated(false);
				}
			}

			// Update position
			if (mCur!=null) {

				// The raw x is stepped, then clamped into [mLimitMin, mLimitMax]. Only begin and
				// end moves go through checkThumbsRange, so dragging the track never changes the
				// range.
				float newpos = mCur.asStep(pos);

				if(newpos<mCur.mLimitMin){
					mCur.setPos(mCur.mLimitMin, true);

					if (mCur!=mTrk) {	
						checkThumbsRange();
					}

					invalidate();	
				}else if(newpos>mCur.mLimitMax){
					mCur.setPos(mCur.mLimitMax, true);

					if (mCur!=mTrk) {	
						checkThumbsRange();
					}

					invalidate();
				}else{
					mCur.setPos(newpos, true);

					if (mCur!=mTrk) {	
						checkThumbsRange();
					}

					invalidate();
				}

				if (mListener!=null) {

					if (mBeg.updated()) {
						mListener.onBeginChanged(this, (int)mBeg.mVal);
						mBeg.updated(false);
					}

					if (mEnd.updated()) {
						mListener.onEndChanged(this, (int)mEnd.mVal);
						mEnd.updated(false);
					}
				}
			}

			// Multi-touch
		}else{

			// Done track update
			mCur = null;

			// Only notify position when track thumb has changed
			if (mListener!=null && mTrk.updated()) {
				mListener.onTrackChanged(this, (int)mTrk.mVal, true);
				mTrk.updated(false);
			}
		}

		// Returning true consumes every event, so later moves keep arriving here instead of going
		// to the GridView's own handling.
		return true;
	}
	
	/**
	 * Keeps the range between the begin thumb and the end thumb within the
	 * allowed video upload length.
	 */
	public void checkThumbsRange(){
		
		// Example: begin is dragged to 20000 with end at 90000 and a cap of 60000, which gives a
		// delta of 10000, so end moves to 80000. Dragging end instead pushes begin forward by the
		// delta. The track bounds are rechecked afterward.
		if(mCur != null){
			float range = mEnd.mVal-mBeg.mVal;
			float maxRange = Application.getVideoUploadLength();
			
			if(range > maxRange){
				float delta = (range - maxRange);
				
				if(mCur == mBeg){
					mEnd.setVal(mEnd.mVal-delta, true);
					
				}else{
					mBeg.setVal(mBeg.mVal+delta, true);
				}
			}
			
			mTrk.checkBounds();
		}
	}

	Runnable mTrackUpdater = new Runnable()
	{
		@Override
		public void run() {
			invalidate();
		}
	};

	/**
	 * The redraw is posted through runOnUiThread, so this can be called off the UI thread; the
	 * context must be an Activity for the cast to succeed.
	 */
	public void setTrackPos(long trackms) {
		mTrk.setVal(trackms, false);

		((Activity)mContext).runOnUiThread(mTrackUpdater);
	}

	/**
	 * Resets the track to 0 and end to the smaller of max and the upload length, e.g. max 30000
	 * with a cap of 60000 puts end at 30000. It then reports begin or end if either changed.
	 */
	public void setMax(int max) {

		mBeg.setMax(max);
		mEnd.setMax(max);
		mTrk.setMax(max);

		mTrk.setVal(0,false);
		mEnd.setVal(Math.min(Application.getVideoUploadLength(), max), true);

		if (mListener!=null) {
			if (mBeg.updated()) {
				mListener.onBeginChanged(this, (int)mBeg.mVal);
				mBeg.updated(false);	
			}

			if (mEnd.updated()) {
				mListener.onEndChanged(this, (int)mEnd.mVal);
				mEnd.updated(false);
			}
		}
	}

	public void setListener(VideoEditBarListener listener) {

		mListener = listener;
	}
}
