/*
 * Shows the current user's referral link and offers several ways to pass it on: Facebook, SMS,
 * email, the system share sheet and the clipboard, plus a dialog explaining the program.
 * onCreateView reads the link from the cached user into mReferralUrl and wires each control to a
 * helper that tracks an analytics event and then shares. onResume puts the link in the text view
 * and formats mEmailBody from it. Each sharing path uses mReferralUrl, either directly or through
 * mEmailBody, so the email path also depends on onResume having run.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ReferAFriendTrackable;
import com.melmelin.apis.UsersApi;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.User;

import java.util.Arrays;
import java.util.List;

public class ReferFragment extends Fragment {
    public static final String TAG = "ReferFragment";

    /**
     * Host activity, cast to MaterialDesignActivity where toolbar spacing and the dialog theme are
     * needed.
     */
    private Activity mParentActivity;
    /**
     * Referral link taken from the cached user; it is the only source for the text view, the
     * clipboard and every share message.
     */
    private String mReferralUrl;
    /**
     * Email text with the referral link substituted in; built in onResume and read by
     * shareToEmail.
     */
    private String mEmailBody;

    private TextView mReferralLinkTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        mParentActivity = getActivity();
        ((MaterialDesignActivity) mParentActivity).setViewToToolbarHeight(rootView, R.id.refer_toolbar_space);


        // Specify whether to show bottom nav bar in or not
        View navBar = rootView.findViewById(R.id.refer_bottom_nav_bar);
        // The nav bar is shown unless the arguments carry hideBottomNavBar set to true; missing
        // arguments or a missing key keep the default of false.
        Bundle args = getArguments();
        boolean hideBottomNavBar = false;
        if (args != null)
            if (args.containsKey("hideBottomNavBar"))
                hideBottomNavBar = args.getBoolean("hideBottomNavBar");
        if (hideBottomNavBar)
            navBar.setVisibility(View.GONE);
        else
            navBar.setVisibility(View.VISIBLE);


        // Get user's referral URL. If doesn't exist, hit API.

        final User user = Application.getMyUser(mParentActivity);
        mReferralUrl = user.referralUrl;
        // With no cached link, a user update is requested through UsersApi. Both callbacks are
        // empty, so mReferralUrl keeps the value read above for this view.
        if (mReferralUrl == null) {
            User user1 = Application.getMyUser(mParentActivity);
            UsersApi usersApi = new UsersApi(mParentActivity);
            usersApi.update(user1, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object object) {
                }

                @Override
                public void onTaskFailed(Object object) {
                }
            });
        }
        mReferralLinkTextView = rootView.findViewById(R.id.refer_inviteLink_textView);


        ImageView facebookShare = rootView.findViewById(R.id.refer_facebook_imageView);
        // Each share icon first tracks its own analytics event and then runs the matching share
        // helper.
        facebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(ReferAFriendTrackable.Event.REFER_VIA_FACEBOOK_BUTTON.trackableEvent);
                shareToFacebook();
            }
        });
        ImageView smsShare = rootView.findViewById(R.id.refer_sms_imageView);
        smsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(ReferAFriendTrackable.Event.REFER_VIA_SMS_BUTTON.trackableEvent);
                shareToSMS();
            }
        });
        ImageView emailShare = rootView.findViewById(R.id.refer_email_imageView);
        emailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(ReferAFriendTrackable.Event.REFER_VIA_EMAIL_BUTTON.trackableEvent);
                shareToEmail();
            }
        });
        ImageView shareShare = rootView.findViewById(R.id.refer_share_imageView);
        shareShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(ReferAFriendTrackable.Event.REFER_VIA_SHARE_BUTTON.trackableEvent);
                shareInviteLink();
            }
        });


        // "Copy link" button
        LinearLayout copyInviteLink = rootView.findViewById(R.id.refer_copyInviteLink_linearLayout);
        copyInviteLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Analytics.trackEvent(ReferAFriendTrackable.Event.COPY_LINK_BUTTON.trackableEvent);
                // Copy to clipboard
                ClipboardManager clipboard = (ClipboardManager) mParentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the referral link to the clipboard as plain text under a fixed label.
                ClipData clip = ClipData.newPlainText("Melmelin referral link", mReferralUrl);
                clipboard.setPrimaryClip(clip);

                // Toast to inform user
                Toast toast = Toast.makeText(mParentActivity, "Link Copied", Toast.LENGTH_SHORT);
                // The confirmation toast sits at the bottom of the screen, offset 96 pixels
                // upward.
                toast.setGravity(Gravity.BOTTOM, 0, 96);
                toast.show();
            }
        });

        // "How it works" button
        Button dialog_button = rootView.findViewById(R.id.refer_dialog_button);
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Analytics.trackEvent(ReferAFriendTrackable.Event.HOW_IT_WORKS_BUTTON.trackableEvent);
                // The dialog only explains the program; its single OK button dismisses it.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(((MaterialDesignActivity) mParentActivity).getDialogTheme());

                alertDialog.setIcon(R.drawable.ic_tb_logo);
                alertDialog.setTitle(R.string.refer_dialog_title);
                alertDialog.setMessage(R.string.refer_dialog_explain);
                alertDialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }

        });


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen view is tracked once the view exists, separately from the per-button events.
        Analytics.trackScreenView(ReferAFriendTrackable.Screen.REFER_A_FRIEND.trackableScreen);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the text view and the email body reflect mReferralUrl whenever
        // the fragment returns to the foreground.
        mReferralLinkTextView.setText(mReferralUrl);
        mEmailBody = String.format(mParentActivity.getString(R.string.tellAFriendEmailBody), mReferralUrl);
    }


    /**
     * With the Facebook app installed, the link is shared through ShareDialog. Otherwise the user
     * is sent to log in with the publish_actions permission; on success the link is posted through
     * ShareApi and a success toast is shown. Errors show a toast with the exception message and
     * are logged, and cancelling does nothing.
     */
    private void shareToFacebook() {

        boolean installed = appInstalledOrNot("com.facebook.katana");
        ShareDialog shareDialog = new ShareDialog(getActivity());

        if (installed) {
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(mReferralUrl)).build();
            shareDialog.show(content);
        } else {
            CallbackManager callbackManager;

            callbackManager = CallbackManager.Factory.create();

            List<String> permissionNeeds = Arrays.asList("publish_actions");

            LoginManager loginManager = LoginManager.getInstance();
            loginManager.logInWithPublishPermissions(getActivity(), permissionNeeds);

            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(mReferralUrl)).build();

                    ShareApi.share(content, null);
                    Toast.makeText(getActivity(), getString(R.string.facebook_success_message), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(FacebookException exception) {
                    Toast.makeText(getActivity(), (getString(R.string.facebook_error_message) + exception.getMessage()), Toast.LENGTH_LONG)
                            .show();
                    EventLog.logException(exception);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Checks by package name: getPackageInfo throws NameNotFoundException when the package is
     * absent, which maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * ACTION_SENDTO with the smsto: scheme targets messaging apps, and the body is the SMS
     * template with the link filled in; if no app resolves the intent, nothing happens.
     */
    public void shareToSMS() {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", String.format(mParentActivity.getString(R.string.tellAFriendSMSBody), mReferralUrl));

        if (sendIntent.resolveActivity(mParentActivity.getPackageManager()) != null) {
            startActivity(sendIntent);
        }
    }


    /**
     * The message/rfc822 type targets mail apps, and a chooser titled from resources is shown; the
     * body is mEmailBody as prepared by onResume.
     */
    private void shareToEmail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mParentActivity.getString(R.string.tellAFriendEmailSubject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, mEmailBody);

        final Intent chooserIntent = Intent.createChooser(emailIntent, mParentActivity.getString(R.string.tellAFriendEmailChooserTitle));
        mParentActivity.startActivity(chooserIntent);

    }


    /**
     * A plain-text ACTION_SEND reuses the SMS template, so any app that accepts shared text can
     * send the same message.
     */
    private void shareInviteLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(mParentActivity.getString(R.string.tellAFriendSMSBody), mReferralUrl));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
