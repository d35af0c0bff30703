/*
 * Shows a channel's content for a child in a single container, choosing the fragment from the
 * launch extras. onCreate reads the child_id, channel and checklist ids and loads each through
 * Application; the channel lookup takes the child, so the child is read first. It then shows the
 * checklist fragment when a checklist was loaded, the article fragment when the channel has
 * related articles, or the checklist tabs fragment otherwise, passing the extras bundle as the
 * fragment's arguments. A custom action bar gives a back button and a title and is rebuilt
 * whenever setActionbar records a new current fragment, and activity results are forwarded to that
 * fragment.
 */
package com.melmelin.activity;

import android.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.fragment.ChannelArticleFragment;
import com.melmelin.fragment.ChannelChecklistFragment;
import com.melmelin.fragment.ChannelChecklistTabsFragment;
import com.melmelin.fragment.WebArticleFragment;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.UI;
import com.melmelin.models.Channel;
import com.melmelin.models.Checklist;
import com.melmelin.models.Child;

public class ChannelActivity extends ParentActivity {

    /**
     * Ids copied from the launch extras; each stays null when its key is absent.
     */
    public Long child_id;
    public Long channel_id;
    public Long checklist_id;

    private TextView titleText;
    private ImageButton leftButton;

    /**
     * Models loaded from those ids; each stays null when its id was missing.
     */
    public Child mChild = null;
    public Channel mChannel = null;
    public Checklist mChecklist = null;

    /**
     * Current fragment, set in onCreate and replaced by setActionbar; onActivityResult forwards to
     * it.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel);

        Intent intent = getIntent();
        if ( intent != null  ) {
            Bundle bundle = intent.getExtras();

            if ( bundle != null ) {
                if ( bundle.containsKey("child_id") ) {
                    child_id = bundle.getLong("child_id");
                    mChild = Application.appDB.getChild(child_id);
                }

                if ( bundle.containsKey("channel") ) {
                    channel_id = bundle.getLong("channel");
                    // mChild is passed here, so it is null when the extras carry no child_id.
                    mChannel = Application.getChannel(channel_id, mChild);
                }

                if ( bundle.containsKey("checklist") ) {
                    checklist_id = bundle.getLong("checklist");
                    mChecklist = Application.getChecklist(checklist_id);
                }
            }

            // When no channel was loaded, no fragment is added and the container stays empty.
            if ( mChannel != null ) {
                if (mChecklist != null) {
                    fragment = new ChannelChecklistFragment();
                    fragmentCommit(fragment, bundle, false);
                } else if ( mChannel.relatedArticles != null && mChannel.relatedArticles.size() > 0) {
                    fragment = new ChannelArticleFragment();
                    fragmentCommit(fragment, bundle, false);
                } else {
                    fragment = new ChannelChecklistTabsFragment();
                    fragmentCommit(fragment, bundle, false);
                }


            }
        }

        initActionBar();
    }

    public void fragmentCommit(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();

        // A null bundle leaves any arguments the fragment already has untouched.
        if ( bundle != null ) {
            fragment.setArguments(bundle);
        }

        fTrans.replace(R.id.container_activity_channel, fragment);
        if ( addToBackStack )
            fTrans.addToBackStack(null);
        fTrans.commit();
    }

    @Override
    public void onBackPressed() {
        // Shows the action bar again before the default back handling runs.
        UI.setActionBarVisible(ChannelActivity.this , true);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is closed before going back, the same as the custom back button
                // does.
                hideSoftKeyboard();
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public void setTitleText(final String title) {
        this.titleText.setText(title);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the content view's window token, so the keyboard is hidden for the whole window
        // rather than for one field.
        imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
    }

    /******** Actionbar ******************/

    public void initActionBar() {
        ActionBar actionBar = getActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.action_bar_channels, null);

        leftButton = (ImageButton) v.findViewById(R.id.back_ImageButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                onBackPressed();
            }
        });

        titleText = (TextView) v.findViewById(R.id.title_TextView);

        actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    /**
     * Rebuilds the custom bar on every call, so any title set earlier is replaced by the new
     * layout's text. A web article then gets an empty title, and the checklist fragments keep the
     * layout's default.
     */
    @Override
    public void setActionbar(Fragment fragment) {

        initActionBar();
        if ( fragment instanceof WebArticleFragment) {
            titleText.setText("");
        } else if ( fragment instanceof ChannelChecklistFragment) {

        } else if ( fragment instanceof ChannelChecklistTabsFragment) {

        }

        this.fragment = fragment;
    }

    /**
     * Passes every result to the current fragment without calling the superclass.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public interface RightActionBarButtonClick {
        public void OnOkClicked();
    }
}
