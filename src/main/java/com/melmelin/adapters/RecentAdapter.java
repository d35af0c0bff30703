/*
 * Renders a feed of recent activity rows, where each Recent is a new entry, a comment, a loved
 * moment, or one of two fixed promotional cards. getView recycles row views through a ViewHolder,
 * sets the entry thumbnail and the shared whatAddedString, then dispatches on the row type to a
 * builder that fills the sentence, journal title and avatar. It then tints rows that match a
 * highlighted notification. Users are memoised in a per-adapter map, and journal titles come from
 * an application-wide list loaded from the local database on first need. Sentences are built as
 * HTML with escaped names and rendered through Html.fromHtml.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.customView.SVGImageView;
import com.melmelin.data.DataMapperKt;
import com.melmelin.data.local.AppOpenHelper;
import com.melmelin.global.Application;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.Img;
import com.melmelin.models.Comment;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;
import com.melmelin.models.Notification;
import com.melmelin.models.Recent;
import com.melmelin.models.RecentType;
import com.melmelin.models.User;
import com.melmelin.util.CursorUtilKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RecentAdapter extends ArrayAdapter {
    ImageView mTempImgView;
    /**
     * This is the same list object the constructor received and passed to the superclass, cast to
     * ArrayList of Recent, so the caller must pass an ArrayList; getCount, getItem and getView all
     * read it directly.
     */
    public ArrayList<Recent> entries;
    /**
     * Notifications whose comment, emotion or entry id marks a row for the light blue background;
     * null turns highlighting off.
     */
    public ArrayList<Notification> mNotificationsToHighlight;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private int resource;
    /**
     * Verb phrase for Entry rows, written by getView before it dispatches and read by
     * addedNewPhoto, so it only holds this row's value while those two run in that order within
     * one call.
     */
    private String whatAddedString;
    private Drawable textNoteBG;
    private Drawable placeHolder;
    private CircleImageTransformation circleImageTransformation;

    private String addPhotoText;
    private String addVideoText;
    private String comentOnString;
    private String andString;
    private String lovedMomentString;
    private String momentString;
    private String lovedString;
    private String textNoteString;
    private String yourString;
    private String minutAgo;
    private String hourAgo;
    private String hoursAgo;
    private String dayAgo;
    private String daysAgo;
    private String weekAgo;
    private String weeksAgo;
    private String monthAgo;
    private String monthsAgo;
    /**
     * Per-adapter cache of users keyed by user id, filled by getUser and getCommentUser and
     * searched through getCachedUser; entries live as long as the adapter.
     */
    private HashMap<Long, User> users;

    public RecentAdapter(Activity activity, int resourceId, List objects, ArrayList<Notification> notificationsToHighlight) {
        super(activity, resourceId, objects);
        mActivity = activity;
        entries = (ArrayList<Recent>) objects;
        resource = resourceId;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTempImgView = new ImageView(activity);
        mNotificationsToHighlight = notificationsToHighlight;
        placeHolder = AppCompatResources.getDrawable(activity,  R.drawable.ic_melmelin_logo_transparent);

        initString();
    }

    /**
     * Loads the circle transform, the text-note background and every localized phrase once, so
     * getView and getTimeAgo only concatenate cached strings for each row.
     */
    private void initString() {
        circleImageTransformation = new CircleImageTransformation();
        textNoteBG = mActivity.getResources().getDrawable(R.drawable.text_quotes_background_image);
        addPhotoText = mActivity.getResources().getString(R.string.entry_was_add_string);
        addVideoText = mActivity.getResources().getString(R.string.video_entry_was_add_string);
        comentOnString = mActivity.getResources().getString(R.string.entry_comment_on_string);
        andString = mActivity.getResources().getString(R.string.and_string);
        lovedMomentString = mActivity.getResources().getString(R.string.moment_string);
        lovedString = mActivity.getResources().getString(R.string.loved_string);
        textNoteString = mActivity.getResources().getString(R.string.text_was_add_string);
        yourString = mActivity.getResources().getString(R.string.your_string);

        monthAgo = mActivity.getResources().getString(R.string.month_ago_string);
        monthsAgo = mActivity.getResources().getString(R.string.months_ago_string);
        weekAgo = mActivity.getResources().getString(R.string.week_ago_string);
        weeksAgo = mActivity.getResources().getString(R.string.weeks_ago_string);
        dayAgo = mActivity.getResources().getString(R.string.day_ago_string);
        daysAgo = mActivity.getResources().getString(R.string.days_ago_string);
        hourAgo = mActivity.getResources().getString(R.string.hour_ago_string);
        hoursAgo = mActivity.getResources().getString(R.string.hours_ago_string);
        minutAgo = mActivity.getResources().getString(R.string.minute_ago_string);
        users = new HashMap<>();
    }

    public int getCount() {
        return entries.size();
    }

    public Object getItem(int position) {
        return entries.get(position);
    }

    /**
     * Returns the position itself, so an item's id changes when rows are inserted or removed above
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder viewHolder;

        if (convertView == null) {  // if it's not recycled, initialize some attributes
            viewHolder = new ViewHolder();
            v = mInflater.inflate(resource, parent, false);
            viewHolder.avatarImage = (ImageView) v.findViewById(R.id.user_avatar_image_view);
            viewHolder.entryImage = (ImageView) v.findViewById(R.id.entry_image_view);
            viewHolder.eventTextViewJournal = (TextView) v.findViewById(R.id.action_of_user_text_view_journal);
            viewHolder.eventTextView = (TextView) v.findViewById(R.id.action_of_user_text_view);
            viewHolder.eventTextViewDetail = (TextView) v.findViewById(R.id.action_of_user_text_view_detail);
            viewHolder.timeAgoTextView = (TextView) v.findViewById(R.id.time_ago_text_view);
            viewHolder.svgImageView = (SVGImageView) v.findViewById(R.id.recent_fragment_svg_image);

            // The holder rides on the view's tag so a recycled convertView gets its child views
            // back without repeating findViewById.
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) v.getTag();
        }

        // Recycled rows still show the previous row's text, so all four text views are cleared
        // before this row's builder fills the ones it uses.
        viewHolder.eventTextViewJournal.setText("");
        viewHolder.eventTextView.setText("");
        viewHolder.eventTextViewDetail.setText("");
        viewHolder.timeAgoTextView.setText("");

        Recent recent = entries.get(position);
        if (recent.type.equals("TEXT")) {
            // Cancels any pending thumbnail load bound to this recycled ImageView; otherwise a
            // late Picasso callback from an earlier row could overwrite the text-note background.
            Picasso.with(mActivity).cancelRequest(viewHolder.entryImage);
            viewHolder.entryImage.setImageDrawable(textNoteBG);
            whatAddedString = textNoteString;

        } else {
            if (!TextUtils.isEmpty(recent.blobSmall2)) {
                // Loads from Picasso's cache only, because of the offline policy, and decodes in
                // the 16-bit RGB_565 format to cut bitmap memory.
                Picasso.with(mActivity).load(recent.blobSmall2).config(Bitmap.Config.RGB_565).networkPolicy(NetworkPolicy.OFFLINE).noFade().into(viewHolder.entryImage);
            } else {
                Picasso.with(mActivity).cancelRequest(viewHolder.entryImage);
                viewHolder.entryImage.setImageDrawable(null);
            }
            // PHOTO sets the photo phrase, then a VIDEO attachment overrides it, so a row with a
            // video attachment reads as a video; other types leave the field unchanged.
            if (recent.type.equals("PHOTO")) {
                whatAddedString = addPhotoText;
            }
            if (recent.attachmentType.equals("VIDEO")) {
                whatAddedString = addVideoText;
            }
        }

        // The Entry, Comment and Emotion branches first restore the standard layout through
        // setHolderTimeAgo, since the two promotional cards hide parts of it. Comment and Emotion
        // rows take their time from the first item of their list, so that list must not be empty.
        switch (recent.mType) {
            case Entry:
                setHolderTimeAgo(viewHolder, getTimeAgo(recent.lastUpdatedTimestamp));
                addedNewPhoto(viewHolder, recent, position);
                break;
            case Comment:
                setHolderTimeAgo(viewHolder, getTimeAgo(recent.comments.get(0).lastUpdatedTimestamp));
                addedNewComment(viewHolder, recent, position);
                break;
            case Emotion:
                setHolderTimeAgo(viewHolder, getTimeAgo(recent.emotions.get(0).lastUpdatedTimestamp));
                likedMoment(viewHolder, recent, position);
                break;
            case RateMelmelin:
                setCustomHolderText(viewHolder, "<b>Help support Melmelin</b>", "Rate Melmelin on Google Play", "melmelin_logo.svg");
                break;
            case GivePremium:
                setCustomHolderText(viewHolder, "<b>Give the gift of Premium</b>", "There's heaps of fancy new features in the upgrade", "premium.svg");
                break;
        }

        // The background is reset to white first because a recycled view may still carry the
        // highlight from another row.
        v.setBackgroundColor(mActivity.getResources().getColor(R.color.background_white));
        // Each notification is tested in turn. A comment id only matches Comment rows and an
        // emotion id only Emotion rows, while the entry id test applies to any row; once one
        // notification sets the highlight, later ones never clear it.
        if(mNotificationsToHighlight != null) {
            for (Notification notification : mNotificationsToHighlight) {
                if (notification.commentId != null && recent.mType.equals(RecentType.Comment)) {
                    if (recent.mCommentId.equals(notification.commentId)) {
                        v.setBackgroundColor(mActivity.getResources().getColor(R.color.melmelin_very_light_blue));
                    }
                } else if (notification.emotionId != null && recent.mType.equals(RecentType.Emotion)) {
                    if (recent.mEmotionId.equals(notification.emotionId)) {
                        v.setBackgroundColor(mActivity.getResources().getColor(R.color.melmelin_very_light_blue));
                    }
                } else if (notification.entryId != null && recent.id.equals(notification.entryId)) {
                    v.setBackgroundColor(mActivity.getResources().getColor(R.color.melmelin_very_light_blue));
                }
            }
        }
        return v;
    }

    /**
     * Caches a row's child views; the fields are set once when the row is inflated and reused each
     * time it is recycled.
     */
    class ViewHolder{
        ImageView avatarImage;
        ImageView entryImage;
        TextView eventTextView;
        TextView eventTextViewJournal;
        TextView eventTextViewDetail;
        TextView timeAgoTextView;
        SVGImageView svgImageView;
    }

    /**
     * Restores the standard row layout by showing the time, avatar and thumbnail, hiding the SVG
     * and limiting the detail text to one line, undoing what setCustomHolderText changed on a
     * recycled row.
     */
    private void setHolderTimeAgo(ViewHolder holder, String timeAgo){
        holder.timeAgoTextView.setVisibility(View.VISIBLE);
        holder.timeAgoTextView.setText(timeAgo);
        holder.eventTextViewDetail.setMaxLines(1);
        holder.avatarImage.setVisibility(View.VISIBLE);
        holder.entryImage.setVisibility(View.VISIBLE);
        holder.svgImageView.setVisibility(View.GONE);
    }

    /**
     * Lays out a promotional card: the title and body are parsed as HTML, the detail text may wrap
     * to four lines, and the avatar, thumbnail, time and journal views are hidden so that the
     * named SVG asset shows instead.
     */
    private void setCustomHolderText(ViewHolder holder, String title, String contentText, String imgTitle){
        holder.timeAgoTextView.setVisibility(View.GONE);
        holder.eventTextViewJournal.setVisibility(View.GONE);
        holder.eventTextView.setText(Html.fromHtml(title));
        holder.eventTextViewDetail.setMaxLines(4);
        holder.avatarImage.setVisibility(View.GONE);
        holder.entryImage.setVisibility(View.GONE);
        holder.eventTextViewDetail.setVisibility(View.VISIBLE);
        holder.eventTextViewDetail.setText(Html.fromHtml(contentText));
        holder.svgImageView.setVisibility(View.VISIBLE);
        Img.setSVGDrawable(holder.svgImageView, imgTitle);
    }

    /**
     * Builds a relative label from the elapsed milliseconds. Months in 30.5-day units are checked
     * first, then whole days; within the same day, hours come before minutes. For example, 90
     * minutes gives diffHours 1 and diffMinutes 30, so the result is "1 " plus hourAgo. Forty days
     * gives months 1, three days gives "3 " plus daysAgo, and under one minute gives an empty
     * string.
     */
    private String getTimeAgo(long timeStemp){
        // get time ago
        String timeAgo;
        long diff = new Date().getTime() - timeStemp;
        // The modulo keeps only the remainder within the hour and the day, so these are parts of
        // the elapsed time, not totals.
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long days = diff / (24 * 60 * 60 * 1000);
        // The cast truncates 30.5 days to a whole number of milliseconds before the division.
        long months = diff / (long) (30.5 * 24 * 60 * 60 * 1000);
        Date d = new Date(timeStemp);

        if(months > 0){
            if(months == 1) timeAgo = months + " " + monthAgo;
            else timeAgo = months + " " + monthsAgo;
        } else if(days == 0) {
            if(diffHours != 0) {
                if(diffHours == 1) timeAgo = diffHours + " " + hourAgo;
                else timeAgo = diffHours + " " + hoursAgo;
            }
            else if(diffMinutes != 0) timeAgo = diffMinutes + " " + minutAgo;
            else timeAgo="";
        }
        else {
            if(days == 1) timeAgo = days + " " + dayAgo;
            else timeAgo = days + " " + daysAgo;
        }
        return timeAgo;
    }

    /**
     * Returns the possessive used in sentences: yourString when the owner is the signed-in user,
     * otherwise the escaped first name plus 's. A null owner, or one with no id, counts as the
     * signed-in user.
     */
    private String getOwnerName(User owner) {
        String ownerName;
        Long myUserId = Application.getUserID(mActivity);
        Long ownerId = owner != null && owner.id != null ? owner.id : myUserId;
        if(myUserId.compareTo(ownerId) == 0){
            ownerName = yourString;
        } else {
            ownerName = htmlEscape(owner.firstName) + "\'s";
        }
        return ownerName;
    }

    /**
     * Builds the loved sentence from the emotions list, which must hold at least one item; the
     * avatar comes from the first emotion's user. For emotions by A, B and C, the loop adds
     * "<b>A</b>, " at i=0, and at i=1 (size minus two) it appends B, andString, C and the loved
     * phrase. Two emotions reach that last branch at i=0.
     */
    private void likedMoment(ViewHolder holder, Entry entry,  int position){
        String text = "";
        User user = getUser(entry.emotions.get(0).userId);
        User entryOwner = getUser(entry.userId);
        String journalName = getJournalTitle(entry.journalId);

        if (!TextUtils.isEmpty(user.avatarMedium)) {
            // The avatar is read from cache only and cropped to a circle.
            Picasso.with(mActivity).load(user.avatarMedium).networkPolicy(NetworkPolicy.OFFLINE).noFade().transform(circleImageTransformation).into(holder.avatarImage);
        }

        if(entry.emotions.size() != 1) {
            for (int i = 0; i < (entry.emotions.size() - 1); i++) {
                if (i != (entry.emotions.size() - 2)) {
                    User loveUser1 = getUser(entry.emotions.get(i).userId);
                    text += "<b>" + htmlEscape(loveUser1.firstName) + "</b>, ";
                } else {
                    User loveUser1 = getUser(entry.emotions.get(i).userId);
                    User loveUser2 = getUser(entry.emotions.get(i + 1).userId);

                    text += "<b>" + htmlEscape(loveUser1.firstName) + "</b>" + " " + andString + " " + "<b>" + htmlEscape(loveUser2.firstName) + "</b>"
                            + " " + lovedString + " " + getOwnerName(entryOwner) +
                            " " + lovedMomentString;
                }
            }
        } else {
            text = "<b>" + htmlEscape(getUser(entry.emotions.get(0).userId).firstName) + "</b>"
                    + " " + lovedString + " " + getOwnerName(entryOwner) + " " + lovedMomentString;
        }
        // The journal line is hidden rather than left blank when the entry's journal is not in the
        // journal list.
        if(journalName != null) {
            holder.eventTextViewJournal.setVisibility(View.VISIBLE);
            holder.eventTextViewJournal.setText(journalName);
        } else {
            holder.eventTextViewJournal.setVisibility(View.GONE);
        }
        holder.eventTextView.setText(Html.fromHtml(text));
        holder.eventTextViewDetail.setVisibility(View.GONE);
    }

    /**
     * Builds the comment sentence from the first comment. The commenter's name is escaped, while
     * the comment details are passed straight to Html.fromHtml. The avatar shows the logo
     * placeholder until the cached image loads.
     */
    private void addedNewComment(ViewHolder holder, Entry entry, final int position){
        User user = getCommentUser(entry.comments.get(0));
        User entryOwner = getUser(entry.userId);

        String text = "<b>" + htmlEscape(user.firstName) + "</b>" + " " + comentOnString ;
        String journalTitle = getJournalTitle(entry.journalId);
        String commentDetails = entry.comments.get(0).details;

        if(journalTitle != null) {
            holder.eventTextViewJournal.setVisibility(View.VISIBLE);
            holder.eventTextViewJournal.setText(journalTitle);
        } else {
            holder.eventTextViewJournal.setVisibility(View.GONE);
        }
        holder.eventTextView.setText(Html.fromHtml(text));
        holder.eventTextViewDetail.setVisibility(View.VISIBLE);
        holder.eventTextViewDetail.setText(Html.fromHtml(commentDetails));
        if (user.avatarMedium != null && !user.avatarMedium.isEmpty()) {
            Picasso.with(mActivity).load(user.avatarMedium).placeholder(placeHolder).networkPolicy(NetworkPolicy.OFFLINE).noFade().transform(circleImageTransformation).into(holder.avatarImage);
        }
    }

    /**
     * Builds the added sentence for an Entry row from whatAddedString, which getView has just set
     * for this row's type.
     */
    private void addedNewPhoto(ViewHolder holder, Entry entry, int position){

        User user = getUser(entry.userId);
        String text = "<b>" + htmlEscape(user.firstName) + "</b>" + " " + whatAddedString;
        String journalTitle = getJournalTitle(entry.journalId);

        if(journalTitle != null) {
            holder.eventTextViewJournal.setVisibility(View.VISIBLE);
            holder.eventTextViewJournal.setText(journalTitle);
        } else {
            holder.eventTextViewJournal.setVisibility(View.GONE);
        }
        holder.eventTextView.setText(Html.fromHtml(text));
        holder.eventTextViewDetail.setVisibility(View.GONE);
        if (user.avatarMedium != null && !user.avatarMedium.isEmpty()) {
            Picasso.with(mActivity).load(user.avatarMedium).placeholder(placeHolder).networkPolicy(NetworkPolicy.OFFLINE).noFade().transform(circleImageTransformation).into(holder.avatarImage);
        }
    }


    /**
     * Resolves a comment's author. A userId of 0 yields a new User built from the comment's own
     * name and avatar, and it is never cached. Otherwise the cache is tried first, then the local
     * database; a missing user, or a blank name or avatar, is filled in from the comment, and the
     * result is cached under the id.
     */
    private User getCommentUser(Comment comment){
        if(comment.userId.compareTo(0L) == 0) {
            User user = new User();
            user.firstName = comment.name;
            user.avatarMedium = comment.avatar;

            return user;
        } else {
            User user = getCachedUser(comment.userId);

            if(user != null) {
                return user;
            } else {
                user = Application.appDB.getUser(comment.userId);
                if (user == null) {
                    user = new User();
                }
                if (TextUtils.isEmpty(user.firstName)) {
                    user.firstName = comment.name;
                }
                if (TextUtils.isEmpty(user.avatarMedium)) {
                    user.avatarMedium = comment.avatar;
                }
                users.put(comment.userId, user);
                return user;
            }
        }
    }

    /**
     * Returns the cached user, or loads it from the local database and stores whatever the lookup
     * returned under userId before returning it.
     */
    private User getUser(Long userId) {
        User user = getCachedUser(userId);
        if(user != null) {
            return user;
        }
        users.put(userId, Application.appDB.getUser(userId));
        return users.get(userId);
    }

    /**
     * Fills the application-wide journal list from the Journal table the first time any caller
     * finds it null, then searches it linearly; returns null when no journal has the given id.
     */
    private String getJournalTitle(Long journalId) {
        String journalTitle = null;
        if (Application.getJournals() == null) {

            AppOpenHelper appOpenHelper = Injection.INSTANCE.provideAppOpenHelper(mActivity);
            Application.journals = new ArrayList<>(CursorUtilKt.getDataList(appOpenHelper.getReadableDatabase(), "SELECT * FROM Journal", cursor -> DataMapperKt.getJournal(cursor)));
        }

        for (Journal journal : Application.getJournals()) {
            if (journal.id.equals(journalId)) {
                return journal.title;
            }
        }
        return journalTitle;
    }

    /**
     * Escapes HTML special characters so user names stay literal text inside the <b> tags given to
     * Html.fromHtml; null passes through unchanged.
     */
    private static String htmlEscape(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Scans the cached values and compares each User's own id, not the map key, so a cached User
     * whose id is null is never returned here.
     */
    private User getCachedUser(Long userId) {
        for (User u : users.values()) {
            if(u.id != null && u.id.compareTo(userId) == 0) {
                return u;
            }
        }
        return null;
    }
}
