/*
 * Shows a pet's moments in a RecyclerView: position 0 is a header with the pet's avatar and a
 * title, and each later position shows one array from the data list, its entries filling the row's
 * slots. The list index is the adapter position minus one, which is why getItemCount adds one for
 * the header. Each slot shows a locally cached image, a note text for notes, and the pet's age at
 * that entry from getMonthFromEntry. Tapping a slot opens the day view for its entry. The activity
 * passed in supplies the context for images and strings and starts that view.
 */
package com.melmelin.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.melmelin.activity.PetActivity;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.CacheHolder;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.models.Entry;
import com.melmelin.models.Pet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public class PetMomentsAdapter extends RecyclerView.Adapter{

    private static final String TAG = "ChildMomentsAdapter";
    /**
     * Number of entry slots in an item row; VHItem's arrays and its three fixed layout ids follow
     * it.
     */
    public static final int MAX_ITEM_PER_SECTION = 3;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private ArrayList<Entry[]> mPetMomentsItems;
    private PetActivity mMaterialDesignActivity;
    private Pet mPet;

    public PetMomentsAdapter(PetActivity MaterialDesignActivity, Pet pet, ArrayList<Entry[]> data) {
        mMaterialDesignActivity = MaterialDesignActivity;
        mPet = pet;
        mPetMomentsItems = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_moments, parent, false);
            return new VHItem(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_moments_header, parent, false);
            return new VHHeader(view);
        }
        // Only the two view types from getItemViewType are expected; any other value is rejected.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            final Entry[] item = getChildMomentsItem(position);
            // Holders are recycled, so every slot is cleared and hidden first; a row with fewer
            // entries than slots leaves the rest hidden.
            for (int i = 0; i < MAX_ITEM_PER_SECTION; i++) {
                vhItem.mEntry[i] = null;
                vhItem.mLayouts[i].setVisibility(View.GONE);
                vhItem.mText[i].setText("");
                vhItem.mText[i].setVisibility(View.GONE);
                vhItem.mPhotos[i].mImageView.setImageBitmap(null);
            }
            for (int i = 0; i <= item.length-1; i++) {
                vhItem.mEntry[i] = item[i];
                // Notes show their caption text and load the large blob, and other entries load
                // the small blob. Both use the offline network policy, so only locally cached
                // images appear, with the download icon as placeholder otherwise; the image view
                // is tagged with the URL being loaded.
                if (item[i].isNote()) {
                    vhItem.mText[i].setText(item[i].caption);
                    vhItem.mText[i].setVisibility(View.VISIBLE);
                    vhItem.mPhotos[i].mImageView.setTag(vhItem.mEntry[i].blobLarge);
                    Picasso.with(mMaterialDesignActivity)
                            .load(vhItem.mEntry[i].blobLarge)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.ic_download)
                            .into(vhItem.mPhotos[i].mImageView);
                } else {
                    vhItem.mPhotos[i].mImageView.setTag(vhItem.mEntry[i].blobSmall2);
                    Picasso.with(mMaterialDesignActivity)
                            .load(vhItem.mEntry[i].blobSmall2)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.ic_download)
                            .into(vhItem.mPhotos[i].mImageView);
                }
                vhItem.mCaptions[i].setText(getMonthFromEntry(mMaterialDesignActivity, mPet, item[i]));

                // The entry is copied into a final local so the listener opens the entry this slot
                // was bound with, passing its journal and entry ids.
                final Entry entry = item[i];
                vhItem.mLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entry != null) {
                            Intent intent = new Intent(mMaterialDesignActivity, DaysViewActivity.class);
                            intent.setAction("com.melmelin.ACTION_OPEN_DETAIL");
                            intent.putExtra("journalID", entry.journalId);
                            intent.putExtra("entryID", entry.id);
                            mMaterialDesignActivity.startActivity(intent);
                        }
                    }
                });
                vhItem.mLayouts[i].setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof VHHeader) {
            VHHeader vhHeader = (VHHeader) holder;
            // The avatar is loaded only when a URL is set, resized to the icon dimension and
            // passed through CircleImageTransformation.
            if (mPet.avatarLarge != null && !mPet.avatarLarge.isEmpty()) {
                Picasso.with(mMaterialDesignActivity)
                        .load(mPet.avatarLarge)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resizeDimen(R.dimen.recent_fragment_user_icon_size, R.dimen.recent_fragment_user_icon_size)
                        .transform(new CircleImageTransformation())
                        .into(vhHeader.mChildAvatar);
            }
            vhHeader.mTitleTextView.setText(String.format(mMaterialDesignActivity.getResources().getString(R.string.moments_title_children_detail_fragment), mPet.name));
        }
    }

    // Age of the pet at the time of the entry, as a readable label
    private static String getMonthFromEntry(Context context, Pet pet, Entry entry) {
        // The pet's dob is parsed as yyyy-MM-dd; a value that cannot be parsed ends in the catch
        // branch with an empty label.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date birthdate = formatter.parse(pet.dob);

            Period period = new Period(birthdate.getTime(), entry.getTime(), PeriodType.yearMonthDay());
            // Age is counted in whole months; leftover days are dropped.
            int months = period.getYears() * 12 + period.getMonths();

            // Entries before birth get the months-before-born plural with the positive count, so
            // -2 gives 2.
            if (months < 0) {
                return context.getResources().getQuantityString(R.plurals.months_before_born, -months,
                        -months);
            } else if (months < 18) {
                return context.getResources().getQuantityString(R.plurals.age_in_months, months, months);
            } else {
                // From 18 months on, the remainder picks the label: 0 to 3 extra months give whole
                // years, 4 to 8 add a half, 9 to 11 round up. Example: 29 months is 2 years 5
                // months, giving 2½; 21 months is 1 year 9 months, giving 2.
                int years = months / 12;
                months = months % 12;
                if (months < 4) {
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years));
                } else if (months < 9) {
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years) + Html.fromHtml("&frac12;"));
                } else {
                    return context.getResources().getString(R.string.age_in_years, String.valueOf(years + 1));
                }
            }
        } catch (ParseException pe) {
            // On a parse failure the exception is logged and the caption is left blank.
            EventLog.logException(pe);
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the header.
        return mPetMomentsItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private Entry[] getChildMomentsItem(int position) {
        // Position 0 is the header, so position 1 reads list index 0.
        return mPetMomentsItems.get(position - 1);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holds one item row's three slots; index i of each array belongs to the same slot, and mEntry
     * records which entry each slot currently shows.
     */
    private class VHItem extends RecyclerView.ViewHolder {
        private Entry[] mEntry = new Entry[MAX_ITEM_PER_SECTION];
        private LinearLayout mParentLayout;
        private RelativeLayout[] mLayouts = new RelativeLayout[MAX_ITEM_PER_SECTION];
        private TextView[] mText = new TextView[MAX_ITEM_PER_SECTION];
        private CacheHolder[] mPhotos = new CacheHolder[MAX_ITEM_PER_SECTION];
        private TextView[] mCaptions = new TextView[MAX_ITEM_PER_SECTION];

        private VHItem(View itemView) {
            super(itemView);
            mParentLayout = (LinearLayout) itemView.findViewById(R.id.childMomentsItem_layout_parent);
            mLayouts[0] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout1);
            mLayouts[1] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout2);
            mLayouts[2] = (RelativeLayout) itemView.findViewById(R.id.childMomentsItem_layout3);
            mText[0] = (TextView) itemView.findViewById(R.id.childMomentsItem_text1);
            mText[1] = (TextView) itemView.findViewById(R.id.childMomentsItem_text2);
            mText[2] = (TextView) itemView.findViewById(R.id.childMomentsItem_text3);
            // Each photo slot wraps its image view in a CacheHolder.
            mPhotos[0] = new CacheHolder();
            mPhotos[0].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo1);
            mPhotos[1] = new CacheHolder();
            mPhotos[1].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo2);
            mPhotos[2] = new CacheHolder();
            mPhotos[2].mImageView = (ImageView) itemView.findViewById(R.id.childMomentsItem_photo3);
            mCaptions[0] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption1);
            mCaptions[1] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption2);
            mCaptions[2] = (TextView) itemView.findViewById(R.id.childMomentsItem_caption3);
        }
    }

    /**
     * Holds the header's avatar image and title text.
     */
    private class VHHeader extends RecyclerView.ViewHolder {
        private ImageView mChildAvatar;
        private TextView mTitleTextView;
        private VHHeader(View itemView) {
            super(itemView);
            mChildAvatar = (ImageView) itemView.findViewById(R.id.childMoments_avatar_imageView);
            mTitleTextView = (TextView) itemView.findViewById(R.id.childMoments_title_textView);
        }
    }
}
