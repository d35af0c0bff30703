/*
 * Feeds a RecyclerView of a child's moments. Position 0 is a header with the child's round avatar
 * and a title containing the first name; every later position is a row of up to three journal
 * entries from mChildMomentsItems. getItemViewType picks the header type only for position 0,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the header or
 * the row's slots, offsetting row positions by one to skip the header. Each filled slot shows the
 * entry's cached image, a note's caption and the child's age at the entry from getMonthFromEntry,
 * and tapping it opens the entry in DaysViewActivity.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.activity.DaysViewActivity;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ChildMomentsAdapter extends RecyclerView.Adapter
{
    private static final String TAG = "ChildMomentsAdapter";

    private static final int TYPE_HEADER = 1;

    private static final int TYPE_ITEM = 0;

    /**
     * Slot count per row; each Entry[] in the list must hold at most this many, because the
     * holder's slot arrays have exactly this length.
     */
    public static final int MAX_ITEM_PER_SECTION = 3;

    private MaterialDesignActivity mMaterialDesignActivity;

    private Child mChild;

    /**
     * One array per row; the list index is the adapter position minus one.
     */
    private ArrayList<Entry[]> mChildMomentsItems;

    public ChildMomentsAdapter(MaterialDesignActivity materialDesignActivity, Child child, ArrayList<Entry[]> childMomentsItems)
    {
        mMaterialDesignActivity = materialDesignActivity;
        mChild = child;
        mChildMomentsItems = childMomentsItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_ITEM)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_moments, parent, false);
            return new VHItem(v);
        }
        else if (viewType == TYPE_HEADER)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_moments_header, parent, false);
            return new VHHeader(v);
        }

        // Any view type other than these two is rejected with an exception.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof VHItem)
        {
            VHItem item = (VHItem) holder;
            final Entry[] entry = getChildMomentsItem(position);

            int index = 0;

            // Reset every slot before binding the entries of this row
            for (index = 0; index < MAX_ITEM_PER_SECTION; index++)
            {
                // All three slots are cleared first because a recycled holder may still show
                // entries from a longer row; slots past entry.length stay hidden.
                item.mEntry[index] = null;
                item.mLayouts[index].setVisibility(View.GONE);
                item.mText[index].setText("");
                item.mText[index].setVisibility(View.GONE);
                item.mPhotos[index].mImageView.setImageBitmap(null);
            }

            // Fills slots 0 to entry.length - 1; an array longer than MAX_ITEM_PER_SECTION would
            // index past the holder's arrays and throw.
            for (index = 0; index <= entry.length - 1; index++)
            {
                item.mEntry[index] = entry[index];

                // Notes show their caption text along with the large image; other entries show
                // only the small image.
                if (entry[index].isNote())
                {
                    item.mText[index].setText(entry[index].caption);
                    item.mText[index].setVisibility(View.VISIBLE);

                    // The image URL is stored as the image view's tag.
                    item.mPhotos[index].mImageView.setTag(item.mEntry[index].blobLarge);
                    // With OFFLINE, Picasso uses only cached images, so the download icon stays as
                    // the placeholder when nothing is cached.
                    Picasso.with(mMaterialDesignActivity).load(item.mEntry[index].blobLarge).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_download).into(item.mPhotos[index].mImageView);
                }
                else
                {
                    item.mPhotos[index].mImageView.setTag(item.mEntry[index].blobSmall2);
                    Picasso.with(mMaterialDesignActivity).load(item.mEntry[index].blobSmall2).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_download).into(item.mPhotos[index].mImageView);
                }

                // Each slot's caption is the child's age when the entry was made.
                item.mCaptions[index].setText(getMonthFromEntry(mMaterialDesignActivity, mChild, entry[index]));

                // The listener needs a final copy, so each slot's listener is bound to its own
                // entry.
                final Entry entryRef = entry[index];

                item.mLayouts[index].setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (entryRef != null)
                        {
                            Intent intent = new Intent(mMaterialDesignActivity, DaysViewActivity.class);
                            // The detail screen is reached through this action, with the journal
                            // id and entry id passed as extras.
                            intent.setAction("com.melmelin.ACTION_OPEN_DETAIL");
                            intent.putExtra("journalID", entryRef.journalId);
                            intent.putExtra("entryID", entryRef.id);
                            mMaterialDesignActivity.startActivity(intent);
                        }
                    }
                });

                item.mLayouts[index].setVisibility(View.VISIBLE);
            }
        }
        else if (holder instanceof VHHeader)
        {
            VHHeader header = (VHHeader) holder;

            // Fill up the space covered by the toolbar
            mMaterialDesignActivity.setViewToToolbarHeight(header.itemView, R.id.childMoments_toolbar_space);

            // Load the avatar image
            if (mChild.avatarLarge != null && !mChild.avatarLarge.isEmpty())
            {
                // The avatar is loaded only when a large avatar URL is set; it is resized to the
                // icon dimension and cropped to a circle.
                Picasso.with(mMaterialDesignActivity).load(mChild.avatarLarge).
                        resizeDimen(R.dimen.recent_fragment_user_icon_size, R.dimen.recent_fragment_user_icon_size).
                        transform(new CircleImageTransformation()).
                        into(header.mChildAvatar);
            }

            // Set header title text
            header.mTitleTextView.setText(String.format(mMaterialDesignActivity.getResources().getString(R.string.moments_title_children_detail_fragment), mChild.firstName));
        }
    }

    /**
     * Turns the child's date of birth, parsed as yyyy-MM-dd, and the entry's time into an age
     * label: months before birth, months up to 18, and whole or half years after that.
     */
    private static String getMonthFromEntry(Context context, Child child, Entry entry)
    {
        String dobString = child.dob;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try
        {
            Date dob = sdf.parse(dobString);

            // Only full years and months count, so 2 months and 29 days gives 2.
            Period periodSinceBirth = new Period(dob.getTime(), entry.getTime(), PeriodType.yearMonthDay());
            int monthsSinceBirth = periodSinceBirth.getYears() * 12 + periodSinceBirth.getMonths();
            Resources resources = context.getResources();

            if (monthsSinceBirth < 0)
            {
                // Entries before birth use the negated count, so -3 gives the months_before_born
                // text for 3.
                return resources.getQuantityString(R.plurals.months_before_born, -monthsSinceBirth, -monthsSinceBirth);
            }
            // first 18 months have monthly division
            else if (monthsSinceBirth < 18)
            {
                return resources.getQuantityString(R.plurals.age_in_months, monthsSinceBirth, monthsSinceBirth);
            }
            else
            {
                // After 18 months, uniform division of bi-yearly and year
                int years = monthsSinceBirth / 12;
                // Worked cases: 31 months is 2 years 7 months, shown as 2½; 21 months (1 year 9)
                // rounds up to 2; 26 months (2 years 2) shows 2.
                int months = monthsSinceBirth % 12;

                if (months < 4)
                {
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years));
                }
                else if (months < 9)
                {
                    // fromHtml turns the entity into the ½ character, which is appended to the
                    // year number.
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years) + Html.fromHtml("&frac12;"));
                }
                else
                {
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years + 1));
                }
            }
        }
        catch (ParseException e)
        {
            // A date of birth that does not parse is logged, and the empty string below is
            // returned.
            EventLog.logException(e);
        }

        return "";
    }

    @Override
    public int getItemCount()
    {
        return mChildMomentsItems.size() + 1; // + 1 to account for the header
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isPositionHeader(position))
        {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    private Entry[] getChildMomentsItem(int position)
    {
        // For example, adapter position 1 reads list index 0.
        return mChildMomentsItems.get(position - 1); // - 1 to account for header item
    }

    private boolean isPositionHeader(int position)
    {
        return position == 0;
    }

    private class VHItem extends RecyclerView.ViewHolder
    {
        /**
         * Entries currently bound to the three slots; null where a slot is unused.
         */
        private Entry[] mEntry = new Entry[MAX_ITEM_PER_SECTION];
        private RelativeLayout[] mLayouts = new RelativeLayout[MAX_ITEM_PER_SECTION];
        private TextView[] mText = new TextView[MAX_ITEM_PER_SECTION];
        /**
         * Each photo slot wraps its ImageView in a CacheHolder.
         */
        private CacheHolder[] mPhotos = new CacheHolder[MAX_ITEM_PER_SECTION];
        private TextView[] mCaptions = new TextView[MAX_ITEM_PER_SECTION];

        private LinearLayout mParentLayout;

        private VHItem(View itemView)
        {
            super(itemView);

            mParentLayout = (LinearLayout) itemView.findViewById(R.id.childMomentsItem_layout_parent);

            // Child 1
            mLayouts[0] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout1);
            // Child 2
            mLayouts[1] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout2);
            // Child 3
            mLayouts[2] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout3);
            // Text for each child
            mText[0] = (TextView) itemView.findViewById(R.id.childMomentsItem_text1);
            mText[1] = (TextView) itemView.findViewById(R.id.childMomentsItem_text2);
            mText[2] = (TextView) itemView.findViewById(R.id.childMomentsItem_text3);
            // Photo for each child
            mPhotos[0] = new CacheHolder();
            mPhotos[0].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo1);
            mPhotos[1] = new CacheHolder();
            mPhotos[1].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo2);
            mPhotos[2] = new CacheHolder();
            mPhotos[2].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo3);
            // Caption for each child
            mCaptions[0] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption1);
            mCaptions[1] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption2);
            mCaptions[2] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption3);
        }
    }

    private class VHHeader extends RecyclerView.ViewHolder
    {
        private ImageView mChildAvatar;

        private TextView mTitleTextView;

        private VHHeader(View itemView)
        {
            super(itemView);

            // Child Avatar
            mChildAvatar = (ImageView) itemView.findViewById(R.id.childMoments_avatar_imageView);
            // Title
            mTitleTextView = (TextView) itemView.findViewById(R.id.childMoments_title_textView);
        }
    }
}
