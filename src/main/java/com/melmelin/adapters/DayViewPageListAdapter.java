/*
 * Binds a list of journal entries (photos, videos and notes) into ListView rows, each showing a
 * caption or note text, an image or video thumbnail, a like count with a heart, the comments
 * inline and a padlock for private entries. getView inflates a row or reuses one through a
 * ViewHolder, attaches click listeners that read the holder's current entry at click time, then
 * fills the row from that entry. Likes and comments go through EmotionsApi and CommentsApi, whose
 * callbacks redraw the counts and comment views from the entry's own lists. Because the comment
 * PopupMenu reports clicks to the adapter itself, the menu tap first stores the entry position,
 * comment id and target views in fields that onMenuItemClick reads back.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.DialogDayViewPageActivity;
import com.melmelin.activity.VideoPlayActivity;
import com.melmelin.activity.ZoomAbleImageViewActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.DayTrackable;
import com.melmelin.apis.CommentsApi;
import com.melmelin.apis.EmotionsApi;
import com.melmelin.data.DataMapperKt;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.UI;
import com.melmelin.models.Comment;
import com.melmelin.models.Emotion;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;
import com.melmelin.models.User;
import com.melmelin.util.CursorUtilKt;
import com.melmelin.workers.UploadEntriesForegroundService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DayViewPageListAdapter extends BaseAdapter implements
        PopupMenu.OnMenuItemClickListener {
    /**
     * Filled and empty heart drawables, loaded once in the constructor and shared by every row.
     */
    private final Drawable like;
    private final Drawable likeDefault;

    private LayoutInflater mInflater;

    private EmotionsApi mEmotionsApi;

    /**
     * May be null; getCount and getItem then report no rows.
     */
    private List<Entry> mEntries;
    /**
     * Row view from the most recent getView call; the callbacks take their Context for toasts and
     * alerts from it.
     */
    private View rootView;
    /**
     * Journal cached by getJournal after its first successful lookup.
     */
    private Journal mJournal;
    private MaterialDesignActivity mActivity;
    private ListView mListView;
    /**
     * These four fields pass the comment chosen in getCommentsList to onMenuItemClick; a later
     * menu tap overwrites them.
     */
    private int mEntryPosition;
    private long mCommentId;
    private ViewGroup mCommentInsertPoint;
    private TextView mCommentCountTextView;
    /**
     * One instance is reused for every comment avatar.
     */
    private CircleImageTransformation circleImageTransformation;

    public DayViewPageListAdapter(
            MaterialDesignActivity context,
            List<Entry> entries,
            ListView listView
    ) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");

        mActivity = context;
        this.mEntries = entries;
        mListView = listView;

        mEmotionsApi = new EmotionsApi(mActivity);

        circleImageTransformation = new CircleImageTransformation();

        like = AppCompatResources.getDrawable(mActivity, R.drawable.ic_like);
        likeDefault = AppCompatResources.getDrawable(mActivity, R.drawable.ic_like_default);
    }

    /**
     * Swaps in the given list reference and redraws every visible row.
     */
    public void submitList(List<Entry> entries){
        this.mEntries = entries;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(null != mEntries) {
            return mEntries.size();
        }else{
            return 0;
        }
    }

    @Override
    public Entry getItem(int position) {
        return mEntries != null ? mEntries.get(position) : null;
    }

    /**
     * Returns the entry's own id rather than the position.
     */
    @Override
    public long getItemId(int id) {
        return mEntries.get(id).id;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        rootView = convertView;

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        final ViewHolder holder;

        // A null convertView means no row can be recycled, so the layout is inflated and its
        // children looked up once.
        if (rootView == null) {
            holder = new ViewHolder();

            rootView = mInflater.inflate(R.layout.view_body_for_day_view_page_list, parent, false);

            holder.textView_title_moment = (TextView) rootView.findViewById(R.id.textView_title_body_DayViewPageListAdapter);
            holder.mImageView = (ImageView) rootView.findViewById(R.id.image_view_body_for_day_view_page_list);
            holder.imgView_btn_play_video =
                    (ImageView) rootView.findViewById(R.id.imageView_play_video_btn_body_for_day_view_page_list);
            // The play button must take clicks itself, since the video listener is attached to it
            // rather than to the image.
            holder.imgView_btn_play_video.setClickable(true);

            holder.insertPoint_comments =
                    (ViewGroup) rootView.findViewById(R.id.comments_here_DayViewPageListAdapter);

            holder.mBtn_comment_entry = rootView.findViewById(R.id.layout_soc_mes_com_body_for_day_view_page_list);
            holder.textView_comments_count = (TextView) rootView.findViewById(R.id.text_view_comments_count_DayViewPageListAdapter);

            holder.mView_btn_like = rootView.findViewById(R.id.layout_likes_DayViewPageListAdapter);
            holder.mImageView_btn_like = (ImageView) rootView.findViewById(R.id.imageView_like_body_DayViewPageListAdapter);
            holder.textView_likes_count = (TextView) rootView.findViewById(R.id.text_view_likes_count_DayViewPageListAdapter);

            holder.imgView_btn_options = (ImageView) rootView.findViewById(R.id.imageView_options_three_rounds_body_DayViewPageListAdapter);

            holder.imgView_hidden_frame = (FrameLayout) rootView.findViewById(R.id.image_view_hiddenMoment_icon_frame);
            holder.imgView_hidden = (ImageView) rootView.findViewById(R.id.image_view_hiddenMoment_icon);

            // Store the holder with the view.
            rootView.setTag(holder);

        } else {
            // View was bound with the holder in the past.
            holder = (ViewHolder) convertView.getTag();
        }

        // Every listener below is re-attached on each bind and reads fHolder.mEntry only when
        // clicked, so a recycled row always acts on the entry it currently shows.
        final ViewHolder fHolder = holder;

        //handle onClickListeners
        holder.imgView_btn_options.setOnClickListener(v -> {
            if (fHolder.mEntry == null) {
                return;
            }

            // A non-zero pendingUpload means the entry is not yet on the server, so the options
            // screen is replaced by the pending-upload alert.
            if (fHolder.mEntry.pendingUpload == 0) {
                Intent intent = new Intent(mActivity, DialogDayViewPageActivity.class);
                intent.putExtra("userId", fHolder.mEntry.userId);
                intent.putExtra("entryId", fHolder.mEntry.id);
                intent.putExtra("journalId", fHolder.mEntry.journalId);
                intent.putExtra("date_key", fHolder.mEntry.getDateKey());
                intent.putExtra("entryType", fHolder.mEntry.getEntryType().name());
                mActivity.startActivity(intent);
            } else {
                Application.showAlertDialogue(mActivity,
                        R.string.pendingUploadTitle,
                        R.string.pendingUploadText,
                        null);
            }
        });

        //like area on the item: shows who loved the moment
        holder.mView_btn_like.setOnClickListener(v -> {
            // The who-loved dialog opens only for uploaded entries with at least one emotion.
            if (fHolder.mEntry == null
                    || fHolder.mEntry.pendingUpload != 0
                    || fHolder.mEntry.emotions.isEmpty()) {
                return;
            }

            //create a Dialog component
            final List<User> users = new ArrayList<>();
            for (Emotion emotion : fHolder.mEntry.emotions) {
                users.add(Application.appDB.getUser(emotion.userId));
            }
            View dlgView = mInflater.inflate(R.layout.view_form_field_dialog_list_simple, null);

            ListView listView = (ListView) dlgView.findViewById(R.id.list);

            ContextThemeWrapper dialogTheme = mActivity.getDialogTheme();
            // Built on the activity's dialog theme so the list dialog matches the app style.
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogTheme, R.style.Widget_Melmelin_AlertDialog);
            builder.setTitle(R.string.entryListMoment_whoLoved);
            builder.setView(dlgView);
            final ListAdapter adapter = new FollowerListAdapter<>(mActivity, users);
            // The null listener makes tapping a name do nothing; only OK closes the dialog.
            builder.setAdapter(adapter, null);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            // Asks the window to keep the soft keyboard visible while the dialog is shown.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.show();
        });

        //like button
        holder.mImageView_btn_like.setOnClickListener(v -> {
            Analytics.trackEvent(DayTrackable.Event.LOVE_MOMENT_BUTTON.trackableEvent);
            likeMoment(fHolder);
        });

        //comment button next to the heart button
        holder.mBtn_comment_entry.setOnClickListener(v -> {
            Analytics.trackEvent(DayTrackable.Event.POST_COMMENT_BUTTON.trackableEvent);
            // position is captured so the comment callback can redraw this row's comments later.
            commentMoment(fHolder, position);
        });

        holder.imgView_hidden_frame.setOnClickListener(v -> {
            //show toast in case the user clicks on padlock
            final int hiddenOffsets[] = new int[2];
            fHolder.imgView_hidden_frame.getLocationInWindow(hiddenOffsets);
            Toast toast = Toast.makeText(mActivity, R.string.hiddenMoment_tooltip_toast, Toast.LENGTH_SHORT);
            toast.setGravity( Gravity.TOP|Gravity.START,
                    hiddenOffsets[0]+fHolder.imgView_hidden_frame.getWidth(),
                    hiddenOffsets[1]-fHolder.imgView_hidden_frame.getHeight()/2 );
            toast.show();
        });

        //set data that needs to be displayed
        holder.mEntry = mEntries.get(position);

        // The comment button and count are hidden when the journal cannot be found or has comments
        // disabled.
        Journal journal = getJournal(holder.mEntry.journalId);
        if (journal != null && !journal.disableComments) {
            holder.textView_comments_count.setVisibility(View.VISIBLE);
            holder.mBtn_comment_entry.setVisibility(View.VISIBLE);
        } else {
            holder.textView_comments_count.setVisibility(View.GONE);
            holder.mBtn_comment_entry.setVisibility(View.GONE);
        }

        // Caption shows as a title only when non-empty; for notes it is hidden again below.
        if (!TextUtils.isEmpty(holder.mEntry.caption)) {
            holder.textView_title_moment.setText(holder.mEntry.caption);
            holder.textView_title_moment.setVisibility(View.VISIBLE);
        } else {
            holder.textView_title_moment.setVisibility(View.GONE);
        }

        // likes and comments
        getLikesCountForMomentEntry(
                holder.mEntry,
                holder.textView_likes_count,
                holder.mImageView_btn_like
        );

        getCommentsList(
                position,
                holder.insertPoint_comments,
                holder.textView_comments_count
        );

        // Cancels image loads still running for this recycled ImageView so a late image of the
        // previous entry cannot land on it.
        Picasso.with(mActivity).cancelRequest(holder.mImageView);
        Glide.with(holder.mImageView).clear(holder.mImageView);
        if(holder.mEntry.isPhoto()) {
            final String blobLarge = holder.mEntry.blobLarge;
            // Web images are loaded only from Picasso's cache (OFFLINE), so scrolling never starts
            // a network download.
            if (CacheKey.isWebFile(blobLarge)) {
                // Check if we have web file cached and load that.
                Picasso.with(mActivity).load(blobLarge).networkPolicy(NetworkPolicy.OFFLINE).config(Bitmap.Config.RGB_565).noFade().placeholder(R.drawable.ic_download).into(holder.mImageView);
            } else {
                // Otherwise blobLarge is a local path; a missing file shows the error icon at
                // once.
                File cacheFile = new File(blobLarge);
                if (cacheFile.exists()) {
                    Picasso.with(mActivity).load(cacheFile).config(Bitmap.Config.RGB_565).placeholder(R.drawable.ic_download).error(android.R.drawable.stat_notify_error).into(holder.mImageView);
                } else {
                    holder.mImageView.setImageResource(android.R.drawable.stat_notify_error);
                }
            }

            holder.mImageView.setVisibility(View.VISIBLE);
            holder.imgView_btn_play_video.setVisibility(View.GONE);

            // The note view is looked up on each bind because the holder does not keep it.
            TextView textView_note = (TextView) rootView.findViewById(R.id.text_note_view_body_for_day_view_page_list);
            textView_note.setVisibility(View.GONE);

            // set a listener to view zoomable image
            holder.mImageView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, ZoomAbleImageViewActivity.class);
                intent.putExtra("pic_original", blobLarge);
                mActivity.startActivity(intent);
            });
        } else if(holder.mEntry.isVideo()) {
            String blobLarge = holder.mEntry.blobLarge;
            // A web thumbnail is read from cache unless its URL contains "processingVideo"; that
            // case and local videos are loaded by Glide from the blobAttachment file.
            if (CacheKey.isWebFile(blobLarge) && !blobLarge.contains("processingVideo")) {
                // Check if we have web file cached and load that.
                Picasso.with(mActivity).load(blobLarge).networkPolicy(NetworkPolicy.OFFLINE).config(Bitmap.Config.RGB_565).noFade().placeholder(R.drawable.ic_download).into(holder.mImageView);
            } else {
                Glide.with(holder.mImageView).load(Uri.fromFile(new File(holder.mEntry.blobAttachment))).placeholder(R.drawable.ic_download).error(android.R.drawable.stat_notify_error).into(holder.mImageView);
            }
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.imgView_btn_play_video.setVisibility(View.VISIBLE);

            TextView textView_note = (TextView) rootView.findViewById(R.id.text_note_view_body_for_day_view_page_list);
            textView_note.setVisibility(View.GONE);

            // set a listener to play video
            View.OnClickListener videoPlayListener = v -> {
                if (fHolder.mEntry.pendingUpload == 0) {
                    EventLog.i("DayViewPageListAdapter", "Playing video " + fHolder.mEntry.blobAttachmentMp4);
                    Intent intent = new Intent(mActivity, VideoPlayActivity.class);
                    intent.putExtra("video", fHolder.mEntry.blobAttachmentMp4);
                    mActivity.startActivity(intent);
                } else {
                    UploadEntriesForegroundService.Companion.enqueueWork(mActivity);
                    Application.showAlertDialogue(rootView.getContext(), R.string.pendingUploadTitle, R.string.pendingUploadText, null);
                }
            };

            // Clears any zoom listener left by a photo that used this recycled row earlier.
            holder.mImageView.setOnClickListener(null);

            holder.imgView_btn_play_video.setOnClickListener(videoPlayListener);
        } else if (holder.mEntry.isNote()){
            // Notes show the caption in the note body rather than the title, and hide the image
            // and play button.
            holder.textView_title_moment.setVisibility(View.GONE);
            holder.mImageView.setVisibility(View.GONE);
            holder.imgView_btn_play_video.setVisibility(View.GONE);
            TextView textView_note = (TextView) rootView.findViewById(R.id.text_note_view_body_for_day_view_page_list);
            textView_note.setVisibility(View.VISIBLE);
            textView_note.setText(holder.mEntry.caption);
        }

        //handle private mode
        if(holder.mEntry.privateMode) {
            holder.imgView_hidden_frame.setVisibility(View.VISIBLE);
            holder.imgView_hidden_frame.bringToFront();
        } else {
            holder.imgView_hidden_frame.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * add like for any post (photo || note || video)
     * */
    private void likeMoment(final ViewHolder holder) {
        // Ignores taps before the row is bound to an entry.
        if(holder.mEntry == null) {
            return;
        }

        if (holder.mEntry.pendingUpload == 0) {
            final Dialog dialog = UI.showProgressDlg(mActivity);

            // Besides refreshing the heart, this returns the index of the current user's emotion:
            // 0 or more means already liked, so the tap deletes that emotion; -1 means the tap
            // adds one.
            int index = getLikesCountForMomentEntry(
                    holder.mEntry,
                    holder.textView_likes_count,
                    holder.mImageView_btn_like
            );

            if (index >= 0) {
                //check if the current user already likes
                mEmotionsApi.deleteEmotion(
                        holder.mEntry,
                        holder.mEntry.emotions.get(index).id,
                        new TinyCallback() {
                            @Override
                            public void onTaskCompleted(Object result) {
                                // After the server call, the count and heart are redrawn from
                                // holder.mEntry.emotions.
                                UI.dismissProgressDlg(dialog);
                                getLikesCountForMomentEntry(
                                        holder.mEntry,
                                        holder.textView_likes_count,
                                        holder.mImageView_btn_like
                                );
                            }

                            @Override
                            public void onTaskFailed(Object result) {
                                UI.dismissProgressDlg(dialog);
                                // Failures only dismiss the progress dialog and ask to try again;
                                // the heart is left as it was.
                                Toast.makeText(
                                        rootView.getContext(),
                                        R.string.toast_tryAgain,
                                        Toast.LENGTH_SHORT
                                ).show();
                            }
                        }
                );
            } else {
                // No existing like by this user, so a new emotion is posted for the entry.
                mEmotionsApi.addEmotions(holder.mEntry, new TinyCallback() {
                    @Override
                    public void onTaskCompleted(Object result) {
                        UI.dismissProgressDlg(dialog);
                        getLikesCountForMomentEntry(
                                holder.mEntry,
                                holder.textView_likes_count,
                                holder.mImageView_btn_like
                        );
                    }

                    @Override
                    public void onTaskFailed(Object result) {
                        UI.dismissProgressDlg(dialog);
                        Toast.makeText(
                                rootView.getContext(),
                                R.string.toast_tryAgain,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                });
            }
        } else {
            // Entries still waiting for upload cannot be liked; the pending-upload alert is shown
            // instead.
            Application.showAlertDialogue(mActivity,
                    R.string.pendingUploadTitle,
                    R.string.pendingUploadText,
                    null);
        }
    }

    /**
     * shows the like count and heart state of a post; returns the index of the
     * current user's like, or -1 if the user has not liked it
     * */
    private int getLikesCountForMomentEntry(
            final Entry entry,
            final TextView textView,
            final ImageView imageViewHeart
    ) {
        // Stays -1 unless an emotion by the current user is found.
        int index = -1;
        Long userId = Application.getUserID(mActivity);

        // Zero likes shows an empty label rather than "0"; three likes shows "3".
        int tempLikesCount = entry.emotions.size();
        textView.setText(tempLikesCount > 0 ? String.valueOf(tempLikesCount) : "");

        boolean userLikesThisMoment = false;
        for(int count = 0; count < entry.emotions.size(); count++) {
            // The first match wins. Example: emotion userIds [7, 12, 9] with current user 12 gives
            // index 1 and the filled heart.
            if(0 == (entry.emotions.get(count).userId.compareTo(userId))) {
                index = count;
                userLikesThisMoment = true;
                break;
            }
        }

        if(userLikesThisMoment) {
            imageViewHeart.setImageDrawable(like);
        } else {
            imageViewHeart.setImageDrawable(likeDefault);
        }

        return index;
    }

    /**
     * Opens an input dialog and posts its text as a comment on the holder's entry.
     */
    private void commentMoment(final ViewHolder holder, final int position) {
        if (holder.mEntry == null) {
            return;
        }

        // Check if Journal allows comments
        Journal journal = getJournal(holder.mEntry.journalId);
        // Does nothing when the journal is unknown or comments are disabled, matching the hidden
        // button in getView.
        if (journal == null || journal.disableComments) {
            return;
        }

        //create a Dialog component
        View dlgView = mInflater.inflate(R.layout.view_form_field_dialog_edit_text, null);
        final EditText comment = (EditText) dlgView.findViewById(R.id.value_edit_StringFormField);
        // Allows multi-line comment text.
        comment.setSingleLine(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Widget_Melmelin_AlertDialog);
        builder.setTitle(R.string.entryListMoment_addComment);
        builder.setView(dlgView);
        // On OK the dialog closes first, then the comment is sent; success rebuilds this row's
        // comment views and count.
        builder.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();
            CommentsApi api = new CommentsApi(mActivity);
            api.addComment(mActivity, holder.mEntry, comment.getText().toString(), new TinyCallback() {
                @Override
                public void onTaskCompleted(Object data) {
                    getCommentsList(position,
                            holder.insertPoint_comments,
                            holder.textView_comments_count);
                }

                @Override
                public void onTaskFailed(Object error) {
                    Toast.makeText(rootView.getContext(),
                            R.string.toast_tryAgain,
                            Toast.LENGTH_SHORT).show();
                }
            });
        });
        // Cancel closes the dialog without posting.
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    /**
     * Rebuilds the comment views of the entry at position from scratch, inflating one view per
     * comment in list order.
     */
    private void getCommentsList(final int position,
                                 final ViewGroup insertPoint_comments,
                                 final TextView textView_comments_count) {
        Long userId = Application.getUserID(mActivity);
        Entry entry = mEntries.get(position);

        // Check if Journal allows comments
        Journal journal = getJournal(entry.journalId);
        // With comments off, existing comment views are removed, the area hidden and the count
        // blanked.
        if (journal == null || journal.disableComments) {
            insertPoint_comments.removeAllViewsInLayout();
            insertPoint_comments.setVisibility(View.GONE);
            textView_comments_count.setText("");
            return;
        }

        int tempCommentCount = entry.comments.size();
        // Zero comments shows an empty count, as for likes.
        textView_comments_count.setText(tempCommentCount > 0 ? String.valueOf(tempCommentCount) : "");
        // Old comment views, possibly from another entry on a recycled row, are removed before
        // adding the new ones.
        insertPoint_comments.removeAllViewsInLayout();
        if (entry.comments.size() != 0) {
            insertPoint_comments.setVisibility(View.VISIBLE);
        } else {
            insertPoint_comments.setVisibility(View.GONE);
        }

        for (int i = 0; i< entry.comments.size(); i++) {
            Comment comment = entry.comments.get(i);

            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(R.layout.view_entry_comment_view, null);

            final ImageView avatar = (ImageView) myView.findViewById(R.id.avatar_CommentView_DayViewPageListAdapter);
            TextView name = (TextView) myView.findViewById(R.id.name_CommentView_DayViewPageListAdapter);
            TextView detail = (TextView) myView.findViewById(R.id.details_CommentView_DayViewPageListAdapter);
            ImageView menu = (ImageView) myView.findViewById(R.id.menu_CommentView_DayViewPageListAdapter);

            // Only co-owners and the comment's author get the options menu; for everyone else it
            // is hidden.
            if (Application.isCoOwner(mActivity) || comment.userId.compareTo(userId) == 0) {
                // The PopupMenu reports to this adapter, so the target comment and views are
                // stored in fields first.
                menu.setOnClickListener(v -> {
                    mEntryPosition = position;
                    mCommentId = comment.id;
                    mCommentCountTextView = textView_comments_count;
                    mCommentInsertPoint = insertPoint_comments;
                    showMenu(v);
                });
            } else {
                menu.setVisibility(View.GONE);
            }

            name.setText(comment.name);
            // A null detail is shown as empty text.
            detail.setText(comment.details == null ? "" : comment.details);

            // Load avatar
            String avatarURL;
            // A userId of 0 uses the avatar stored on the comment; any other id uses the user's
            // avatarLarge from the local database.
            if (0L != comment.userId) {
                User user = Application.appDB.getUser(comment.userId);
                avatarURL = user.avatarLarge;
            } else {
                avatarURL = comment.avatar;
            }

            // With no avatar URL, the avatar view keeps its layout default; loads come from cache
            // only.
            if (avatarURL != null && !avatarURL.isEmpty()) {
                Picasso.with(mActivity).load(avatarURL).transform(circleImageTransformation).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_download).into(avatar);
            }

            // Adding at index i keeps views in the same order as entry.comments.
            insertPoint_comments.addView(myView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Inflates the comment menu anchored to the tapped menu icon, with this adapter as its
     * listener.
     */
    private void showMenu(View v) {
        // Popup occurs below anchor view
        PopupMenu popup = new PopupMenu(mActivity, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu_entry_comment);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item is handled; it uses the fields stored by the menu tap.
        switch (item.getItemId()) {
            case R.id.delete_entry_comment:
                deleteComment(mEntries.get(mEntryPosition), mCommentId, mEntryPosition, mCommentInsertPoint, mCommentCountTextView);
                break;
        }

        return false;
    }

    // deletes the provided comment and updates the UI accordingly.
    private void deleteComment(
            Entry entry,
            Long commentId,
            final int position,
            final ViewGroup insertPoint_comments,
            final TextView textView_comments_count
    ) {
        // A progress dialog is shown until the delete call reports back.
        final Dialog dialog = UI.showProgressDlg(mActivity);

        CommentsApi api = new CommentsApi(mActivity);
        api.deleteComment(entry, commentId, new TinyCallback() {
            @Override
            public void onTaskCompleted(Object data) {
                UI.dismissProgressDlg(dialog);
                // On success the comment list and count of that row are rebuilt from the entry.
                getCommentsList(position, insertPoint_comments, textView_comments_count);
            }

            @Override
            public void onTaskFailed(Object error) {
                UI.dismissProgressDlg(dialog);
                // On failure the comment stays on screen and a try-again toast appears.
                Toast.makeText(rootView.getContext(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up a journal by id, reading from Application's list or from the database when that
     * list is missing.
     */
    private Journal getJournal(Long id) {
        if(mJournal != null) {
            return mJournal;
        }

        // A null or -1 id skips the lookup and returns null, since no journal is cached at this
        // point.
        if (null == id || -1 == id) {
            return mJournal;
        }

        // If Application has no journal list yet, every row of the Journal table is read and a
        // copy stored in Application.journals for later calls.
        List<Journal> list = Application.getJournals();
        if(null == list) {
            list = CursorUtilKt.getDataList(Injection.INSTANCE.provideAppOpenHelper(mActivity).getReadableDatabase(),
                    "SELECT * FROM Journal", cursor -> DataMapperKt.getJournal(cursor));
            Application.journals = new ArrayList<>(list);
        }

        // The loop does not stop at a match, so with duplicate ids the last one is kept.
        for (Journal journal : list) {
            if (journal.id.compareTo(id) == 0) {
                mJournal = journal;
            }
        }

        return mJournal;
    }

    /**
     * Waits 3000 ms and then redraws the rows; nothing happens without a list view.
     */
    public void scrollToBottom() {
        if (null != mListView) {
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 3000);
        }
    }

    /**
     * Per-row view references plus the entry the row currently shows.
     */
    private static class ViewHolder {
        public int position;
        public ImageView mImageView = null;

        private Entry mEntry;
        private View mView_btn_like;

        private TextView textView_likes_count;
        private TextView textView_title_moment;
        private ImageView mImageView_btn_like;

        private ImageView imgView_btn_options;
        private ImageView imgView_btn_play_video;
        private ImageView imgView_hidden;
        private FrameLayout imgView_hidden_frame;
        private ViewGroup insertPoint_comments;

        private View mBtn_comment_entry;
        private TextView textView_comments_count;
    }

    /**
     * Shows each user's full name and avatar in the who-loved dialog.
     */
    private static class FollowerListAdapter<T extends User> extends ArrayAdapter<T> {
        private Activity mActivity;

        private FollowerListAdapter(Activity context, List<T> users) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, users);
            mActivity = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final User user = getItem(position);

            ViewHolder viewHolder;

            // Rows are inflated once and reused through their own ViewHolder tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
                convertView = inflater.inflate(R.layout.view_form_field_dialog_user_list, parent,false);

                viewHolder.userAvatar = (ImageView) convertView.findViewById(R.id.logo_ImageView_UserListItem);
                viewHolder.userName = (TextView) convertView.findViewById(R.id.userName_TextView_UserListItem);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.userName.setText((String.valueOf(user.fullName)));

            // Uses the cached medium avatar in a circle, or the app logo when the user has none.
            if(user.avatarMedium != null && !user.avatarMedium.isEmpty()) {
                Picasso.with(mActivity).load(user.avatarMedium).transform(new CircleImageTransformation()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.ic_download).into(viewHolder.userAvatar);
            } else {
                Img.setDrawable(viewHolder.userAvatar, R.raw.melmelin_logo_transparent);
            }

            return convertView;
        }

        private static class ViewHolder {
            ImageView userAvatar;
            TextView userName;
        }
    }
}
