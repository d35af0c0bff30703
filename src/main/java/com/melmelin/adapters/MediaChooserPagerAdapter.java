/*
 * Runs a full-screen pager over the grid adapter's content items, showing a zoomable image or a
 * video on each page. instantiateItem reuses a view from the recycle stack or inflates one, and
 * onSetupView fills it from getSrcItem. destroyItem stops any video on the page and pushes its
 * view back onto the stack. When scrolling settles, the page shown is highlighted and scrolled to
 * in the grid, and a video page starts playing. onPrepared also starts a video whose page is
 * current, and onError stops a page from playing. A single MediaController and a single current
 * video view are shared by all pages.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melmelin.R;
import com.melmelin.customView.PagerVideoView;
import com.melmelin.fragment.MediaChooserFragment;

import java.util.Stack;

/**
 * adapter to handle pager view for different contents, just scrollable imageviews and videos
 * for the moment
 */
public class MediaChooserPagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener, PagerVideoView.PagerVideoViewListener {

    /**
     * Holds page views that destroyItem removed; instantiateItem pops one before inflating a new
     * view.
     */
    private Stack<View> mRecycleStack = new Stack<View>();
    /**
     * One controller, re-anchored to whichever video plays; mVideoView is the last video passed to
     * playVideo and is stopped before another one starts.
     */
    MediaController mMediaController = null;
    PagerVideoView mVideoView = null;
    private ViewPager mViewPager;
    private MediaChooserFragment mFragment;
    private RecyclerView mListView;
    private MediaChooserAdapter mGridAdapter;
    private Context baseContext;

    /**
     * construct pager adapter
     *
     * @param viewPager pager for this thing
     * @param fragment  owning fragment
     * @param listView  for whole screen, to handle scroll of grid and header
     * @param adapter   for grid
     */
    public MediaChooserPagerAdapter(ViewPager viewPager,
                                    MediaChooserFragment fragment,
                                    RecyclerView listView,
                                    MediaChooserAdapter adapter) {
        mViewPager = viewPager;
        mFragment = fragment;
        mListView = listView;
        mGridAdapter = adapter;
        baseContext = mFragment.getActivity().getApplicationContext();
        mMediaController = new MediaController(mFragment.getActivity());
        // Registers itself so that onPageScrollStateChanged drives the grid highlight and
        // autoplay.
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        // Counts content items only, without headers; the matching grid row is the page position
        // plus mData.headers.
        return mGridAdapter.getContentItemCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ViewPager viewPager = (ViewPager) container;
        View view = null;
        // A reused view keeps its Holder tag; onSetupView overwrites every field it relies on.
        if (mRecycleStack.isEmpty()) {
            LayoutInflater inflater =
                    (LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.view_media_chooser_view_pager, null);
        } else {
            view = mRecycleStack.pop();
        }
        onSetupView(view, position);
        viewPager.addView(view);
        return view;
    }

    protected void onSetupView(View view, int position) {
        // The holder is created on the first setup and kept in the view's tag. The video view is
        // tagged too, so the video callbacks can find their page.
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder();
            holder.zoomAbleImageView =
                    (SubsamplingScaleImageView) view.findViewById(R.id.image_ZoomAbleImageView_media_chooser);
            holder.videoView = (PagerVideoView) view.findViewById(R.id.video_videoView_media_chooser);
            view.setTag(holder);
            holder.videoView.setTag(holder);
        }
        holder.mPosition = position;
        // Reset on each setup because a recycled page may carry an earlier playback error.
        holder.mCanPlay = true;
        // holder.mData is passed to getSrcItem for this position; type, fileName, position,
        // headers and id are read from it later.
        mGridAdapter.getSrcItem(position, holder.mData);

        if (MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE == holder.mData.type) {
            holder.zoomAbleImageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.zoomAbleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
            holder.zoomAbleImageView.setMinimumTileDpi(160);
            holder.zoomAbleImageView.setImage(ImageSource.uri(holder.mData.fileName));
        } else if (MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == holder.mData.type) {
            // Video pages hide the image view and load the file; this adapter receives the
            // prepared and error callbacks.
            holder.zoomAbleImageView.setVisibility(View.INVISIBLE);
            holder.videoView.setVisibility(View.VISIBLE);
            holder.videoView.setListener(this);
            holder.videoView.setVideoPath(holder.mData.fileName);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        Holder holder = (Holder) view.getTag();
        // Stops the page's video so a removed page does not keep playing before its view is
        // reused.
        if (null != holder.videoView) {
            holder.videoView.stopPlayback();
        }
        viewPager.removeView(view);
        mRecycleStack.push(view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the ViewPager idle state, so this runs only when a scroll has settled.
        if (state == 0) {
            Holder h = null;
            int offset = 0;
            int position = mViewPager.getCurrentItem();
            for (int ix = 0; ix < mViewPager.getChildCount(); ix++) {
                View child = mViewPager.getChildAt(ix);
                if (child != null) {
                    h = (Holder) child.getTag();
                    if (h != null && h.mData.position == position) {
                        // Converts a pager position to a grid row: page 5 with 2 headers before it
                        // becomes grid row 7.
                        offset = h.mData.position + h.mData.headers;
                        break;
                    }
                }
            }
            if (h != null) {
                // Records the id so the grid row draws its border when redrawn, then scrolls the
                // grid to that row.
                MediaChooserHolder.highlight(h.mData.id);
                mListView.getAdapter().notifyItemChanged(offset);
                mListView.scrollToPosition(offset);
                if (MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO == h.mData.type) {
                    playVideo(h);
                }
            }
        }
    }

    /**
     * Stops the video that was playing, if any, and remembers the new one even when it cannot
     * play.
     */
    private void playVideo(Holder holder) {
        if ((mVideoView != null) && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
        mVideoView = holder.videoView;
        // A page that reported an error is not started.
        if (holder.mCanPlay) {
            mMediaController.setAnchorView(holder.videoView);
            holder.videoView.setMediaController(mMediaController);
            holder.videoView.start();
        }
    }

    @Override
    public void onError(PagerVideoView pv, int what, int extra) {
        Holder holder = (Holder) pv.getTag();
        holder.mCanPlay = false;
    }

    @Override
    public void onPrepared(PagerVideoView pv) {
        Holder holder = (Holder) pv.getTag();
        // Auto play after preparing
        if (mViewPager.getCurrentItem() == holder.mPosition) {
            playVideo(holder);
        }
    }

    /**
     * Per-page state kept in the page view's tag: its views, pager position, playability and media
     * fields.
     */
    private class Holder {
        public SubsamplingScaleImageView zoomAbleImageView;
        public PagerVideoView videoView;
        int mPosition;
        public boolean mCanPlay = true;
        public MediaCursorHolder mData = new MediaCursorHolder();
    }
}
