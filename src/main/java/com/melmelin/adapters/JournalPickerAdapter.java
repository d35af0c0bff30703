/*
 * Supplies the journal choices for a spinner-style picker. The closed view shows the title in
 * toolbar styling; drop-down rows are padded and use list styling. testJournalOwnership keeps a
 * "start journal" placeholder in the list only while none of the journals belong to the signed-in
 * user. It runs after the constructor's copy and after each updateData. getCustomView serves both
 * views, and its two flags choose the colour, font and padding, and whether the open
 * Application.journal is highlighted.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.models.Journal;

import java.util.ArrayList;
import java.util.Iterator;

public class JournalPickerAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<Journal> mJournals;

    private LayoutInflater mInflater;

    private int journalToolbarColor;
    private int journalDropDownColor;
    private int contentPaddingPixelSize;

    private Typeface houschka;
    private Typeface openSans;

    public JournalPickerAdapter(Activity activity, ArrayList<Journal> journals) {
        this.mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mActivity = activity;

        // The list is copied, so adding or removing the placeholder does not change the caller's
        // list here; updateData, by contrast, keeps the list it is given.
        this.mJournals = new ArrayList<>(journals);
        this.journalToolbarColor = ContextCompat.getColor(activity, R.color.melmelin_white);
        this.journalDropDownColor = ContextCompat.getColor(activity, R.color.colorTextPrimaryUI02);
        testJournalOwnership();

        this.contentPaddingPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.content_padding);

        this.houschka = ResourcesCompat.getFont(activity, R.font.houschka_rounded_extra_bold);
        this.openSans = ResourcesCompat.getFont(activity, R.font.open_sans);
    }

    /**
     * Example: for [A], where A belongs to another user, no placeholder is seen, so one is
     * appended, giving [A, placeholder]. Running again sees that placeholder and adds nothing, so
     * it never doubles. Once a journal owned by the user is present, the first placeholder is
     * removed instead.
     */
    private synchronized void testJournalOwnership() {
        Long userID = Application.getUserID(this.mActivity);
        boolean addPlaceholder = true;
        boolean usersJournal = false;

        for (Journal journal : this.mJournals) {
            if (journal.addPlaceholder) {
                addPlaceholder = false;

                // The placeholder is skipped before its userId reaches compareTo.
                continue;
            }

            // The loop stops at the user's first journal, so a placeholder after it is not seen
            // here; the removal loop below still finds it.
            if (journal.userId.compareTo(userID) == 0) {
                addPlaceholder = false;
                usersJournal = true;
                break;
            }
        }

        if (!usersJournal && addPlaceholder) {
            Journal placeHolderJournal = new Journal();
            placeHolderJournal.title = this.mActivity.getString(R.string.startJournal);
            placeHolderJournal.addPlaceholder = true;
            this.mJournals.add(placeHolderJournal);
        } else if (usersJournal) {
            // need to remove place holder
            Iterator<Journal> iterator = this.mJournals.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().addPlaceholder) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    //adapter interface methods ...
    @Override
    public int getCount() {
        return this.mJournals.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mJournals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use list styling and may be highlighted; the closed view uses toolbar
        // styling and is never highlighted.
        return getCustomView(position, convertView, false, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, true, false);
    }

    public View getCustomView(final int position, View convertView, boolean inFragment, boolean highlight) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the inflater does not apply layout params from the
            // item's root.
            convertView = this.mInflater.inflate(R.layout.item_journalpicker_title, null);
            holder.title = (TextView) convertView.findViewById(R.id.journalPickerItem_title_LatoRegularTextView);
            holder.premiumIcon = (ImageView) convertView.findViewById(R.id.journalPickerItem_premiumIcon_imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Journal journal = this.mJournals.get(position);

        // Highlight selected item
        if (highlight && Application.journal != null && journal.id != null && journal.id.equals(Application.journal.id)) {
            // Setting a background drawable can replace a view's padding with the drawable's own,
            // so the current padding is read first and put back. The padding set further down then
            // applies on top.
            int paddingLeft = holder.title.getPaddingLeft();
            int paddingTop = holder.title.getPaddingTop();
            int paddingRight = holder.title.getPaddingRight();
            int paddingBottom = holder.title.getPaddingBottom();
            holder.title.setBackgroundDrawable(this.mActivity.getResources().getDrawable(R.drawable.list_selected_drawable));
            holder.title.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            holder.title.setBackgroundDrawable(null);
        }

        holder.title.setText(journal.title);
        holder.title.setTextColor(inFragment ? this.journalToolbarColor : this.journalDropDownColor);
        // The closed view gets no horizontal padding; drop-down rows get content_padding on both
        // sides. Vertical padding is zero in both.
        holder.title.setPadding(inFragment ? 0 : this.contentPaddingPixelSize, 0, inFragment ? 0 : this.contentPaddingPixelSize, 0);

        if (inFragment) {
            holder.title.setTypeface(this.houschka);
        } else {
            holder.title.setTypeface(this.openSans);
        }

        holder.position = position;

        return convertView;
    }

    /**
     * The passed list is kept directly, so testJournalOwnership's placeholder change lands in the
     * caller's list. The redraw comes last so the views see the final list.
     */
    public void updateData(final ArrayList<Journal> data) {
        this.mJournals = data;
        testJournalOwnership();
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView title;
        public ImageView premiumIcon;
        public int position;
    }
}
