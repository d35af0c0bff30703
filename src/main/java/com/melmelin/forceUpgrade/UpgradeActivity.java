package com.melmelin.forceUpgrade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.AppForceUpgradeTrackable;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;

import java.util.Iterator;
import java.util.List;

public class UpgradeActivity extends MaterialDesignActivity {
    private static final String DEFAULT_GOOGLE_UPGRADE_LINK = "https://play.google.com/store/apps/details?id=com.melmelin&hl=en_US";

    private ImageView imageView;
    private TextView titleTextView;
    private TextView subTextView;
    private LinearLayout buttonContainer;

    private Button upgradeBtn;
    private Button dismissBtn;

    private MisatoUpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_flow);
        Bundle extras = getIntent().getExtras();
        // The info must be stored under this exact key. When it is absent, no title, image or
        // click listeners are set below.
        updateInfo = (MisatoUpdateInfo) extras.get("com.melmelin.global.UpgradeInfo");

        imageView = (ImageView) findViewById(R.id.upgrade_placeholder_imgview);
        titleTextView = (TextView) findViewById(R.id.upgrade_title_textView);
        subTextView = (TextView) findViewById(R.id.upgrade_subtitle_textView);
        buttonContainer = (LinearLayout) findViewById(R.id.upgrade_button_layout);
        upgradeBtn = findViewById(R.id.upgrade_forced_RegularButton);
        dismissBtn = findViewById(R.id.upgrade_dismiss_RegularButton);

        if (updateInfo != null) {
            titleTextView.setText(updateInfo.getTitle());
            subTextView.setText(updateInfo.getSubtitle());

            if (updateInfo.getPlaceholderImage() != null && !updateInfo.getPlaceholderImage().isEmpty()) {
                imageView.setVisibility(View.VISIBLE);
                final Picasso picasso = Picasso.with(this);
                picasso.setIndicatorsEnabled(false);
                // OFFLINE makes Picasso use only its cache and never the network. An uncached
                // image therefore shows the error drawable. RGB_565 stores 2 bytes per pixel
                // instead of 4 and has no alpha.
                picasso.load(updateInfo.getPlaceholderImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.ic_download)
                        .error(android.R.drawable.stat_notify_error)
                        .into(imageView);
            }

            // This must run before the buttons are added. It removes the upgrade action from the
            // info's own list, so that action is not added again as an extra button.
            UpdateInfoAction updateAction = removeUpdateButton(updateInfo.getActions());
            addButtonsToButtonGroup(buttonContainer, updateAction, updateInfo.getActions());
        }
    }

        @Override
protected void onResume() {
    Analytics.trackScreenView(AppForceUpgradeTrackable.Screen.Main.getScreen());
    super.onResume();
}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // show the layout under the system bar by default
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed unless the update is ignorable or no update info was given, so a
        // forced upgrade cannot be left this way.
        if (updateInfo == null || updateInfo.getIgnorable()) {
            super.onBackPressed();
        }
    }

    /**
     * Add Buttons to buttonGroup. Also creates and attaches onClick listeners when needed
     *
     * @param buttonGroup Group of buttons the extra buttons are added to
     * @param upgradeAction action presented when user selects "upgrade" option
     * @param buttonList Actions for which a button will be added
     */
    private void addButtonsToButtonGroup(LinearLayout buttonGroup, final UpdateInfoAction upgradeAction, final List<UpdateInfoAction> buttonList){

        // With no upgrade action, or one without a URL, the button opens the store listing
        // instead.
        final UpdateInfoAction action = (upgradeAction == null || upgradeAction.getUrl() == null) ? new UpdateInfoAction("Upgrade", DEFAULT_GOOGLE_UPGRADE_LINK) : upgradeAction;
        upgradeBtn.setOnClickListener(view -> openAndTrackButton(action));

        // The dismiss button is shown and wired only for ignorable updates.
        if (updateInfo.getIgnorable()) {
            dismissBtn.setOnClickListener(view -> {
                // track ignore flow
                Analytics.trackEvent(AppForceUpgradeTrackable.Action.UPGRADE_BUTTON.getAction(), AppForceUpgradeTrackable.Action.UPGRADE_BUTTON.props("Dismiss"));
                finish();
            });
            dismissBtn.setVisibility(View.VISIBLE);
        }

        if(buttonList != null) {
            // add every other action as its own button
            for (UpdateInfoAction button : buttonList) {
                // Each button is inserted at index 1. For actions [A, B], B ends up above A, right
                // after the container's first child.
                addButtonToButtonGroup(buttonGroup, this.dismissBtn, button);
            }
        }
    }

    /**
     * Remove update button action from button list. Update button label will vary by flow
     * @param buttonActionList List of button actions.
     * @return Update action button. Removes action button from input provided
     */
    private UpdateInfoAction removeUpdateButton(final List<UpdateInfoAction> buttonActionList){
        // Only the first action labelled as upgrade is taken and removed. Any later one stays in
        // the list and becomes an ordinary button.
        UpdateInfoAction upgradeButton = null;

        if (buttonActionList != null) {
            Iterator<UpdateInfoAction> iterator = buttonActionList.iterator();
            while(iterator.hasNext()){
                UpdateInfoAction action = iterator.next();

                if(isUpdateButton(action)){
                    upgradeButton = action;
                    iterator.remove();
                    break;
                }
            }
        }

        return upgradeButton;
    }

    /**
     * Opens & tracks button
     *
     * @param action action to track & open
     */
    private void openAndTrackButton(UpdateInfoAction action) {
        openAndTrackButton(action.getLabel(), action.getUrl());
    }

    /**
     * Opens & tracks button
     */
    private void openAndTrackButton(String label, String url) {
        // A failure here is logged instead of crashing the screen. This covers a URL no app can
        // open.
        try {
            EventLog.i("UpgradeActivity", "Opening Button: " + label + " --> " + url);

            // track the options we've clicked
            Analytics.trackEvent(AppForceUpgradeTrackable.Action.UPGRADE_BUTTON.getAction(), AppForceUpgradeTrackable.Action.UPGRADE_BUTTON.props(label));
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            EventLog.logException(e);
        }
    }

    /**
     * Add button to buttonGroup. Also creates and attaches onClick listeners when needed
     *
     * @param buttonGroup Group to add button to
     * @param btnToClone Button whose layout params (height and width) are copied
     * @param action action
     */
    protected void addButtonToButtonGroup(LinearLayout buttonGroup, final Button btnToClone, final UpdateInfoAction action){
        if(action != null) {
            // The themed wrapper applies the ghost-button style. The white background set next
            // replaces the theme's background.
            Button button = new Button(new ContextThemeWrapper(this, R.style.Widget_Melmelin_Button_PrimaryGhost));
            button.setBackgroundColor(Color.WHITE);

            // The new button shares the cloned button's LayoutParams instance, so it gets the same
            // width and height.
            LayoutParams params = btnToClone.getLayoutParams();
            button.setLayoutParams(params);
            button.setText(action.getLabel());
            button.setOnClickListener(view -> openAndTrackButton(action));
            buttonGroup.addView(button, 1);
        }
    }

    /**
     * Evaluate button label to determine if it is update option link.
     *
     * @param b Button to evaluate
     * @return <code>true</code> when button label is an upgrade or update option, <code>false</code> otherwise
     */
    protected boolean isUpdateButton(UpdateInfoAction b){
        // Labels must match exactly, including case. "upgrade" is not treated as the upgrade
        // action.
        return b != null && (b.getLabel().equals("Upgrade") || b.getLabel().equals("Update"));
    }
}
