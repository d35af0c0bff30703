/*
 * Builds one non-clickable list row that shows up to three photo entries of a child, each
 * captioned with the child's age when the entry was taken. The constructor keeps only entries with
 * a large image key, precomputes their captions and the row height for each panel count. getView
 * reuses or inflates the row, picks a random number of panels and a random starting slot, and
 * hands each shown photo to the CacheLoader. Captions are indexed by entry order and panels by
 * slot, so the two are matched through indexOf.
 */
package com.melmelin.customView;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.adapters.CancelFlag;
import com.melmelin.adapters.DelegatingListAdapter;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.Str;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ChildPhotoCollageEntryListViewItem
        implements DelegatingListAdapter.Handler {
    private static CancelFlag alreadyCancelledFlag = new CancelFlag(false);

    /**
     * Holds the three panels' views of one inflated row; index i of every array belongs to the
     * same panel. The CacheHolders are created here because getView only fills in their image
     * views.
     */
    public static class ViewHolder {
        public LinearLayout parentLayout;
        public Entry[] entry = new Entry[3];
        public ImageView[] progress = new ImageView[3];
        public CacheHolder[] photo = new CacheHolder[3];
        public TextView[] caption = new TextView[3];
        public RelativeLayout[] layout = new RelativeLayout[3];

        public ViewHolder() {
            photo[0] = new CacheHolder();
            photo[1] = new CacheHolder();
            photo[2] = new CacheHolder();
        }
    }

    Activity mContext;
    View.OnClickListener mViewListener;
    Child mChild;
    Random mRnd = new Random();
    /**
     * Age captions in the order of mEntries; starts as empty strings so unused slots stay empty.
     */
    String[] mMonths = {"", "", ""};
    ArrayList<Entry> mEntries = new ArrayList<Entry>();
    CacheLoader mCacheLoader;
    /**
     * Row height in pixels indexed by panel count, so index 0 gives a zero-height row when there
     * are no entries.
     */
    int[] mPx;

    public ChildPhotoCollageEntryListViewItem(Activity context, Entry entry1, Entry entry2, Entry entry3,
                                              Child child, View.OnClickListener viewListener) {
        mContext = context;
        // Entries without a large image key are dropped, so at most three entries are kept, in
        // argument order, and each has one.
        if (entry1 != null && Str.isNotEmpty(entry1.blobLarge)) mEntries.add(entry1);
        if (entry2 != null && Str.isNotEmpty(entry2.blobLarge)) mEntries.add(entry2);
        if (entry3 != null && Str.isNotEmpty(entry3.blobLarge)) mEntries.add(entry3);
        mChild = child;
        mViewListener = viewListener;
        mCacheLoader = new CacheLoader(context);
        int ix = 0;
        for (Entry entry : mEntries)
            mMonths[ix++] = getMonthFromEntry(mContext, child, entry);
        mPx = new int[4];
        mPx[0] = 0;
        mPx[1] = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350,
                mContext.getResources().getDisplayMetrics()); // 1 panel
        mPx[2] = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                mContext.getResources().getDisplayMetrics()); // 2 panels
        mPx[3] = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                mContext.getResources().getDisplayMetrics()); // 3 panels
    }


    /**
     * Under 18 months the age is a month count; otherwise the leftover months choose the form: 0
     * to 3 keep the year count, 4 to 8 add a half, 9 to 11 round up. So 30 months gives 2½ and 21
     * months gives 2. An unparsable birth date is logged and yields an empty string.
     */
    public static String getMonthFromEntry(Context context, Child child, Entry entry) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String age = "";
        try {
            Date birthday = dateFormat.parse(child.dob);
            // The years/months/days period type keeps the months field below 12, so years * 12 +
            // months is the total of whole months.
            Period period = new Period(birthday.getTime(), entry.getTime(), PeriodType.yearMonthDay());
            int nMonths = period.getYears() * 12 + period.getMonths();
            if (nMonths < 18) {
                age = context.getResources().getQuantityString(R.plurals.age_in_months, nMonths, nMonths);
            } else {
                int nYears = nMonths / 12;
                nMonths = nMonths % 12;
                if (nMonths < 4)
                    age = context.getResources().getString(R.string.age_in_years, String.valueOf(nYears));
                else if (nMonths < 9)
                    age = context.getResources().getString(R.string.age_in_years, String.valueOf(nYears) + Html.fromHtml("&frac12;"));
                else
                    age = context.getResources().getString(R.string.age_in_years, String.valueOf(nYears + 1));
            }
        } catch (final ParseException e) {
            EventLog.logException(e);
        }
        return age;
    }

    /**
     * Returns false so the row itself never takes list clicks; taps reach mViewListener through
     * the photo views.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation, view lookup and starting the spinners happen once per row view; later calls
        // reuse the holder stored as the view's tag.
        if (convertView == null) {
            final LayoutInflater inflater = UI.getLayoutInflater(mContext);
            convertView = inflater.inflate(R.layout.view_photo_collage_entry_view, null);

            final ViewHolder holder = new ViewHolder();

            holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.layout_parent);
            holder.layout[0] = (RelativeLayout) convertView.findViewById(R.id.layout1);
            holder.layout[1] = (RelativeLayout) convertView.findViewById(R.id.layout2);
            holder.layout[2] = (RelativeLayout) convertView.findViewById(R.id.layout3);

            // animate the loader
            holder.progress[0] = (ImageView) convertView.findViewById(R.id.image_progressBar1);
            holder.progress[0].startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_center));
            holder.progress[1] = (ImageView) convertView.findViewById(R.id.image_progressBar2);
            holder.progress[1].startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_center));
            holder.progress[2] = (ImageView) convertView.findViewById(R.id.image_progressBar3);
            holder.progress[2].startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_center));

            holder.photo[0].mImageView = (ImageView) convertView.findViewById(R.id.photo1);
            holder.photo[1].mImageView = (ImageView) convertView.findViewById(R.id.photo2);
            holder.photo[2].mImageView = (ImageView) convertView.findViewById(R.id.photo3);
            holder.caption[0] = (TextView) convertView.findViewById(R.id.caption1);
            holder.caption[1] = (TextView) convertView.findViewById(R.id.caption2);
            holder.caption[2] = (TextView) convertView.findViewById(R.id.caption3);

            convertView.setTag(holder);
        }

        // Random 1 to 3 panels, capped by the entry count; with no entries this is 0 and the row
        // gets height 0 from mPx[0].
        int nPanels = Math.min(mRnd.nextInt(3) + 1, mEntries.size());

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // start at a random panel so the entries rotate through positions
        int ix = mEntries.size() > 0 ? mRnd.nextInt(mEntries.size()) : 0;

        // A recycled row may still show a previous layout, so every panel starts hidden and
        // unassigned before this row's entries are placed.
        for (int i = 0; i < 3; i++) {
            holder.entry[i] = null;
            holder.layout[i].setVisibility(View.GONE);
        }

        holder.parentLayout.getLayoutParams().height = mPx[nPanels];

        // Entries go into consecutive slots from the random offset, wrapping at the entry count,
        // until nPanels are placed. Example: three entries, nPanels 2, offset 1 puts entry 0 in
        // slot 1 and entry 1 in slot 2, leaving slot 0 hidden.
        for (Entry entry : mEntries) {
            ix = ix % mEntries.size();
            holder.entry[ix] = entry;
            // The keyed tag carries the entry to the shared click listener; it is kept apart from
            // the plain tag set below.
            holder.photo[ix].mImageView.setTag(R.string.childPhotoCollageActivity_entry, entry);
            holder.photo[ix].mImageView.setOnClickListener(mViewListener);

            // Clears any bitmap left from a recycled row before the new image is requested.
            holder.photo[ix].mImageView.setImageBitmap(null);
            if (holder.entry[ix] == null || !Str.isNotEmpty(holder.entry[ix].blobLarge)) {
                holder.layout[ix].setVisibility(View.GONE);
            } else {
                // The plain tag and mPosition record which image key and row position this view
                // now holds before the load is requested.
                holder.photo[ix].mImageView.setTag(holder.entry[ix].blobLarge);
                holder.photo[ix].mPosition = position;
                // The slot index can differ from the entry's index, so the caption is looked up by
                // the entry's place in mEntries.
                holder.caption[ix].setText(mMonths[mEntries.indexOf(entry)]);
                mCacheLoader.load(holder.entry[ix].blobLarge, position, holder.photo[ix]);
                holder.layout[ix].setVisibility(View.VISIBLE);
            }

            ix++;
            if (--nPanels <= 0) break;
        }

        for (int i = 0; i < 3; i++)
            holder.progress[i].requestLayout();

        return convertView;
    }

    private String getMonths(long timestamp) {
        return "";
    }
}
