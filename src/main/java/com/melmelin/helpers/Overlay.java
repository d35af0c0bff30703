/*
 * Defines overlays shown over a MaterialDesignActivity: a milestone dialog, a prompt to switch
 * notifications to push, and a premium-upgrade dialog. showRequiredOverlays asks each constant in
 * declaration order whether it is ready and stops at the first that shows, so at most one overlay
 * appears per call. The static mDialogOnDisplay flag is shared by all constants: each sets it
 * before showing and clears it on dismiss or cancel, and while it is set showRequiredOverlays does
 * nothing.
 */
package com.melmelin.helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.melmelin.R;
import com.melmelin.apis.FollowerApi;
import com.melmelin.apis.UsersApi;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.Follower;
import com.melmelin.models.NotificationFrequency;
import com.melmelin.models.User;

public enum Overlay {
    /**
     * Shows whenever the caller reports a milestone just completed; nothing here records that it
     * was shown, so repetition is up to the caller.
     */
    MILESTONE_COMPLETED {
        @Override
        public boolean showIfReady(final MaterialDesignActivity activity,
                                   final boolean justCompletedMilestone,
                                   final boolean followersSynced,
                                   final boolean onCalendarScreen) {
            if (justCompletedMilestone) {
                mDialogOnDisplay = true;

                final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
                dialog.setContentView(R.layout.overlay_milestonecompleted);

                RelativeLayout wrapperLayout = (RelativeLayout) dialog.findViewById(R.id.overlay_milestonecompleted_layout);
                // Tapping anywhere on the full-screen layout closes the overlay and then shows
                // ads; cancelling with back clears the flag but shows no ads.
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialogOnDisplay = false;
                        dialog.dismiss();

                        // Now that milestone completed overlay has been shown, show full screen ad
                        Application.showAds();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mDialogOnDisplay = false;
                    }
                });

                dialog.show();
                return true;
            }
            return false;
        }
    },

    ENABLE_PUSH_NOTIFICATIONS {
        @Override
        public boolean showIfReady(final MaterialDesignActivity activity,
                                   boolean justCompletedMilestone,
                                   boolean followersSynced,
                                   boolean onCalendarScreen) {
            // Both are looked up on each call, and either being null skips the prompt.
            final User user = Application.getMyUser(activity);
            final Follower myFollower = Application.getMyFollower(activity);

            // Every condition must hold: the activity is alive, the prompt flag is unset, and none
            // of the comment, emotion and event frequencies is already PUSH. Only the two buttons
            // set the flag, so closing the dialog any other way lets the prompt return on a later
            // call.
            if (!activity.isFinishing() && !SharedPreferencesT.getPushNotificationPromptShown(activity) && user != null &&
                    !user.emailFrequencyOnNewComment.equals(NotificationFrequency.Type.PUSH.name()) &&
                    !user.emailFrequencyOnNewEmotion.equals(NotificationFrequency.Type.PUSH.name()) &&
                    myFollower != null &&
                    !myFollower.emailFrequencyOnNewEvent.equals(NotificationFrequency.Type.PUSH.name())) {
                // If user does not have push notification and hasn't been prompted, ask if interested in turning on push notification
                mDialogOnDisplay = true;
                // The dismiss listener is attached to the dialog that show() returns, so the flag
                // clears however the dialog closes.
                new AlertDialog.Builder(activity.getDialogTheme())
                        .setTitle(R.string.pushPermission_title)
                        .setIcon(R.drawable.ic_multi_checkmark_on2)
                        .setMessage(R.string.pushPermission_prompt)
                        .setNegativeButton(R.string.pushPermission_noThanks, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                // Declining records the prompt as shown so it stops appearing, and
                                // leaves every setting unchanged.
                                SharedPreferencesT.setPushNotificationPromptShown(activity, true);
                            }
                        })
                        .setPositiveButton(R.string.pushPermission_dialogEnable, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                SharedPreferencesT.setPushNotificationPromptShown(activity, true);
                                // Enable push notification
                                try {
                                    user.emailFrequencyOnNewComment = NotificationFrequency.Type.PUSH.name();
                                    user.emailFrequencyOnNewEmotion = NotificationFrequency.Type.PUSH.name();
                                    // The empty callbacks ignore both outcomes, so nothing reports
                                    // whether the server accepted the change.
                                    new UsersApi(activity).update(user, new TinyCallback() {
                                        @Override
                                        public void onTaskCompleted(Object object) { }
                                        @Override
                                        public void onTaskFailed(Object object) { }
                                    });
                                    // The follower is read again here; any exception from either
                                    // update is caught and only logged, with the prompt already
                                    // marked as shown.
                                    Follower myFollower = Application.getMyFollower(activity);
                                    myFollower.emailFrequencyOnNewEvent = NotificationFrequency.Type.PUSH.name();
                                    new FollowerApi(activity).updateFollowing(myFollower, new TinyCallback() {
                                        @Override
                                        public void onTaskCompleted(Object object) { }
                                        @Override
                                        public void onTaskFailed(Object object) { }
                                    });
                                } catch (Exception e) {
                                    EventLog.i("CalendarFragment", "Cannot update push notification", e);
                                }

                            }
                        })
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mDialogOnDisplay = false;
                            }
                        });
                return true;
            }
            return false;
        }
    },

    /**
     * Driven by a stored flag that is cleared before the dialog opens, so the overlay shows once
     * per time the flag is set, even if the user never taps it.
     */
    PREMIUM_UPGRADED {
        @Override
        public boolean showIfReady(final MaterialDesignActivity activity,
                                   final boolean justCompletedMilestone,
                                   final boolean followersSynced,
                                   final boolean onCalendarScreen) {
            if (SharedPreferencesT.getPremiumUpgraded(activity)) {
                SharedPreferencesT.setPremiumUpgraded(activity, false);
                mDialogOnDisplay = true;

                final Dialog dialog = new Dialog(activity, R.style.OverlayTheme);
                dialog.setContentView(R.layout.overlay_upgraded_to_premium);

                RelativeLayout wrapperLayout = (RelativeLayout) dialog.findViewById(R.id.overlay_upgraded_premium_layout);
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both tap and cancel restart the whole app process through
                        // ProcessPhoenix, relaunching it from its launcher activity.
                        ProcessPhoenix.triggerRebirth(activity);
                        mDialogOnDisplay = false;
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ProcessPhoenix.triggerRebirth(activity);
                        mDialogOnDisplay = false;
                    }
                });
                dialog.show();
                return true;
            }
            return false;
        }
    };

    /**
     * Static, so it spans activities: an overlay open in one activity blocks showRequiredOverlays
     * in every other.
     */
    private static boolean mDialogOnDisplay = false;

    public synchronized static void showRequiredOverlays(final MaterialDesignActivity activity,
                                                         final boolean justCompletedMilestone,
                                                         final boolean followersWasJustSynced,
                                                         final boolean definitelyOnCalendarScreen) {
        // Nothing is shown while an overlay is open or before Application.journal is set.
        if (!mDialogOnDisplay && Application.journal != null) {
            Overlay[] overlays = values();
            for (int i = 0, iLength = overlays.length; i < iLength; i++) {
                // Order matters: when a milestone and a pending push prompt are both ready, only
                // the milestone shows and the prompt waits for a later call.
                if (overlays[i].showIfReady(activity, justCompletedMilestone, followersWasJustSynced, definitelyOnCalendarScreen)) {
                    // Show at most one overlay at a time
                    break;
                }
            }
        }
    }

    /**
     * Returns true only when it actually showed a dialog and set mDialogOnDisplay; false lets the
     * next constant try.
     */
    public abstract boolean showIfReady(final MaterialDesignActivity activity,
                                        final boolean justCompletedMilestone,
                                        final boolean followersSynced,
                                        final boolean onCalendarScreen);

}
