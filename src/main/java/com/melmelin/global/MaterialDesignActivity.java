/*
 * Hosts the app's main screen: a custom toolbar, a five-tab bottom navigation bar, several
 * floating action button (FAB) menus, and the fragment containers that screens open into. Most
 * navigation methods pair a fragment transaction, usually through NavigationManagerKt, with a
 * ToolbarDisplayProperties value. toolbarDisplayPropertiesBackStack keeps those values in step
 * with the fragment back stack, so onBackPressed and onResume can restore the toolbar, menu icons,
 * FAB set and bottom bar. Menu and FAB actions reach the top fragment by its back-stack entry name
 * and cast it to an interface such as SaveableFormFragment or AddableFormFragment. Shared state
 * lives in Application statics (current journal, journal list, subscription), which this class
 * reads and changes. onCreate must wire the toolbar and FAB fields before any toolbar state is
 * applied, and logout clears the session before restarting at StartActivity.
 */
package com.melmelin.global;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.material.tabs.TabLayout;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.AddEditMomentActivity;
import com.melmelin.activity.CommunityActivity;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.activity.PayWallActivity;
import com.melmelin.activity.PetActivity;
import com.melmelin.activity.SlideShowActivity;
import com.melmelin.activity.StartActivity;
import com.melmelin.adapters.ChildrenPetsAdapter;
import com.melmelin.adapters.JournalPickerAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.BottomNavBarTrackable;
import com.melmelin.analytics.TrackableFeatures.CalendarTrackable;
import com.melmelin.analytics.TrackableFeatures.DayTrackable;
import com.melmelin.analytics.TrackableFeatures.PhotoCollectionsTrackable;
import com.melmelin.analytics.TrackableFeatures.TimelineTrackable;
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable;
import com.melmelin.apis.ApiWorker;
import com.melmelin.apis.DeviceApi;
import com.melmelin.apis.UsersApi;
import com.melmelin.customView.MelmelinTwoButtonDialog;
import com.melmelin.feature.timeline.ui.TimelineFragment;
import com.melmelin.feed.ui.FeedFragment;
import com.melmelin.fragment.CalendarFragment;
import com.melmelin.fragment.ChecklistItemFragment;
import com.melmelin.fragment.ChecklistItemPetFragment;
import com.melmelin.fragment.ChildDetailsFragment;
import com.melmelin.fragment.ChildFragment;
import com.melmelin.fragment.ChildMilestonesFragment;
import com.melmelin.fragment.ChildMomentsFragment;
import com.melmelin.fragment.DayViewPageFragment;
import com.melmelin.fragment.DayViewPageReorderFragment;
import com.melmelin.fragment.ExistingMomentsFragment;
import com.melmelin.fragment.FollowersFragment;
import com.melmelin.fragment.JournalSettingsFragment;
import com.melmelin.fragment.MostLovedFragment;
import com.melmelin.fragment.NewJournalFragment;
import com.melmelin.fragment.NoAccessFollowersFragment;
import com.melmelin.fragment.OneEntryDayViewFragment;
import com.melmelin.fragment.PetMilestonesFragment;
import com.melmelin.fragment.ProfileFragment;
import com.melmelin.fragment.RecentFragment;
import com.melmelin.fragment.SearchFragment;
import com.melmelin.fragment.SharableVideoFragment;
import com.melmelin.fragment.WeightFragment;
import com.melmelin.helpers.AddMomentRFAHelper;
import com.melmelin.helpers.AddableFormFragment;
import com.melmelin.helpers.AppBarVisibilityRunnable;
import com.melmelin.helpers.BottomNavBarTag;
import com.melmelin.helpers.BottomSheetFragment;
import com.melmelin.helpers.CacheManager;
import com.melmelin.helpers.CustomActionFormFragment;
import com.melmelin.helpers.DeletableFormFragment;
import com.melmelin.helpers.EditableFormFragment;
import com.melmelin.helpers.FilterableFormFragment;
import com.melmelin.helpers.OnBoardingRFAHelper;
import com.melmelin.helpers.Overlay;
import com.melmelin.helpers.ReorderableFormFragment;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.SharableFormFragment;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.ToolbarDisplayPropertiesFactory;
import com.melmelin.model.Album;
import com.melmelin.model.NavigationKt;
import com.melmelin.model.TabBar;
import com.melmelin.model.UserSession;
import com.melmelin.model.UserType;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;
import com.melmelin.models.Pet;
import com.melmelin.ui.FlashbackUiModel;
import com.melmelin.ui.MomentPostedDialog;
import com.melmelin.ui.NavigationManagerKt;
import com.melmelin.ui.printedproducts.PrintedProductsFragment;
import com.melmelin.ui.story.AlbumItemsFragment;
import com.melmelin.ui.story.AlbumsFragment;
import com.melmelin.ui.story.AlbumsViewModel;
import com.melmelin.ui.story.NewAlbumFragment;
import com.melmelin.ui.story.SmartAlbumItemsFragment;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.listener.OnRapidFloatingButtonSeparateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;

/**
 * The class registers itself as the label-list listener for all five FAB menus built below, and as
 * the main-button listener for the onboarding and add-moments buttons. As a result, every FAB
 * interaction ends in handleRFACClick or onRFABClick.
 */
public class MaterialDesignActivity extends AppCompatActivity implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener, OnRapidFloatingButtonSeparateListener {

    /**
     * Holds one entry per toolbar state that setToolbarDisplayProperties pushes. The show* and
     * set* methods below write their changes back into the top entry. Popping an entry in
     * onBackPressed and re-applying the new top therefore replays the earlier screen's toolbar as
     * it was last shown. Several readers call peek() without an emptiness check, so the paths that
     * reach them expect at least one entry.
     */
    public Stack<ToolbarDisplayProperties> toolbarDisplayPropertiesBackStack = new Stack<>();

    /**
     * Replaces the title only when more than one journal exists. Its selections are handled by
     * spinnerListener, which is detached during programmatic selection.
     */
    public Spinner mToolbarJournalPicker;
    public EditText mToolbarSearchField;

    protected GridView mAppBarJournalChildrenGridView;
    public View mAppBarShadowView;

    public Drawable mArrowDrawable;

    /**
     * Shows and hides the app bar and action button. It is started on its own thread in
     * setupToolbar; onDestroy closes it and interrupts that thread.
     */
    protected AppBarVisibilityRunnable mAppBarVisibilityRunnable;
    protected Thread mAppBarVisibilityRunnableThread;

    /**
     * Scoped to this activity. updateAlbumsViewModel points it at the selected journal whenever
     * the stories tab opens or the spinner switches journals.
     */
    private AlbumsViewModel albumsViewModel;

    protected HorizontalScrollView mAppBarJournalChildrenScrollView;
    public LinearLayout mAppBarLayout;
    protected Toolbar mToolbar;
    private TextView mToolbarTitle;

    public RelativeLayout mBottomNavBarLayout;
    public TabLayout mBottomNavBar;
    /**
     * Overlay whose click handler collapses the add-moments menu.
     */
    public View mDisableBottomNavBarView;
    private TextView mCardsTabLabel;
    private Drawable mCardsDrawable;
    /**
     * Drawn over mCardsDrawable inside a LayerDrawable. Its alpha, 0 or 255, hides or shows the
     * badge without touching the icon underneath.
     */
    private Drawable mCardsAlertDrawable;
    private TextView mStoriesTabLabel;
    private TextView mCalendarTabLabel;
    private TextView mNotificationsTabLabel;
    private Drawable mNotificationsDrawable;
    /**
     * Badge layer for the notifications tab. setToolbarDisplayProperties sets it fully opaque
     * while Application.mRecentActivityCount is above zero.
     */
    private Drawable mNotificationsAlertDrawable;
    private TextView mPeopleTabLabel;

    /**
     * Index of Application.journal in Application.getJournals(). setJournalPickerPosition keeps
     * the previous value when no journal id matches.
     */
    private int mJournalPickerPosition;
    /**
     * When true, backing out of the last back-stack entry sends the task to the background instead
     * of finishing the activity.
     */
    public Boolean mTopLevelActivity = false;
    public Boolean mFilterChanged = false;

    /**
     * 0 means no particular day was chosen. Any other value goes to AddEditMomentActivity as
     * ClickedTimestamp and switches analytics from the calendar events to the day events. Every
     * back press resets it to 0.
     */
    protected long mAddMomentTimestamp = 0;

    /**
     * Logo shown as the navigation icon whenever the top toolbar state hides the back arrow.
     */
    public Drawable mMelmelinDrawable;

    //Rapid Floating Action Button Views
    public RapidFloatingActionLayout rfaLayoutAddMoments;
    public RapidFloatingActionButton rfaBtnAddMoments;

    /**
     * Single-item add-photo menu shown when the toolbar state asks for ON_BOARDING_ADD_MOMENTS.
     */
    public RapidFloatingActionLayout rfaLayoutOnBoardingAddMoments;
    public RapidFloatingActionButton rfaBtnOnBoardingAddMoments;

    /**
     * Menu for the list of collections: arrange and new collection.
     */
    private RapidFloatingActionLayout rfaLayoutCollections;
    private RapidFloatingActionButton rfaBtnCollections;

    /**
     * Full menu for one collection: slideshow, share, organize and add. It is shown only to
     * co-owners when photo collections are enabled.
     */
    private RapidFloatingActionLayout rfaLayoutCollection;
    private RapidFloatingActionButton rfaBtnCollection;

    /**
     * Reduced collection menu with only slideshow and share. It is shown in place of
     * rfaLayoutCollection for everyone else.
     */
    private RapidFloatingActionLayout rfaLayoutCollectionFollower;
    private RapidFloatingActionButton rfaBtnCollectionFollower;

    //Hold reference to the adapter so we can access it directly when updating.
    protected JournalPickerAdapter mJournalPickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below all come from this layout, so it must be set before any
        // findViewById call.
        setContentView(R.layout.activity_material_design);

        mAppBarLayout = findViewById(R.id.main_appBar_linearLayout);
        // Both navigation drawables must be loaded before setupToolbar, which immediately uses
        // mArrowDrawable as the navigation icon.
        mArrowDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_teal);
        mMelmelinDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tb_white_logo);

        // The layout's own toolbar replaces any action bar the theme provides.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        // Runs before the title, spinner and search lookups. It also starts the app-bar visibility
        // thread.
        setupToolbar();

        mToolbarTitle = findViewById(R.id.main_toolbarTitle_textView);
        mToolbarJournalPicker = findViewById(R.id.main_toolbarJournalPicker_Spinner);
        mToolbarSearchField = findViewById(R.id.main_toolbarSearch_editText);

        mAppBarJournalChildrenScrollView = findViewById(R.id.main_appBarJournalChildren_horizontalScrollView);
        mAppBarJournalChildrenGridView = findViewById(R.id.main_appBarJournalChildren_gridView);
        mAppBarShadowView = findViewById(R.id.main_appBarShadow_view);

        // Builds the tabs and the selection listener. No fragment opens here, because the initial
        // selection happens before the listener is attached.
        setupBottomNavigationBar();

        // Obtained through the injection factory with this activity as owner, so one instance
        // lives for the activity's lifecycle.
        albumsViewModel = ViewModelProviders.of(this, Injection.INSTANCE.provideAlbumsViewModelFactory(this)).get(AlbumsViewModel.class);

        //Update the Community menu item visibility when Leanplum values are updated
        Leanplum.addVariablesChangedHandler(
                new VariablesChangedCallback() {
                    @Override
                    public void variablesChanged() {
                        // Runs whenever Leanplum reports changed variables. It reads mToolbar, so
                        // it relies on setupToolbar having run earlier in onCreate.
                        mToolbar.getMenu().findItem(R.id.community).setVisible(LPVariables.showTopics);
                    }
                }
        );

        // Must run before the builders below, which read the FAB fields it assigns. It must also
        // precede any setToolbarDisplayProperties or onBackPressed call, because both touch all
        // five layouts.
        setupFabs();

        setupOnBoardingFAB();
        setupAddEntryFAB();
        setupCollectionsFAB();
        setupCollectionFAB();
        setupCollectionFollowersFAB();
    }

    /**
     * Binds the five layout and button pairs. Each pair gets its own item list later, and
     * setFABButtonsShown shows or hides the layouts as a group.
     */
    private void setupFabs() {
        rfaLayoutOnBoardingAddMoments = findViewById(R.id.activity_main_rfal_onBoarding);
        rfaBtnOnBoardingAddMoments = findViewById(R.id.activity_main_rfab_onBoarding);

        rfaLayoutAddMoments = findViewById(R.id.activity_main_rfal);
        rfaBtnAddMoments = findViewById(R.id.activity_main_rfab);

        rfaLayoutCollections = findViewById(R.id.activity_main_rfal_collections);
        rfaBtnCollections = findViewById(R.id.activity_main_rfab_collections);

        rfaLayoutCollection = findViewById(R.id.activity_main_rfal_collection);
        rfaBtnCollection = findViewById(R.id.activity_main_rfab_collection);

        rfaLayoutCollectionFollower = findViewById(R.id.activity_main_rfal_collection_follower);
        rfaBtnCollectionFollower = findViewById(R.id.activity_main_rfab_collection_follower);
    }

    /**
     * Lets fragments open a contextual action mode anchored to the custom toolbar, since the
     * regular action bar is hidden.
     */
    public void startToolbarActionMode(final ActionMode.Callback callback) {
        mToolbar.startActionMode(callback);
    }

    private void setupToolbar() {
        mToolbar = findViewById(R.id.main_toolbar);
        mToolbar.setNavigationIcon(mArrowDrawable);

        // Goes back only when the top toolbar state shows the arrow. When the arrow is hidden the
        // logo sits in that slot and taps on it do nothing.
        mToolbar.setNavigationOnClickListener(v -> {
            if (toolbarDisplayPropertiesBackStack.peek().showArrow.equals(ToolbarDisplayProperties.ShowArrow.SHOW_ARROW)) {
                onBackPressed();
            }
        });

        mToolbar.inflateMenu(R.menu.menu_main);
        // The calendar and timeline switch items start hidden. showTimelineMenuIcons later reveals
        // one of them when the calendar or timeline opens.
        removeTimelineIcons();
        // Each item either opens a screen directly or acts on the fragment on top of the back
        // stack. For the latter, the top entry's name is used as a fragment tag, the fragment is
        // cast to the interface the item needs, and that interface method is called. Returns true
        // when the item was handled.
        mToolbar.setOnMenuItemClickListener(item -> {
            // Any exception inside falls to the catch at the end, which logs it and returns false.
            // Examples are a lookup with an empty back stack, or a cast to an interface the top
            // fragment does not implement.
            try {
                switch (item.getItemId()) {
                    case R.id.premium_menu_main:
                        // The view argument is not read by purchaseFamilyPremium, so null is
                        // passed.
                        purchaseFamilyPremium(null);
                        return true;
                    case R.id.add_child_menu_main:
                        // setFragment pushes a default toolbar state before showing the child
                        // form.
                        setFragment(new ChildDetailsFragment());
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_ADD_CHILD_BUTTON.trackableEvent);
                        return true;
                    case R.id.add_pet_menu_main:
                        Bundle bundle = new Bundle();
                        // Extras carry a screen key and the current Application journal id to
                        // PetActivity.
                        bundle.putString("fragment", "addpet");
                        bundle.putLong("journalId", Application.getJournalId());
                        Intent petsIntent = new Intent(MaterialDesignActivity.this, PetActivity.class);
                        petsIntent.putExtras(bundle);
                        startActivity(petsIntent);
                        return true;
                    case R.id.search_menu_main:
                        // Both free tiers get the paywall and both premium tiers get the search
                        // screen. The analytics event below is sent in either case.
                        switch (Application.getUserSubscriptionType()) {
                            case OLD_FREE:
                            case NEW_FREE:
                                openPremiumFeature();
                                break;
                            case OLD_PREMIUM:
                            case NEW_PREMIUM:
                                setFragment(new SearchFragment());
                                break;
                        }
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_SEARCH_BUTTON.trackableEvent);
                        return true;
                    case R.id.most_loved_menu_main:
                        Bundle loved = new Bundle();
                        loved.putInt("what_loved", 2);
                        // Pushes a plain ToolbarDisplayProperties and adds the fragment to the
                        // back stack with the loved bundle as arguments.
                        openFragment(new MostLovedFragment(), "MostLovedFragment", new ToolbarDisplayProperties(), true, loved);
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_SHOW_MOST_LOVED_BUTTON.trackableEvent);
                        return true;
                    case R.id.calendar_menu:
                        // Opening the calendar reveals the timeline switch item. The timeline case
                        // below does the opposite.
                        openCalendarFragment();
                        showTimelineMenuIcons(true);
                        return true;
                    case R.id.timeline_menu:
                        openTimelineFragment();
                        showTimelineMenuIcons(false);
                        return true;
                    case R.id.slide_show_menu_main:
                        Intent intent = new Intent(this ,SlideShowActivity.class);
                        startActivity(intent);
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_SLIDE_SHOW_BUTTON.trackableEvent);
                        return true;
                    case R.id.photo_book_menu_main:
                        printedProducts();
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_PRINT_BUTTON.trackableEvent);
                        return true;
                    case R.id.settings_menu_main:
                        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.profile("Profile");
                        // Profile opens through navigate with the factory-built profile toolbar
                        // state, into the ontop container.
                        NavigationManagerKt.navigate(this, new ProfileFragment(), "ProfileFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
                        Analytics.trackEvent(CalendarTrackable.Event.OPEN_FOLLOWERS_LIST_BUTTON.trackableEvent);
                        return true;
                    case R.id.filter_menu_main:
                        // Filter, save and the bottom-sheet action check for a non-empty back
                        // stack first, so with no entries they return true without acting.
                        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            // The name of the top back-stack entry doubles as the tag of the
                            // fragment it shows. A null name skips the action.
                            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                            if(currentFragment != null) {
                                FilterableFormFragment filterableFormFragment = (FilterableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                                filterableFormFragment.filterForm();
                            }
                        }
                        return true;
                    case R.id.reorder_menu_main:
                        // Same lookup and cast pattern as filter, with the fragment cast to
                        // ReorderableFormFragment.
                        String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            ReorderableFormFragment reorderableFormFragment = (ReorderableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                            reorderableFormFragment.reorderForm();
                        }
                        return true;
                    case R.id.share_item_menu_main:
                        // Reuses currentFragment, declared in the reorder case, because all cases
                        // share one switch scope.
                        currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            SharableFormFragment fragment = (SharableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                            fragment.share();
                        }
                        return true;
                    case R.id.edit_menu_main:
                        currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            EditableFormFragment fragment = (EditableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                            fragment.editForm();
                        }
                        return true;
                    case R.id.save_form_menu_main:
                    // The checked and unchecked save icons both call saveForm. showSave decides
                    // which of the two is visible at a time.
                    case R.id.save_form_menu_main_unchecked:
                        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                            if(currentFragment != null) {
                                SaveableFormFragment saveableFormFragment = (SaveableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                                saveableFormFragment.saveForm();
                            }
                        }
                        return true;
                    case R.id.modal_bottom_sheet_menu_main:
                        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                            if(currentFragment != null) {
                                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                                bottomSheetFragment.openBottomSheetDialog();
                            }
                        }
                        return true;
                    case R.id.previous_menu_main:
                        // Day stepping works only when the top fragment is a DayViewPageFragment.
                        // Any other top fragment throws a ClassCastException, which the catch
                        // logs.
                        currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            DayViewPageFragment fragment = ((DayViewPageFragment) getSupportFragmentManager().findFragmentByTag(currentFragment));
                            fragment.swipeToPreviousDay();
                        }
                        return true;
                    case R.id.next_menu_main:
                        currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            DayViewPageFragment fragment = ((DayViewPageFragment) getSupportFragmentManager().findFragmentByTag(currentFragment));
                            fragment.swipeToNextDay();
                        }
                        return true;
                    case R.id.delete_menu_main:
                        // The top fragment must implement DeletableFormFragment for delete to run.
                        currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        if(currentFragment != null) {
                            DeletableFormFragment fragment = (DeletableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                            fragment.delete();
                        }
                        return true;
                    case R.id.community:
                        openCommunity();
                        return true;

                    default:
                        break;
                }
            } catch (Exception ex) {
                // After logging, control reaches the return false below, which reports the item as
                // unhandled.
                EventLog.e("MaterialDesignActivity", "Operation not supported by fragment", ex);
            }
            return false;
        });

        // The runnable is given this activity and runs for the activity's whole lifetime on a
        // separate thread. onDestroy ends it.
        mAppBarVisibilityRunnable = new AppBarVisibilityRunnable(this);
        mAppBarVisibilityRunnableThread = new Thread(mAppBarVisibilityRunnable);
        mAppBarVisibilityRunnableThread.start();
    }

    private void openCommunity() {
        // Records the topics button tap before leaving for CommunityActivity.
        Analytics.trackEvent(TopicsTrackable.Action.TOPICS_MENU_BUTTON.getAction());

        Intent intent = new Intent(this, CommunityActivity.class);
        startActivity(intent);
    }

    /**
     * Builds five tabs in a fixed order: cards, stories, calendar, notifications, people.
     * onTabReselected depends on this order (position 0 is cards, 2 is calendar), and openTabBar
     * selects tabs by TabBar index.
     */
    private void setupBottomNavigationBar() {
        mBottomNavBarLayout = findViewById(R.id.main_bottomNavBar_relativeLayout);
        mBottomNavBar = findViewById(R.id.main_bottomNavBar_tabLayout);
        mDisableBottomNavBarView = findViewById(R.id.main_disableBottomNavBar_view);
        // The lambda reads rfaLayoutAddMoments when clicked, so it is enough that setupFabs
        // assigns the field later in onCreate.
        mDisableBottomNavBarView.setOnClickListener(view -> rfaLayoutAddMoments.collapseContent());

        TabLayout.Tab cardsTab = mBottomNavBar.newTab();
        cardsTab.setTag(BottomNavBarTag.CARDS);
        cardsTab.setCustomView(R.layout.tab_cards);
        View customView = cardsTab.getCustomView();
        ImageView cardsIcon = customView.findViewById(R.id.cardsTab_icon_imageView);
        mCardsDrawable = getResources().getDrawable(R.drawable.ic_cards);
        // mutate() gives this copy its own state, so later alpha changes affect only this badge
        // and not other users of ic_menu_alert.
        mCardsAlertDrawable = getResources().getDrawable(R.drawable.ic_menu_alert).getConstantState().newDrawable().mutate();
        Drawable[] cardsLayerDrawable = new Drawable[2];
        cardsLayerDrawable[0] = mCardsDrawable;
        cardsLayerDrawable[1] = mCardsAlertDrawable;
        // Layer 1, the alert, is drawn over layer 0, the icon. Changing the alert's alpha alone
        // toggles the badge.
        cardsIcon.setImageDrawable(new LayerDrawable(cardsLayerDrawable));
        mCardsTabLabel = customView.findViewById(R.id.cardsTab_label_textView);

        TabLayout.Tab storiesTab = mBottomNavBar.newTab();
        storiesTab.setTag(BottomNavBarTag.STORIES);
        storiesTab.setCustomView(R.layout.tab_albums);
        mStoriesTabLabel = storiesTab.getCustomView().findViewById(R.id.storiesTab_label_textView);

        TabLayout.Tab calendarTab = mBottomNavBar.newTab();
        calendarTab.setTag(BottomNavBarTag.CALENDAR);
        calendarTab.setCustomView(R.layout.tab_calendar);
        mCalendarTabLabel = calendarTab.getCustomView().findViewById(R.id.calendarTab_label_textView);

        TabLayout.Tab notificationsTab = mBottomNavBar.newTab();
        notificationsTab.setTag(BottomNavBarTag.NOTIFICATIONS);
        notificationsTab.setCustomView(R.layout.tab_notifications);
        View notificationsView = notificationsTab.getCustomView();
        ImageView notificationsIcon = notificationsView.findViewById(R.id.notificationsTab_icon_imageView);
        mNotificationsDrawable = getResources().getDrawable(R.drawable.ic_notifications);
        // A separate mutated copy, so the notifications badge fades independently of the cards
        // badge.
        mNotificationsAlertDrawable = getResources().getDrawable(R.drawable.ic_menu_alert).getConstantState().newDrawable().mutate();
        Drawable[] notificationsLayerDrawable = new Drawable[2];
        notificationsLayerDrawable[0] = mNotificationsDrawable;
        notificationsLayerDrawable[1] = mNotificationsAlertDrawable;
        notificationsIcon.setImageDrawable(new LayerDrawable(notificationsLayerDrawable));
        mNotificationsTabLabel = notificationsView.findViewById(R.id.notificationsTab_label_textView);

        TabLayout.Tab peopleTab = mBottomNavBar.newTab();
        peopleTab.setTag(BottomNavBarTag.PEOPLE);
        peopleTab.setCustomView(R.layout.tab_people);
        mPeopleTabLabel = peopleTab.getCustomView().findViewById(R.id.peopleTab_label_textView);

        // Order of addTab calls fixes the tab positions used elsewhere in this class.
        mBottomNavBar.addTab(cardsTab);
        mBottomNavBar.addTab(storiesTab);
        mBottomNavBar.addTab(calendarTab);
        mBottomNavBar.addTab(notificationsTab);
        mBottomNavBar.addTab(peopleTab);

        // Selects the cards tab before the listener is attached, so this only sets the starting
        // highlight and opens no fragment.
        openTabBar(TabBar.CARDS);
        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));

        // Each branch highlights its tab label, sets the community icon and toolbar state, and
        // either pops back to that tab's root fragment if it exists or opens a new one.
        mBottomNavBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags were set to BottomNavBarTag values when the tabs were built, so this cast
                // matches every tab added above.
                switch ((BottomNavBarTag) tab.getTag()) {
                    case STORIES:
                        // openAlbumsFragment highlights the stories label itself. The timeline and
                        // community items are then hidden for this tab.
                        openAlbumsFragment();
                        removeTimelineIcons();
                        showCommunityIcon(false);
                        break;
                    case CALENDAR:
                        // The calendar opens with the timeline switch item visible.
                        openCalendarFragment();
                        showTimelineMenuIcons(true);
                        showCommunityIcon(false);
                        break;
                    case CARDS:
                        showCommunityIcon(true);
                        // With a null session, openFeedFragment only pops back to an existing
                        // FeedFragment. If none exists, only the toolbar and labels change.
                        openFeedFragment(null);
                        removeTimelineIcons();
                        break;
                    case NOTIFICATIONS:
                        removeTimelineIcons();
                        showCommunityIcon(false);
                        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        Analytics.trackEvent(BottomNavBarTrackable.Event.OPEN_NOTIFICATIONS_BUTTON.trackableEvent);
                        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.notificationsToolbarDisplayProperties(getString(R.string.notifications_title));
                        setToolbarDisplayProperties(toolbarDisplayProperties);
                        // A stored value of 0 is raised to 1 on the first visit; any other value
                        // is left as it is.
                        if (SharedPreferencesT.getRecentLastTime(getApplicationContext()) == 0) {
                            SharedPreferencesT.setRecentLastTime(getApplicationContext(), 1);
                        }
                        if(getSupportFragmentManager() != null) {
                            // popBackStack with flags 0 removes every entry above RecentFragment
                            // and leaves it on top, instead of adding a second copy.
                            if(getSupportFragmentManager().findFragmentByTag("RecentFragment") != null) {
                                getSupportFragmentManager().popBackStack("RecentFragment", 0);
                            }
                            else {
                                NavigationManagerKt.openFragment(getSupportFragmentManager(), new RecentFragment(), "RecentFragment", true, R.id.contentContainer_activity_ontop);
                            }
                        }
                        break;
                    case PEOPLE:
                        removeTimelineIcons();
                        showCommunityIcon(false);
                        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                        Analytics.trackEvent(BottomNavBarTrackable.Event.OPEN_USER_PROFILE_BUTTON.trackableEvent);
                        toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.followersToolbarDisplayProperties(getString(R.string.followers_title));
                        setToolbarDisplayProperties(toolbarDisplayProperties);
                        // Co-owners see the followers list and everyone else sees the no-access
                        // screen. Each is reused by tag in the same way as RecentFragment.
                        if(Application.isCoOwner(getApplicationContext())) {
                            if(getSupportFragmentManager() != null) {
                                if(getSupportFragmentManager().findFragmentByTag("FollowersFragment") != null) {
                                    getSupportFragmentManager().popBackStack("FollowersFragment", 0);
                                }
                                else {
                                    NavigationManagerKt.openFragment(getSupportFragmentManager(), new FollowersFragment(), "FollowersFragment", true, R.id.contentContainer_activity_ontop);
                                }
                            }
                        } else {
                            if(getSupportFragmentManager() != null) {
                                if(getSupportFragmentManager().findFragmentByTag("NoAccessFollowersFragment") != null) {
                                    getSupportFragmentManager().popBackStack("NoAccessFollowersFragment", 0);
                                }
                                else {
                                    NavigationManagerKt.openFragment(getSupportFragmentManager(), new NoAccessFollowersFragment(), "NoAccessFollowersFragment", true, R.id.contentContainer_activity_ontop);
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the active tab again scrolls its content: position 0 scrolls the feed to
                // the top, position 2 scrolls the calendar to the current month. Other positions
                // do nothing.
                switch (tab.getPosition()) {
                    case 0:
                        FeedFragment cardsFragment = (FeedFragment) getSupportFragmentManager().findFragmentByTag("FeedFragment");
                        if (cardsFragment != null) {
                            cardsFragment.scrollToTop();
                        }
                        break;
                    case 2:
                        CalendarFragment calendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
                        if (calendarFragment != null) {
                            calendarFragment.calendarAdapter.scrollToCurrentMonth();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Single-item onboarding menu using the camera icon. handleRFACClick treats that icon as add
     * photo unless the item's label equals the PhotoCollectionAdd text.
     */
    private void setupOnBoardingFAB() {
        List<RFACLabelItem> rfabItems = new ArrayList<>();
        // setWrapper(0) is the same on every item in this class. Dispatch never uses it, because
        // handleRFACClick routes on resource id.
        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel("Add photo")
                        .setResId(R.drawable.ic_fab_camera)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_camera))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        // All five FAB menus in this class use the same radius, colour and offset for the icon
        // shadow.
        rfaContent
                .setItems(rfabItems)
                .setIconShadowRadius(2)
                .setIconShadowColor(-7829368)
                .setIconShadowDy(2)
        ;

        // Registers this activity so a tap on the main button itself reaches onRFABClick.
        rfaBtnOnBoardingAddMoments.setOnRapidFloatingButtonSeparateListener(this);
        new RapidFloatingActionHelper(
                this,
                rfaLayoutOnBoardingAddMoments,
                rfaBtnOnBoardingAddMoments,
                rfaContent
        ).build();

        // Set after build(), so OnBoardingRFAHelper is the last floating-action listener assigned
        // to this layout.
        rfaLayoutOnBoardingAddMoments.setOnRapidFloatingActionListener(new OnBoardingRFAHelper(this, rfaLayoutOnBoardingAddMoments, rfaBtnOnBoardingAddMoments, rfaContent));
    }

    private void setupAddEntryFAB() {
        createAddMomentsFAB();
    }

    /**
     * synchronized serializes calls on this activity. If the menu is already expanded, the call
     * collapses it instead of building new content.
     */
    private synchronized void createAddMomentsFAB() {
        if (rfaLayoutAddMoments != null && rfaLayoutAddMoments.isExpanded()) {
            rfaLayoutAddMoments.collapseContent();
        } else {
            doCreate();
        }
    }

    private void doCreate() {
        // Items are text, video and photo in that order. handleRFACClick routes them by resource
        // id, not by position.
        List<RFACLabelItem> rfabItems = new ArrayList<>();
        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getString(R.string.add_text_fab))
                        .setResId(R.drawable.ic_fab_note)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_note))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                .setLabel(getString(R.string.add_video_fab))
                .setResId(R.drawable.ic_fab_video)
                .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_video))
                .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getString(R.string.add_photo_fab))
                        .setResId(R.drawable.ic_fab_camera)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_camera))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        rfaContent
                .setItems(rfabItems)
                .setIconShadowRadius(2)
                .setIconShadowColor(-7829368)
                .setIconShadowDy(2)
        ;

        // Only this button and the onboarding button register a separate listener, so onRFABClick
        // can come only from these two.
        rfaBtnAddMoments.setOnRapidFloatingButtonSeparateListener(this);
        new RapidFloatingActionHelper(
                this,
                rfaLayoutAddMoments,
                rfaBtnAddMoments,
                rfaContent
        ).build();

        // Set after build(), so AddMomentRFAHelper is the last floating-action listener assigned
        // to this layout.
        rfaLayoutAddMoments.setOnRapidFloatingActionListener(new AddMomentRFAHelper(this, rfaLayoutAddMoments, rfaBtnAddMoments, rfaContent));
    }

    /**
     * Both items here share resource ids with other menus. Arrange uses the reorder icon, which
     * goes to reorderForm. New uses the collections icon, which goes to the top fragment's
     * addItem.
     */
    private void setupCollectionsFAB() {
        List<RFACLabelItem> rfabItems = new ArrayList<>();
        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionsArrange).toString())
                        .setResId(R.drawable.ic_reorder_white)
                        .setIconNormalColor(getResources().getColor(R.color.buttonForegroundBlue))
                        .setIconPressedColor(getResources().getColor(R.color.buttonForegroundBluePressed))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionsNew).toString())
                        .setResId(R.drawable.ic_fab_photo_collections)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_photo_collections))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        rfaContent
                .setItems(rfabItems)
                .setIconShadowRadius(2)
                .setIconShadowColor(-7829368)
                .setIconShadowDy(2)
        ;

        // No separate listener is registered, so onRFABClick is not wired to this button.
        new RapidFloatingActionHelper(
                this,
                rfaLayoutCollections,
                rfaBtnCollections,
                rfaContent
        ).build();
    }

    /**
     * The add item uses the camera icon with the PhotoCollectionAdd label, which handleRFACClick
     * sends to the top fragment's addItem instead of the add-moment screen.
     */
    private void setupCollectionFAB() {
        List<RFACLabelItem> rfabItems = new ArrayList<>();
        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionSlideshow).toString())
                        .setResId(R.drawable.ic_fab_slide_show)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_slide_show))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionShare).toString())
                        .setResId(R.drawable.ic_export_journal_white)
                        .setIconNormalColor(getResources().getColor(R.color.buttonForegroundInvite))
                        .setIconPressedColor(getResources().getColor(R.color.buttonForegroundInvitePressed))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionOrganize).toString())
                        .setResId(R.drawable.ic_reorder_white)
                        .setIconNormalColor(getResources().getColor(R.color.buttonForegroundBlue))
                        .setIconPressedColor(getResources().getColor(R.color.buttonForegroundBluePressed))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionAdd).toString())
                        .setResId(R.drawable.ic_fab_camera)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_camera))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        rfaContent
                .setItems(rfabItems)
                .setIconShadowRadius(2)
                .setIconShadowColor(-7829368)
                .setIconShadowDy(2)
        ;

        new RapidFloatingActionHelper(
                this,
                rfaLayoutCollection,
                rfaBtnCollection,
                rfaContent
        ).build();
    }

    /**
     * Only slideshow and share. setFABButtonsShown picks this menu instead of rfaLayoutCollection
     * for users who are not co-owners, or when photo collections are disabled.
     */
    private void setupCollectionFollowersFAB() {
        List<RFACLabelItem> rfabItems = new ArrayList<>();
        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionSlideshow).toString())
                        .setResId(R.drawable.ic_fab_slide_show)
                        .setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_fab_slide_show))
                        .setIconNormalColor(getResources().getColor(R.color.melmelin_white))
                        .setIconPressedColor(getResources().getColor(R.color.colorPrimaryUI02))
                        .setWrapper(0)
        );

        rfabItems.add(new RFACLabelItem<Integer>()
                        .setLabel(getText(R.string.PhotoCollectionShare).toString())
                        .setResId(R.drawable.ic_export_journal_white)
                        .setIconNormalColor(getResources().getColor(R.color.buttonForegroundInvite))
                        .setIconPressedColor(getResources().getColor(R.color.buttonForegroundInvitePressed))
                        .setWrapper(0)
        );

        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        rfaContent
                .setItems(rfabItems)
                .setIconShadowRadius(2)
                .setIconShadowColor(-7829368)
                .setIconShadowDy(2)
        ;

        new RapidFloatingActionHelper(
                this,
                rfaLayoutCollectionFollower,
                rfaBtnCollectionFollower,
                rfaContent
        ).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the app-bar worker so its thread does not outlive the activity. The interrupt
        // wakes it if it is blocked.
        mAppBarVisibilityRunnable.close();
        mAppBarVisibilityRunnableThread.interrupt();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden on every back press, even one that only closes a FAB menu.
        hideSoftKeyboard();
        mAddMomentTimestamp = 0;
        // An open FAB menu absorbs the back press: all five menus are collapsed and no fragment is
        // popped.
        if (rfaLayoutAddMoments.isExpanded() || rfaLayoutCollection.isExpanded() || rfaLayoutCollectionFollower.isExpanded() || rfaLayoutCollections.isExpanded() || rfaLayoutOnBoardingAddMoments.isExpanded()) {
            rfaLayoutAddMoments.collapseContent();
            rfaLayoutCollection.collapseContent();
            rfaLayoutCollectionFollower.collapseContent();
            rfaLayoutCollections.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
        } else {
            int backCount = getSupportFragmentManager().getBackStackEntryCount();
            removeTimelineIcons();
            // One entry means the root screen. A top-level activity keeps running in the
            // background, while any other instance finishes.
            if (backCount == 1) {
                removeTimelineIcons();
                if (mTopLevelActivity) {
                    moveTaskToBack(false);
                } else {
                    finish();
                }
            } else {
                // Always keeps at least one toolbar entry. The new top is re-applied without
                // pushing, so the stack shrinks by exactly one.
                if (toolbarDisplayPropertiesBackStack.size() > 1) {
                    toolbarDisplayPropertiesBackStack.pop();
                    setToolbarDisplayProperties(toolbarDisplayPropertiesBackStack.peek(), false);
                }
                // The name is read before any fragment pop, so it names the screen being left. Tab
                // roots are not popped; selecting the cards tab returns to FeedFragment through
                // openFeedFragment. For example, with back stack [FeedFragment, CalendarFragment],
                // the cards tab is selected and popBackStack("FeedFragment", 0) removes
                // CalendarFragment.
                String fragmentName = getCurrentFragmentName();
                if (fragmentName.equals("CalendarFragment") || fragmentName.equals("AlbumsFragment") || fragmentName.equals("RecentFragment") || fragmentName.equals("FollowersFragment") || fragmentName.equals("NoAccessFollowersFragment")) {
                    openTabBar(TabBar.CARDS);
                } else {
                    if (fragmentName.equals("TimelineFragment")) {
                        // Leaving the timeline re-shows the timeline switch item and the children
                        // strip before the pop.
                        showTimelineMenuIcons(true);
                    }
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Returns the top back-stack entry's name, which this class uses as a fragment tag. Returns an
     * empty string when the back stack is empty, so onBackPressed can call equals on the result.
     */
    public String getCurrentFragmentName() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count - 1 >= 0) {
            return fragmentManager.getBackStackEntryAt(count - 1).getName();
        } else {
            return "";
        }
    }

    public void setToolbarDisplayProperties(ToolbarDisplayProperties toolbarDisplayProperties) {
        // The single-argument form always pushes, which suits opening a new screen. Restoring an
        // existing state uses the two-argument form with false.
        setToolbarDisplayProperties(toolbarDisplayProperties, true);
    }

    /**
     * Applies every field of the given state to the toolbar, menu, FABs, journal spinner, search
     * field and bottom bar. When addToBackStack is true the state is pushed first, so the show*
     * calls below write into it.
     */
    public void setToolbarDisplayProperties(ToolbarDisplayProperties toolbarDisplayProperties, Boolean addToBackStack) {
        ToolbarDisplayProperties previousToolbarDisplayProperties = null;
        // The previous top is kept only so its title can be reused when the new state has none.
        if (!toolbarDisplayPropertiesBackStack.isEmpty()) {
            previousToolbarDisplayProperties = toolbarDisplayPropertiesBackStack.peek();
        }

        if(addToBackStack) {
            toolbarDisplayPropertiesBackStack.push(toolbarDisplayProperties);
        }

        // Only this branch rebuilds the children strip. The negative shadow margin makes the
        // shadow overlap the strip's bottom edge.
        if(toolbarDisplayProperties.showChildren.equals(ToolbarDisplayProperties.ShowChildren.SHOW_CHILDREN_IN_TOOLBAR)) {
            initChildrenList();
            mAppBarJournalChildrenScrollView.setVisibility(View.VISIBLE);
            mToolbar.setPadding(0, 0, 0, 0);
            adjustActionBarShadowMargin(true);
        } else {
            mAppBarJournalChildrenScrollView.setVisibility(View.GONE);
            mToolbar.setPadding(0, 0, 0, 0);
            adjustActionBarShadowMargin(false);
        }

        // Any open add-moments menu is closed before the new state is shown.
        rfaLayoutAddMoments.collapseContent();
        // A null title keeps the previous entry's title. setTitle also stores it into the current
        // top entry, so the carried title survives later restores.
        if(toolbarDisplayProperties.toolbarTitle != null) {
            setTitle(toolbarDisplayProperties.toolbarTitle);
        } else if(previousToolbarDisplayProperties != null) {
            setTitle(previousToolbarDisplayProperties.toolbarTitle);
        }

        // Each show* call sets menu item visibility and records the flag in the top entry.
        showSettings(toolbarDisplayProperties.showSettingsIcon.equals(ToolbarDisplayProperties.ShowSettingsIcon.SHOW_SETTINGS_IN_TOOLBAR));

        showOptions(toolbarDisplayProperties.showOptionsIcon.equals(ToolbarDisplayProperties.ShowOptionsIcon.SHOW_OPTIONS_IN_TOOLBAR));

        showFilter(toolbarDisplayProperties.showFilter.equals(ToolbarDisplayProperties.ShowFilterIcon.SHOW_FILTER_IN_TOOLBAR));

        showReorder(toolbarDisplayProperties.showReorder.equals(ToolbarDisplayProperties.ShowReorderIcon.SHOW_REORDER_IN_TOOLBAR));

        showDelete(toolbarDisplayProperties.showDeleteOverflow.equals(ToolbarDisplayProperties.ShowDeleteOverflow.SHOW_DELETE_OVERFLOW_IN_TOOLBAR));

        showSave(toolbarDisplayProperties.showSave.equals(ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR));

        showEdit(toolbarDisplayProperties.showEdit.equals(ToolbarDisplayProperties.ShowEditIcon.SHOW_EDIT_IN_TOOLBAR));

        showShare(toolbarDisplayProperties.showShare.equals(ToolbarDisplayProperties.ShowShareIcon.SHOW_SHARE_IN_TOOLBAR));

        showLeftRight(toolbarDisplayProperties.showLeftRightIcons.equals(ToolbarDisplayProperties.ShowLeftRightIcons.SHOW_LEFT_RIGHT_ICONS_IN_TOOLBAR));

        // With the arrow hidden, the toolbar shows the logo on a gradient with white title text.
        // With the arrow shown, it uses a plain background with primary-coloured text.
        if(toolbarDisplayProperties.showArrow.equals(ToolbarDisplayProperties.ShowArrow.HIDE_ARROW)) {
            mToolbar.setNavigationIcon(mMelmelinDrawable);
            mToolbar.setBackgroundResource(R.drawable.toolbar_gradient);
            mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.melmelin_white));
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbarWhiteColor));
            mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mToolbar.setNavigationIcon(mArrowDrawable);
        }

        // Runs before setAllowHideActionBar, which sets rfaLayoutAddMoments visibility again from
        // showActionButton. For that layout the later call decides the final visibility.
        setFABButtonsShown(toolbarDisplayProperties.fabButtonsShown);

        if(toolbarDisplayProperties.showActionBar.equals(ToolbarDisplayProperties.ShowActionBar.HIDE_ACTION_BAR)) {
            mAppBarLayout.setVisibility(View.GONE);
        }
        else{
            mAppBarLayout.setVisibility(View.VISIBLE);
        }

        // Passes the scroll-hide and action-button flags to the visibility worker and records them
        // in the top entry.
        setAllowHideActionBar(toolbarDisplayProperties.actionBarStyle.equals(ToolbarDisplayProperties.ActionBarStyle.HIDE_ACTION_BAR_ON_SCROLL), toolbarDisplayProperties.showActionButton.equals(ToolbarDisplayProperties.ActionButton.SHOW_ACTION_BUTTON_ON_PAUSE));

        setActionBarShadowVisible(toolbarDisplayProperties.actionBarShadow.equals(ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW));

        setShowCalendarOverflow(toolbarDisplayProperties.showCalendarOverflow.equals(ToolbarDisplayProperties.ShowCalendarOverflow.SHOW_CALENDAR_OVERFLOW));

        // Only co-owners get the add-child menu item, and this is re-checked on every state
        // change.
        if(Application.isCoOwner(this)) {
            mToolbar.getMenu().findItem(R.id.add_child_menu_main).setVisible(true);
        } else {
            mToolbar.getMenu().findItem(R.id.add_child_menu_main).setVisible(false);
        }
        if(Application.hasActiveSubscription()) {
            // The title is replaced only when it differs, so repeated state changes leave the menu
            // item alone.
            if(!mToolbar.getMenu().findItem(R.id.premium_menu_main).getTitle().equals(getString(R.string.PremiumExtend))) {
                mToolbar.getMenu().findItem(R.id.premium_menu_main).setTitle(R.string.PremiumExtend);
            }
        } else {
            if(!mToolbar.getMenu().findItem(R.id.premium_menu_main).getTitle().equals(getString(R.string.Premium))) {
                mToolbar.getMenu().findItem(R.id.premium_menu_main).setTitle(R.string.Premium);
            }
        }

        // The spinner appears only when the state allows it and Application.getJournals() has more
        // than one entry. For example, with two journals the spinner replaces the title and is
        // moved to the current journal. With one journal, or a null list, the title stays.
        if(toolbarDisplayProperties.showJournalSpinner.equals(ToolbarDisplayProperties.ShowJournalSpinner.HIDE_JOURNAL_SPINNER)) {
            mToolbarJournalPicker.setVisibility(View.GONE);
            mToolbarTitle.setVisibility(View.VISIBLE);
        } else {
            if(Application.getJournals() != null) {
                if(Application.getJournals().size() > 1) {
                    mToolbarJournalPicker.setVisibility(View.VISIBLE);
                    mToolbarTitle.setVisibility(View.GONE);
                    setJournalPickerPosition();
                } else {
                    mToolbarJournalPicker.setVisibility(View.GONE);
                    mToolbarTitle.setVisibility(View.VISIBLE);
                }
            } else {
                mToolbarJournalPicker.setVisibility(View.GONE);
                mToolbarTitle.setVisibility(View.VISIBLE);
            }
        }

        // A visible search field also hides the title, overriding the spinner branch above.
        if(toolbarDisplayProperties.showSearch.equals(ToolbarDisplayProperties.ShowSearchEditText.HIDE_SEARCH)) {
            mToolbarSearchField.setVisibility(View.GONE);
        } else {
            mToolbarSearchField.setVisibility(View.VISIBLE);
            mToolbarTitle.setVisibility(View.GONE);
        }

        // Badges are refreshed only when the bar is shown, each fully opaque or fully transparent.
        if(toolbarDisplayProperties.showBottomNavBar.equals(ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR)) {
            mBottomNavBarLayout.setVisibility(View.GONE);
        } else {
            if (newCards()) {
                mCardsAlertDrawable.setAlpha(255);
            } else {
                mCardsAlertDrawable.setAlpha(0);
            }
            if (newNotifications()) {
                mNotificationsAlertDrawable.setAlpha(255);
            } else {
                mNotificationsAlertDrawable.setAlpha(0);
            }
            mBottomNavBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void openAlbumsFragment() {
        // Falls back to the user's own journal when none is selected. This journal is used only
        // when AlbumsFragment has to be created.
        Journal journal = Application.journal;
        if(journal == null) {
            journal = Application.getMyJournal();
        }
        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        Analytics.trackEvent(BottomNavBarTrackable.Event.OPEN_STORIES_BUTTON.trackableEvent);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.storiesToolbarDisplayProperties(getString(R.string.stories_title));
        // Pushes the stories toolbar state before the fragment transaction, so the toolbar matches
        // the albums screen.
        setToolbarDisplayProperties(toolbarDisplayProperties);
        if(getSupportFragmentManager() != null) {
            if(getSupportFragmentManager().findFragmentByTag("AlbumsFragment") != null) {
                // An existing albums screen is refreshed for the current journal before being
                // brought back to the top.
                updateAlbumsViewModel(Application.getJournalId(), Application.journal.coOwner);
                getSupportFragmentManager().popBackStack("AlbumsFragment", 0);
            }
            else {
                // A new albums screen is bound to the fallback journal and to the user's co-owner
                // status before it is opened.
                boolean isOwner = Application.isCoOwner(this);
                updateAlbumsViewModel(journal.id, isOwner);
                NavigationManagerKt.openFragment(getSupportFragmentManager(), AlbumsFragment.Companion.newInstance(), "AlbumsFragment", true, R.id.contentContainer_activity_ontop);
            }
        }
    }

    /**
     * Highlights the cards tab and pushes the cards toolbar state. It then pops back to an
     * existing FeedFragment, or creates one only when a session is given. The feed lives in
     * contentContainer_activity_main, unlike most screens here, which use
     * contentContainer_activity_ontop.
     */
    protected void openFeedFragment(UserSession session) {
        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        Analytics.trackEvent(BottomNavBarTrackable.Event.OPEN_CARDS_BUTTON.trackableEvent);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.cardsToolbarDisplayProperties(getString(R.string.cards_title));
        setToolbarDisplayProperties(toolbarDisplayProperties);
        if (getSupportFragmentManager().findFragmentByTag("FeedFragment") != null) {
            getSupportFragmentManager().popBackStack("FeedFragment", 0);
        }
        else if (session != null) {
            NavigationManagerKt.openFragment(getSupportFragmentManager(), FeedFragment.Companion.newInstance(session), "FeedFragment", true, R.id.contentContainer_activity_main);
        }
    }

    private void updateAlbumsViewModel(Long selectedJournalId, boolean isOwner) {
        // The collection limit is read as a Long and narrowed with intValue before it reaches the
        // view model.
        Long user_id = Application.getUserID(this);
        Long maxCollections = Application.getPhotoCollectionMaxCollections();
        albumsViewModel.setAlbumsId(selectedJournalId, user_id, maxCollections.intValue(), isOwner);
    }

    public void openRecentFragment() {
        // Same first-visit rule as the notifications tab. The tab selection below then runs the
        // tab listener, which opens or reuses the screen.
        if (SharedPreferencesT.getRecentLastTime(getApplicationContext()) == 0) {
            SharedPreferencesT.setRecentLastTime(getApplicationContext(), 1);
        }
        showCommunityIcon(false);
        openTabBar(TabBar.ACTIVITY);
    }

    public void openFollowersFragment() {
        // Goes through tab selection so the listener handles highlighting, toolbar state and the
        // co-owner check.
        showCommunityIcon(false);
        openTabBar(TabBar.PEOPLE);
    }

    public void openTabBar(TabBar tab) {
        // An index with no tab gives null, and then nothing is selected.
        TabLayout.Tab tabLayoutTab = mBottomNavBar.getTabAt(tab.getIndex());

        if(tabLayoutTab != null) {

            tabLayoutTab.select();
        }
    }

    public void openTabBarToTimeline(TabBar tab) {
        TabLayout.Tab tabLayoutTab = mBottomNavBar.getTabAt(tab.getIndex());
        if(tabLayoutTab != null) {
            // Selecting the tab runs its listener first; the timeline is then opened on top of
            // whatever that listener showed.
            tabLayoutTab.select();
            openTimelineFragment();
        }

    }

    public void openDay(String dateKey) {
        // dateKey holds day, month and year separated by underscores. For example, "5_2_2020" sets
        // day 5, Calendar.MONTH 2 and year 2020. The month goes in unchanged, and Calendar counts
        // months from 0. Fewer than three parts throws ArrayIndexOutOfBoundsException; a
        // non-numeric part throws NumberFormatException.
        String[] dateKeys = dateKey.split("[_]");
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateKeys[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(dateKeys[1]));
        calendar.set(Calendar.YEAR, Integer.parseInt(dateKeys[2]));

        DayViewPageFragment dayViewPageFragment = new DayViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dateKey", dateKey);
        dayViewPageFragment.setArguments(bundle);
        // The built calendar only sets the toolbar's date. The fragment receives the raw dateKey.
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.dayViewToolbarDisplayProperties(calendar);
        NavigationManagerKt.navigate(this, dayViewPageFragment, "DayViewPageFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openDay(String dateKey, long entryID) {
        // Same parsing as openDay(String). The entry id is also passed to the fragment.
        String[] dateKeys = dateKey.split("[_]");
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateKeys[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(dateKeys[1]));
        calendar.set(Calendar.YEAR, Integer.parseInt(dateKeys[2]));

        DayViewPageFragment dayViewPageFragment = new DayViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dateKey", dateKey);
        bundle.putLong("entryID", entryID);
        dayViewPageFragment.setArguments(bundle);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.dayViewToolbarDisplayProperties(calendar);
        NavigationManagerKt.navigate(this, dayViewPageFragment, "DayViewPageFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openDay(String dateKey, long entryID, long journalID) {
        // Same parsing as above. Entry and journal ids are both passed, for days outside the
        // current journal.
        String[] dateKeys = dateKey.split("[_]");
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateKeys[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(dateKeys[1]));
        calendar.set(Calendar.YEAR, Integer.parseInt(dateKeys[2]));

        DayViewPageFragment dayViewPageFragment = new DayViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dateKey", dateKey);
        bundle.putLong("entryID", entryID);
        bundle.putLong("journalID", journalID);
        dayViewPageFragment.setArguments(bundle);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.dayViewToolbarDisplayProperties(calendar);
        NavigationManagerKt.navigate(this, dayViewPageFragment, "DayViewPageFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openSmartAlbum(String title) {
        // Smart albums are looked up by title and shown with the story-items toolbar state.
        SmartAlbumItemsFragment itemsFragment =SmartAlbumItemsFragment.Companion.newInstance(title);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.storyItemsToolbarDisplayProperties();
        NavigationManagerKt.navigate(this, itemsFragment, "SmartAlbumItemsFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void purchaseFamilyPremium(View view) {
        Analytics.trackEvent(CalendarTrackable.Event.OPEN_PREMIUM_BUTTON.trackableEvent);
        // Subscribers get a dialog whose manage action opens the store's subscription page through
        // an ACTION_VIEW intent. Everyone else goes straight to the paywall.
        if(Application.hasActiveSubscription()) {
            new MelmelinTwoButtonDialog.Builder(this, "You're subscribed to this",
                    "To review subscription options or cancel this subscription, tap manage.", "Manage",
                    () -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                        startActivity(browserIntent);
                    }).build();
        } else {
            openPremiumFeature();
        }
    }

    public void openPremiumFeature() {
        Intent payWallIntent = new Intent(this, PayWallActivity.class);
        startActivity(payWallIntent);
    }

    /**
     * A null album opens an empty form for journalId under the new title. Otherwise the album is
     * edited under the edit title. The requesting fragment and request code RC go to
     * openTargetFragment, which places the form in the settings-item container.
     */
    public void openEditOrNewAlbum(Long journalId, Album album, Fragment fragment, int RC) {
        String toolbarTitle = getResources().getString(R.string.title_album_new);
        NewAlbumFragment newAlbumFragment;
        if(album != null) {
            newAlbumFragment = NewAlbumFragment.Companion.newInstance(album);
            toolbarTitle = getResources().getString(R.string.title_album_edit);
        } else {
            newAlbumFragment = NewAlbumFragment.Companion.newInstance(journalId);
        }
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.newAlbumToolbarDisplayProperties(toolbarTitle);
        setToolbarDisplayProperties(toolbarDisplayProperties);
        FragmentManager fragmentManager = getSupportFragmentManager();
        NavigationManagerKt.openTargetFragment(fragmentManager, newAlbumFragment, fragment, "NewAlbumFragment", RC, R.id.contentContainer_settings_item_ontop);
    }

    public void openAlbumDetails(Long albumID, boolean isVault, Fragment fragment, int RC) {
        // Pushes the details toolbar state before opening the items screen for the current user
        // and co-owner status.
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.albumDetailsToolbarDisplayProperties();
        setToolbarDisplayProperties(toolbarDisplayProperties);
        FragmentManager fragmentManager = getSupportFragmentManager();

        Long userID = Application.getUserID(this);
        Boolean isCoOwner = Application.isCoOwner(this);
        NavigationManagerKt.openTargetFragment(fragmentManager, AlbumItemsFragment.Companion.newInstance(albumID, userID, isCoOwner, isVault), fragment, "AlbumItemsFragment", RC, R.id.contentContainer_settings_item_ontop);
    }

    public void openExistingMoments(Fragment fragment, Bundle extras) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Uses a fixed request code of 79 and the settings-item container, with the caller as
        // target fragment.
        NavigationManagerKt.openTargetFragment(fragmentManager, ExistingMomentsFragment.create(extras), fragment, "AlbumItemsFragment", 79, R.id.contentContainer_settings_item_ontop);
    }

    public void openEntry(Long journalID, Long entryID, String comment_id) {
        // newInstance loads the entry. A null mEntry means it was not found, and the method opens
        // nothing.
        OneEntryDayViewFragment oneEntryDayViewFragment = OneEntryDayViewFragment.newInstance(journalID, entryID);
        if (oneEntryDayViewFragment.mEntry == null) {
            return;
        }

        // Replaces any arguments newInstance set with a fresh bundle. The comment uuid is added
        // only when it is non-null and non-empty.
        Bundle args = new Bundle();
        args.putLong("journalId", journalID);
        args.putLong("entryId", entryID);
        if(comment_id != null && !comment_id.isEmpty()) args.putString("uuid", comment_id);
        oneEntryDayViewFragment.setArguments(args);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.singleEntryView();
        NavigationManagerKt.navigate(this, oneEntryDayViewFragment, "OneEntryDayViewFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openReorderFragment(String date_key) {
        DayViewPageReorderFragment reorderFragment = new DayViewPageReorderFragment();
        Bundle args = new Bundle();
        args.putString("date_key", date_key);
        reorderFragment.setArguments(args);
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.dayViewReorder();
        NavigationManagerKt.navigate(this, reorderFragment, "DayViewPageReorderFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openWeightFragment(boolean isWeight, Child child) {
        // One fragment class serves weight and height. The tag tells the two screens apart on the
        // back stack.
        String tag = isWeight ? "WeightFragment" : "HeightFragment";
        WeightFragment weightFragment = WeightFragment.newInstance(isWeight, child, null);
        NavigationManagerKt.navigate(this, weightFragment, tag, R.id.contentContainer_activity_ontop);
    }

    public void openWeightCard(boolean isWeight, Child child, TinyCallback tc) {
        String tag = isWeight ? "WeightFragment" : "HeightFragment";
        // Card variant: the callback tc is passed to the fragment, while openWeightFragment passes
        // null.
        WeightFragment weightFragment = WeightFragment.newInstance(isWeight, child, tc);
        NavigationManagerKt.navigate(this, weightFragment, tag, R.id.contentContainer_activity_ontop);
    }

    public void openMilestonesFragment(Child child) {
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.milestones();
        ChildMilestonesFragment milestonesFragment = ChildMilestonesFragment.newInstance(child);
        NavigationManagerKt.navigate(this, milestonesFragment, "ChildMilestonesFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openMilestonesPetFragment(Pet pet) {
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.milestones();
        PetMilestonesFragment milestonesFragment = PetMilestonesFragment.newInstance(pet);
        NavigationManagerKt.navigate(this, milestonesFragment, "PetMilestonesFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openMomentsFragment(Child child) {
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.childMoments();
        ChildMomentsFragment momentsFragment = ChildMomentsFragment.newInstance(child);
        NavigationManagerKt.navigate(this, momentsFragment, "ChildMomentsFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void openChildFragment(Child child, Boolean addToBackstack) {
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.child();
        ChildFragment childFragment = ChildFragment.newInstance(child);
        NavigationManagerKt.navigate(this, childFragment, "ChildFragment", toolbarDisplayProperties, addToBackstack, R.id.contentContainer_activity_ontop);
    }

    public void openJournalDetailFragment(Long journalID, Boolean addToBackstack) {
        JournalSettingsFragment journalSettingsFragment = JournalSettingsFragment.newInstance(journalID);
        // Passes null toolbar properties to navigate, so no toolbar state is supplied here.
        NavigationManagerKt.navigate(this, journalSettingsFragment, "JournalSettingsFragment", null, addToBackstack, R.id.contentContainer_activity_ontop);
    }

    public void openChecklistItemFragment(Child child, Checklist checklist, ChecklistItem item, Long journalID) {
        // Passes -1 as card position and no callback, since this is not opened from a card.
        Fragment checklistItemFragment = ChecklistItemFragment.newInstance(child, checklist, item, journalID, -1, null);
        NavigationManagerKt.navigate(this, checklistItemFragment, "ChecklistItemFragment", R.id.contentContainer_activity_ontop);
    }

    public void openChecklistItemPetFragment(Pet pet, Checklist checklist, ChecklistItem item, Long journalID) {
        Fragment checklistItemFragment = ChecklistItemPetFragment.newInstance(pet, checklist, item, journalID, -1, null);
        NavigationManagerKt.navigate(this, checklistItemFragment, "ChecklistItemFragment", R.id.contentContainer_activity_ontop);
    }

    public void openChecklistItemCard(Child child, Checklist checklist, ChecklistItem item, Integer cardPosition, TinyCallback tc) {
        // Card variant: no journal id, and the callback plus card position go to the fragment.
        Fragment checklistItemFragment = ChecklistItemFragment.newInstance(child, checklist, item, null, cardPosition, tc);
        NavigationManagerKt.navigate(this, checklistItemFragment, "ChecklistItemFragment", R.id.contentContainer_activity_ontop);
    }

    private void printedProducts() {
        // Printed products opens under the premium-feature toolbar state with the printed-products
        // title.
        ToolbarDisplayProperties toolbarDisplayProperties = ToolbarDisplayPropertiesFactory.premiumFeatureToolbarDisplayProperties(getString(R.string.title_printed_products));
        PrintedProductsFragment printedProductsFragment = new PrintedProductsFragment();
        NavigationManagerKt.navigate(this, printedProductsFragment, "PrintedProductsFragment", toolbarDisplayProperties, R.id.contentContainer_activity_ontop);
    }

    public void setFragment(Fragment fragment) {
        // Pushes a default ToolbarDisplayProperties and tags the fragment with
        // fragment.toString(), adding it to the back stack.
        setToolbarDisplayProperties(new ToolbarDisplayProperties());
        NavigationManagerKt.openFragment(getSupportFragmentManager(), fragment, fragment.toString(), true, R.id.contentContainer_activity_ontop);
    }

    public void setFragment(Fragment fragment, Bundle bundle) {
        setToolbarDisplayProperties(new ToolbarDisplayProperties());
        NavigationManagerKt.openFragment(getSupportFragmentManager(), fragment, fragment.toString(), true, bundle, R.id.contentContainer_activity_ontop);
    }

    public void setFragment(Fragment fragment, Bundle bundle, boolean addToBackstack) {
        // Same as above, but the caller decides whether the transaction joins the back stack.
        setToolbarDisplayProperties(new ToolbarDisplayProperties());
        NavigationManagerKt.openFragment(getSupportFragmentManager(), fragment, fragment.toString(), addToBackstack, bundle, R.id.contentContainer_activity_ontop);
    }

    public void openFragment(Fragment fragment, String tag) {
        // Like setFragment, but with an explicit tag that later lookups can find.
        setToolbarDisplayProperties(new ToolbarDisplayProperties());
        NavigationManagerKt.openFragment(getSupportFragmentManager(), fragment, tag, true, R.id.contentContainer_activity_ontop);
    }

    public void openFragment(Fragment fragment, String tag, ToolbarDisplayProperties toolbarDisplayProperties, Boolean addToBackstack, Bundle bundle) {
        // Applies and pushes the caller's toolbar state, then opens the fragment with the given
        // arguments.
        setToolbarDisplayProperties(toolbarDisplayProperties);
        NavigationManagerKt.openFragment(getSupportFragmentManager(), fragment, tag, addToBackstack, bundle, R.id.contentContainer_activity_ontop);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 108 comes back from the photo and video screens started in handleRFACClick. 109 comes
        // back from the add-child screen started below. 107, the followers screen, is not handled
        // here.
        switch (requestCode) {
            case 108: {
                if (data != null && resultCode == RESULT_OK && data.getExtras() != null) {
                    // -1 is the default for a missing count, and then nothing happens.
                    int entriesCount = data.getIntExtra("numberOfMomentsAdded", -1);
                    if (entriesCount != -1) {
                        // Co-owners who have not finished add-moment onboarding go through the
                        // onboarding flow. Everyone else sees the moment-posted dialog.
                        if (!SharedPreferencesT.getAddMomentOnboardingDone(this) && Application.isCoOwner(this)) {
                            NavigationKt.onSuccessMemoryAddedOnBoarding(this, data, hasChildren -> {
                                // A single follower counts as none added. The followers screen is
                                // offered only when there is at most one follower.
                                boolean hasAddedFollowers = Application.appDB.getFollowers(Application.journal.id).size() > 1;
                                // With children recorded, the next onboarding step is adding
                                // followers. Without children, the add-child screen opens and its
                                // result comes back as 109.
                                if (hasChildren) {
                                    if (!hasAddedFollowers) {
                                        Intent addFollowersIntent = new Intent(this, FollowersActivity.class);
                                        startActivityForResult(addFollowersIntent, 107);
                                    }
                                } else {
                                    Intent addChildIntent = NavigationKt.addChildOnBoardingIntent(this, data.getExtras());
                                    startActivityForResult(addChildIntent, 109);

                                }
                                return null;
                            });
                        } else {
                            // flashback may be absent, in which case getParcelableExtra returns
                            // null and the dialog gets null.
                            FlashbackUiModel flashback = data.getParcelableExtra("flashback");
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            MomentPostedDialog.Companion.newInstance(entriesCount, flashback).show(fragmentManager, "MomentPostedDialog");
                        }
                    }
                }
                break;
            }
            case 109: {
                // After the add-child step, co-owners with at most one follower are sent on to the
                // followers screen.
                boolean hasAddedFollowers = Application.appDB.getFollowers(Application.journal.id).size() > 1;
                if (Application.isCoOwner(this) && !hasAddedFollowers) {
                    Intent addFollowersIntent = new Intent(this, FollowersActivity.class);
                    startActivityForResult(addFollowersIntent, 107);
                }
                break;
            }
        }
    }

    public long getAddMomentTimestamp() {
        return mAddMomentTimestamp;
    }

    public void setAddMomentTimestamp(long timeStamp) {
        mAddMomentTimestamp = timeStamp;
    }

    private void adjustActionBarShadowMargin(Boolean adjustMargin) {
        // Converts 3dp to pixels. At density 2.0 this is 6 px, which becomes a -6 px top margin
        // that pulls the shadow up over the children strip.
        int pixelManDPI = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAppBarShadowView.getLayoutParams();
        if(adjustMargin) {
            layoutParams.setMargins(0,-pixelManDPI,0,0);
        }
        else {
            layoutParams.setMargins(0,0,0,0);
        }
        // Setting the params again makes the view apply the changed margins.
        mAppBarShadowView.setLayoutParams(layoutParams);
    }

    @Override
    public void setTitle(int resId) {
        // Routes resource titles through the String version, so they are also stored in the top
        // toolbar entry.
        String title = getText(resId).toString();
        setTitle(title);
    }

    public void setTitle(String title) {
        // Storing the title in the top entry lets a later restore show the same title.
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setToolbarTitle(title);
        mToolbarTitle.setText(title);
    }

    public void setSearchEditText(String hint) {
        mToolbarSearchField.setHint(hint);
    }

    public void showSettings(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowSettingsIcon(show);
        mToolbar.getMenu().findItem(R.id.settings_menu_main).setVisible(show);
    }

    public void showOptions(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowOptionsIcon(show);
        mToolbar.getMenu().findItem(R.id.modal_bottom_sheet_menu_main).setVisible(show);
    }

    public void showFilter(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowFilter(show);
        mToolbar.getMenu().findItem(R.id.filter_menu_main).setVisible(show);
    }

    public void showReorder(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowReorder(show);
        mToolbar.getMenu().findItem(R.id.reorder_menu_main).setVisible(show);
    }

    public void showLeftRight(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setLeftRight(show);
        mToolbar.getMenu().findItem(R.id.next_menu_main).setVisible(show);
        mToolbar.getMenu().findItem(R.id.previous_menu_main).setVisible(show);
    }

    public void showDelete(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowDeleteOverflow(show);
        mToolbar.getMenu().findItem(R.id.delete_overflow_menu_main).setVisible(show);
    }

    public void showSave(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowSave(show);
        // Reads saveChecked from the top entry without an emptiness check. The two save items are
        // exclusive: with show true and saveChecked false only the unchecked item is visible; with
        // show false neither is.
        Boolean saveChecked = toolbarDisplayPropertiesBackStack.peek().saveChecked;
        mToolbar.getMenu().findItem(R.id.save_form_menu_main).setVisible(show && saveChecked);
        mToolbar.getMenu().findItem(R.id.save_form_menu_main_unchecked).setVisible(show && !saveChecked);
    }

    public void showSaveStatus(Boolean showChecked) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowSaveStatus(showChecked);
        // Records the new checked state, then re-runs showSave with the current visibility so the
        // right icon appears.
        Boolean saveIsVisible = toolbarDisplayPropertiesBackStack.peek().showSave.equals(ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR);
        showSave(saveIsVisible);
    }

    public void showEdit(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowEdit(show);
        mToolbar.getMenu().findItem(R.id.edit_menu_main).setVisible(show);
    }

    public void showShare(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShare(show);
        mToolbar.getMenu().findItem(R.id.share_item_menu_main).setVisible(show);
    }

    public void setShowCalendarOverflow(Boolean show) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setShowCalendarOverflow(show);
        mToolbar.getMenu().findItem(R.id.calendar_options_menu_main).setVisible(show);
    }

    public void removeTimelineIcons() {
        // Hides both switch items. Only showTimelineMenuIcons brings one back.
        mToolbar.getMenu().findItem(R.id.calendar_menu).setVisible(false);
        mToolbar.getMenu().findItem(R.id.timeline_menu).setVisible(false);
    }

    public void showTimelineMenuIcons(Boolean show) {
        // true is used with the calendar: the children strip appears and the timeline item
        // replaces the calendar item. false hides every FAB and the strip, and shows the calendar
        // item.
        if(show) {

            mAppBarJournalChildrenScrollView.setVisibility(View.VISIBLE);
        } else {
            setFABButtonsShown(ToolbarDisplayProperties.FABButtonsShown.NONE);

            mAppBarJournalChildrenScrollView.setVisibility(View.GONE);


        }
        mToolbar.getMenu().findItem(R.id.calendar_menu).setVisible(!show);
        mToolbar.getMenu().findItem(R.id.timeline_menu).setVisible(show);
    }

    public void showCommunityIcon(Boolean show) {
        // Showing defers to the Leanplum flag, so the item stays hidden while showTopics is false.
        // Hiding always wins.
        if(show) {
            mToolbar.getMenu().findItem(R.id.community).setVisible(LPVariables.showTopics);
        } else {
            mToolbar.getMenu().findItem(R.id.community).setVisible(false);
        }
    }

    /**
     * Records the mode in the top entry, then makes at most one FAB layout visible. ADD_FOLLOWER
     * and NONE hide all five. Layouts being hidden are also collapsed, so no menu stays open
     * behind a hidden button.
     */
    public void setFABButtonsShown(ToolbarDisplayProperties.FABButtonsShown shown) {
        if(!toolbarDisplayPropertiesBackStack.empty()) toolbarDisplayPropertiesBackStack.peek().setFabButtonsShown(shown);
        if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.ON_BOARDING_ADD_MOMENTS)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.VISIBLE);
            rfaLayoutAddMoments.setVisibility(View.GONE);
            rfaLayoutCollections.setVisibility(View.GONE);
            rfaLayoutCollection.setVisibility(View.GONE);
            rfaLayoutCollectionFollower.setVisibility(View.GONE);

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();
        } else if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.ADD_MOMENTS)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.GONE);
            rfaLayoutAddMoments.setVisibility(View.VISIBLE);
            rfaLayoutCollections.setVisibility(View.GONE);
            rfaLayoutCollection.setVisibility(View.GONE);
            rfaLayoutCollectionFollower.setVisibility(View.GONE);

            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();
        } else if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.ADD_FOLLOWER)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.GONE);
            rfaLayoutAddMoments.setVisibility(View.GONE);
            rfaLayoutCollections.setVisibility(View.GONE);
            rfaLayoutCollection.setVisibility(View.GONE);
            rfaLayoutCollectionFollower.setVisibility(View.GONE);

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();
        } else if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.ADD_COLLECTIONS)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.GONE);
            rfaLayoutAddMoments.setVisibility(View.GONE);
            rfaLayoutCollections.setVisibility(View.VISIBLE);
            rfaLayoutCollection.setVisibility(View.GONE);
            rfaLayoutCollectionFollower.setVisibility(View.GONE);

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollection.collapseContent();
        } else if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.ADD_COLLECTION)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.GONE);
            rfaLayoutAddMoments.setVisibility(View.GONE);
            rfaLayoutCollections.setVisibility(View.GONE);

            // Only co-owners with photo collections enabled get the full collection menu. Everyone
            // else gets the slideshow-and-share variant.
            if(Application.isCoOwner(this) && Application.getPhotoCollectionEnabled()) {
                rfaLayoutCollection.setVisibility(View.VISIBLE);
                rfaLayoutCollectionFollower.setVisibility(View.GONE);
            } else {
                rfaLayoutCollection.setVisibility(View.GONE);
                rfaLayoutCollectionFollower.setVisibility(View.VISIBLE);
            }

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();

        } else if(shown.equals(ToolbarDisplayProperties.FABButtonsShown.NONE)) {
            rfaLayoutOnBoardingAddMoments.setVisibility(View.GONE);
            rfaLayoutAddMoments.setVisibility(View.GONE);
            rfaLayoutCollections.setVisibility(View.GONE);
            rfaLayoutCollection.setVisibility(View.GONE);
            rfaLayoutCollectionFollower.setVisibility(View.GONE);

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();
        }
    }

    public Boolean getSaveStatus() {
        // Reads the top entry without a check, so callers need at least one toolbar state pushed.
        return (Boolean) toolbarDisplayPropertiesBackStack.peek().saveChecked;
    }

    /**
     * Show or hide panel from outside.
     *
     * @param show show if true, hide otherwise.
     */
    public void showPanel(boolean show) {
        // Open add menus are closed first, so the panel does not move with a menu expanded.
        closeActionMenu();
        mAppBarVisibilityRunnable.doShowPanel(show);
    }

    private void closeActionMenu() {
        rfaLayoutOnBoardingAddMoments.collapseContent();
        rfaLayoutAddMoments.collapseContent();
    }

    /**
     * Add custom animation while showing or hiding actionBar and actionButton.
     */
    public void addCustomAnimations(Collection<Animator> show, Collection<Animator> hide) {
        // The worker plays these animators when it shows or hides the bar.
        mAppBarVisibilityRunnable.setShowAnimators(show);
        mAppBarVisibilityRunnable.setHideAnimators(hide);
    }

    private void setAllowHideActionBar(boolean allowHideActionBar, boolean allowShowActionButton) {
        // Writes both flags into the top entry with peek(), so this expects a non-empty stack;
        // setToolbarDisplayProperties pushes before it gets here when adding to the stack.
        toolbarDisplayPropertiesBackStack.peek().setActionBarStyle(allowHideActionBar);
        toolbarDisplayPropertiesBackStack.peek().setShowActionButton(allowShowActionButton);

        if (!allowShowActionButton) {
            rfaLayoutAddMoments.setVisibility(View.GONE);

        } else {
            rfaLayoutAddMoments.setVisibility(View.VISIBLE);
        }

        // The worker receives both flags, so scroll hiding follows the new screen.
        if(mAppBarVisibilityRunnable != null) {
            mAppBarVisibilityRunnable.setAllowHideActionBar(allowHideActionBar, allowShowActionButton);
        }
    }

    public void setActionBarShadowVisible(boolean visible) {
        if (visible) {
            // Shown or hidden independently of the strip; adjustActionBarShadowMargin only moves
            // it.
            mAppBarShadowView.setVisibility(View.VISIBLE);
        } else {
            mAppBarShadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Initial padding of the internal view. It should be called when already
     * onCreate or onCreateView finished.
     *
     * @param internalView the view which need padding.
     */
    public void addToolbarSpacingToView(final ViewGroup internalView) {
        // Top padding is the toolbar height plus 20 px; for example, a 168 px toolbar gives 188
        // px. The height is 0 before layout, giving just 20. Turning off clipToPadding lets
        // content scroll into the padded area under the toolbar.
        internalView.setPadding(0, getToolbarHeight() + 20, 0, 0);
        internalView.setClipToPadding(false);
    }

    public void setViewToToolbarHeight(final View rootView, final int spaceID) {
        // Delegates with an offset of 0.
        setViewToToolbarHeight(rootView, spaceID, 0);
    }

    private void setViewToToolbarHeight(final View rootView, final int spaceID, final int offset) {

    }

    private int getToolbarHeight() {
        // Reports the measured height in pixels, so it is only meaningful after layout.
        return mToolbar.getHeight();
    }

    public void initChildrenList() {
        // Without a current journal the strip keeps its previous adapter and size.
        if (Application.journal == null) {
            return;
        }
        // Birth dates are parsed in yyyy-MM-dd form.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // Sorts the list returned by getChildren() in place, newest birth date first. An
        // unparsable date is logged and compared as equal, so that pair keeps its order.
        Collections.sort(Application.journal.getChildren(), (lhs, rhs) -> {
            try {
                Date lhsDate = df.parse(lhs.dob);
                Date rhsDate = df.parse(rhs.dob);

                // Compares whole days, rhs minus lhs. For example, lhs 2020-01-01 and rhs
                // 2020-01-11 give 10, which is positive, so the later-born child sorts first.
                return (int) (TimeUnit.MILLISECONDS.toDays(rhsDate.getTime()) - TimeUnit.MILLISECONDS.toDays(lhsDate.getTime()));
            } catch (Exception ex) {
                EventLog.logException(ex);
            }
            return 0;
        });

        // Children and pets share one adapter. The grid is laid out as a single row below.
        ChildrenPetsAdapter cAdapter = new ChildrenPetsAdapter(this, Application.journal.getChildren(),
                false, null, Application.journal.getPets());
        mAppBarJournalChildrenGridView.setAdapter(cAdapter);
        int width = getWindowManager().getDefaultDisplay().getWidth();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A throwaway item view is inflated only to measure one cell from its padding and layout
        // width.
        View v = inflater.inflate(R.layout.item_children, null);
        ImageView pictureImageView = v.findViewById(R.id.pictureImageView_item_children);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pictureImageView.getLayoutParams();

        // Cell width is left padding plus right padding plus the picture's layout width; for
        // example, 8 + 8 + 100 gives 116 px.
        int childrenTotalWidth = pictureImageView.getPaddingLeft() + pictureImageView.getPaddingRight() + layoutParams.width;
        int childrenTotalCount = Application.journal.getChildren().size() + Application.journal.getPets().size();
        // With no children or pets but a stored onboarding pet count above zero, two columns are
        // reserved.
        if (childrenTotalCount == 0 && SharedPreferencesT.getLong(this, "onboardingPetCount") > 0) {
            childrenTotalCount = 2;
        }
        // The grid is at least as wide as the screen. With 116 px cells, 3 children and 1 pet on a
        // 1080 px screen, max(464, 1080) gives 1080; with 12 items, 1392 exceeds the screen and
        // the horizontal scroll view takes over.
        int newWidth = Math.max(Application.journal.getChildren().size() * childrenTotalWidth + childrenTotalWidth * Application.journal.getPets().size(), width);
        mAppBarJournalChildrenGridView.setLayoutParams(new LinearLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // One column per child or pet keeps every item in one horizontal row.
        mAppBarJournalChildrenGridView.setNumColumns(childrenTotalCount);
    }

    /**
     * Dispatches a FAB menu tap by the item's icon resource id. Add items open
     * AddEditMomentActivity for the current journal; the other items collapse the menus and call
     * an interface method on the top fragment, found by its back-stack name.
     */
    private void handleRFACClick(int position, RFACLabelItem item) {
        Journal journal;
        // Falls back to the user's own journal. If that is also missing, the tap is logged and
        // ignored.
        if (Application.journal == null) {
            journal = Application.getMyJournal();
        } else {
            journal = Application.journal;
        }

        if (journal == null) {
            EventLog.i("Journal is null in memory on FAB click");
            return;
        }
        if (item.getResId() == R.drawable.ic_fab_camera) {
            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                Intent addPhotoPaywallIntent = new Intent(this, PayWallActivity.class);
                startActivity(addPhotoPaywallIntent);
            } else {
                // The camera icon is shared by add photo and the collection add item. Only the
                // label tells them apart: the collection label goes to the top fragment's addItem,
                // and any other label opens the photo screen.
                if (!item.getLabel().equals(getText(R.string.PhotoCollectionAdd).toString())) {
                    // A zero timestamp logs the calendar event and any other value logs the day
                    // event. The same rule applies to video and text.
                    if (mAddMomentTimestamp == 0) {
                        Analytics.trackEvent(CalendarTrackable.Event.ADD_PHOTO_BUTTON.trackableEvent);
                    } else {
                        Analytics.trackEvent(DayTrackable.Event.ADD_PHOTO_BUTTON.trackableEvent);
                    }
                    Intent intent = new Intent(this, AddEditMomentActivity.class);
                    intent.putExtra("journalId", journal.id);
                    intent.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                    intent.putExtra("TYPE", "PHOTO");
                    // Started for result 108, so onActivityResult can show the posted dialog or
                    // continue onboarding.
                    startActivityForResult(intent, 108);
                } else {
                    String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                    if(currentFragment != null) {
                        AddableFormFragment addableFormFragment = (AddableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                        addableFormFragment.addItem();
                    }
                }
                // Collapses the open menus after either branch.
                rfaLayoutAddMoments.collapseContent();
                rfaLayoutOnBoardingAddMoments.collapseContent();
                rfaLayoutCollections.collapseContent();
            }
        } else if (item.getResId() == R.drawable.ic_fab_video) {
            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                Intent addVideoPaywallIntent = new Intent(this, PayWallActivity.class);
                startActivity(addVideoPaywallIntent);
            } else {
                if (mAddMomentTimestamp == 0) {
                    Analytics.trackEvent(CalendarTrackable.Event.ADD_VIDEO_BUTTON.trackableEvent);
                } else {
                    Analytics.trackEvent(DayTrackable.Event.ADD_VIDEO_BUTTON.trackableEvent);
                }
                rfaLayoutAddMoments.collapseContent();
                rfaLayoutOnBoardingAddMoments.collapseContent();
                rfaLayoutCollections.collapseContent();
                Intent intent = new Intent(this, AddEditMomentActivity.class);
                intent.putExtra("journalId", journal.id);
                intent.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                intent.putExtra("TYPE", "VIDEO");
                // Like photo, video is started for result 108.
                startActivityForResult(intent, 108);
            }
        } else if (item.getResId() == R.drawable.ic_fab_note) {
            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                Intent addTextPaywallIntent = new Intent(this, PayWallActivity.class);
                startActivity(addTextPaywallIntent);
            } else {
                if (mAddMomentTimestamp == 0) {
                    Analytics.trackEvent(CalendarTrackable.Event.ADD_TEXT_BUTTON.trackableEvent);
                } else {
                    Analytics.trackEvent(DayTrackable.Event.ADD_TEXT_BUTTON.trackableEvent);
                }
                rfaLayoutAddMoments.collapseContent();
                rfaLayoutOnBoardingAddMoments.collapseContent();
                rfaLayoutCollections.collapseContent();
                Intent intent = new Intent(this, AddEditMomentActivity.class);
                intent.putExtra("journalId", journal.id);
                intent.putExtra("ClickedTimestamp", mAddMomentTimestamp);
                intent.putExtra("TYPE", "TEXT");
                // Text is started without a request code, so onActivityResult's 108 branch does
                // not run for it.
                startActivity(intent);
            }
        } else if (item.getResId() == R.drawable.ic_reorder_white) {
            Analytics.trackEvent(PhotoCollectionsTrackable.Event.OPEN_ORGANIZE_PHOTO_COLLECTIONS_BUTTON.trackableEvent);
            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();

            // Unlike the menu handlers, these lookups are not inside a try block, so an empty back
            // stack or a mismatched fragment throws here.
            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(currentFragment != null) {
                ReorderableFormFragment reorderableFormFragment = (ReorderableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                reorderableFormFragment.reorderForm();
            }
        } else if (item.getResId() == R.drawable.ic_fab_photo_collections) {
            Analytics.trackEvent(PhotoCollectionsTrackable.Event.ADD_PHOTO_COLLECTION_BUTTON.trackableEvent);

            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();

            // A new collection is added by the top fragment through AddableFormFragment.
            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(currentFragment != null) {
                AddableFormFragment addableFormFragment = (AddableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                addableFormFragment.addItem();
            }
        } else if (item.getResId() == R.drawable.ic_fab_slide_show) {
            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();

            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(currentFragment != null) {
                CustomActionFormFragment customActionFormFragment = (CustomActionFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                // Slideshow and export go to the same interface method, told apart by the
                // CustomAction value.
                customActionFormFragment.customAction(CustomActionFormFragment.CustomAction.SLIDE_SHOW);
            }
        } else if (item.getResId() == R.drawable.ic_export_journal_white) {
            rfaLayoutAddMoments.collapseContent();
            rfaLayoutOnBoardingAddMoments.collapseContent();
            rfaLayoutCollections.collapseContent();

            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(currentFragment != null) {
                CustomActionFormFragment customActionFormFragment = (CustomActionFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                customActionFormFragment.customAction(CustomActionFormFragment.CustomAction.EXPORT);
            }
        }
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        // Label and icon taps behave the same.
        handleRFACClick(position, item);
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        handleRFACClick(position, item);
    }

    @Override
    public void onRFABClick() {
        // Only when the top state says DO_NOT_EXPAND does the main button act directly, asking the
        // top fragment to add an item. Otherwise this method does nothing.
        if(toolbarDisplayPropertiesBackStack.peek().expandActionButton.equals(ToolbarDisplayProperties.ExpandActionButton.DO_NOT_EXPAND)) {
            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(currentFragment != null) {
                AddableFormFragment addableFormFragment = (AddableFormFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                addableFormFragment.addItem();
            }
        }
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the content view's window token, so it works whichever view holds focus.
        imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
    }

    /**
     * Detaches the listener, queues the selection, then queues reattaching spinnerListener behind
     * it. The programmatic selection therefore does not run the journal-switch logic.
     */
    private void setSpinnerSelectionWithoutCallingListener(final Spinner spinner, final int position) {
        spinner.setOnItemSelectedListener(null);
        spinner.post(() -> {
            spinner.setSelection(position);

            spinner.post(() -> spinner.setOnItemSelectedListener(spinnerListener));
        });
    }

    /**
     * Handles a user's journal pick. The last position can be a placeholder that opens the
     * new-journal form. Picking a different journal makes it current, broadcasts the change and
     * rebinds the albums view model.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Guards against the spinner's list and the Application list differing in size; such a
            // position is logged and ignored.
            if (position >= Application.getJournals().size()) {
                EventLog.e("MaterialDesignActivity", "Journal picker out of bound exception");
                return;
            }
            if (Application.getJournals().get(position).addPlaceholder) {
                setFragment(new NewJournalFragment());
            } else if(!Application.getJournals().get(position).id.equals(Application.getJournalId())) {
                Application.journal = Application.getJournals().get(position);
                // Other screens learn about the switch through this broadcast action.
                Intent journalClickIntent = new Intent("com.melmelin.ACTION_JOURNAL_CLICK");
                sendBroadcast(journalClickIntent);
                mJournalPickerPosition = position;
                updateAlbumsViewModel(Application.getJournalId(), Application.journal.coOwner);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public void setSpinnerListener(AdapterView.OnItemSelectedListener spinnerListener) {
        // A null listener is ignored, which leaves the current one in place.
        if(spinnerListener != null) {
            mToolbarJournalPicker.setOnItemSelectedListener(null);
            mToolbarJournalPicker.setOnItemSelectedListener(spinnerListener);
        }
    }

    protected void createJournalPicker() {
        // Builds the adapter over the current journal list. It attaches no selection listener;
        // spinnerListener is attached by setSpinnerSelectionWithoutCallingListener.
        mJournalPickerAdapter = new JournalPickerAdapter(this, Application.getJournals());
        mToolbarJournalPicker.setAdapter(mJournalPickerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the top toolbar state without pushing, so returning to this activity shows
        // the last screen's toolbar. It then refreshes the journal list.
        if(!toolbarDisplayPropertiesBackStack.isEmpty()) setToolbarDisplayProperties(toolbarDisplayPropertiesBackStack.peek(), false);
        updateJournalsFromCache();
    }

    public void openTimelineFragment() {
        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        Analytics.trackEvent(TimelineTrackable.EVENT.MENU_OPEN_TIMELINE.getEvent());
        // Clearing the stack makes the calendar state the only toolbar entry, so back from here
        // leaves no earlier toolbar to restore.
        toolbarDisplayPropertiesBackStack.clear();
        // Uses "Loading" as the title while no journal is selected.
        setToolbarDisplayProperties(ToolbarDisplayPropertiesFactory.calendar(Application.journal != null ? Application.journal.title : "Loading"));
        // An existing timeline is popped back to the top, not added again.
        if(getSupportFragmentManager().findFragmentByTag("TimelineFragment") != null) {
            getSupportFragmentManager().popBackStack("TimelineFragment", 0);
        }
        else {
            NavigationManagerKt.openFragment(getSupportFragmentManager(), new TimelineFragment(), "TimelineFragment", true, R.id.contentContainer_activity_ontop);
        }
    }

    public void openCalendarFragment() {
        mCardsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mStoriesTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mCalendarTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        mNotificationsTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        mPeopleTabLabel.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        Analytics.trackEvent(TimelineTrackable.EVENT.MENU_OPEN_CALENDAR.getEvent());
        // Same reset as the timeline: the calendar state becomes the only toolbar entry.
        toolbarDisplayPropertiesBackStack.clear();
        setToolbarDisplayProperties(ToolbarDisplayPropertiesFactory.calendar(Application.journal != null ? Application.journal.title : "Loading"));
        if (getSupportFragmentManager().findFragmentByTag("CalendarFragment") != null) {
            getSupportFragmentManager().popBackStack("CalendarFragment", 0);
        }
        else {
            NavigationManagerKt.openFragment(getSupportFragmentManager(), new CalendarFragment(), "CalendarFragment", true, R.id.contentContainer_activity_ontop);
        }
    }

    private Boolean newCards() {
        return false;
    }

    private Boolean newNotifications() {
        // Any positive recent-activity count counts as new.
        if(Application.mRecentActivityCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void updateJournalsFromCache() {
        ArrayList<Journal> journals = Application.getJournals();
        // An empty or null list leaves the spinner untouched. Otherwise the adapter is updated and
        // repositioned, or created on first use.
        if (journals != null && !journals.isEmpty()) {
            if(mJournalPickerAdapter != null) {
                mJournalPickerAdapter.updateData(journals);
                setJournalPickerPosition();
            } else {
                createJournalPicker();
            }
        }
    }

    public void updateEntries() {
        updateJournalScreen();
        // Refreshes the calendar for the current journal, then asks ApiWorker for the
        // recent-activity size.
        ApiWorker.getInstance(Application.mActivity).getRecentUpdateSize();
    }

    public void updateJournalScreen() {
        changeJournal(Application.journal);
    }

    public void updateCalendarScreen(long updatedJournalId) {
        // Updates for journals other than the current one are ignored.
        if (Application.isCurrentJournal(updatedJournalId)) {
            updateCalendar(updatedJournalId);
        }
    }

    private void setJournalPickerPosition() {
        // Without a list or current journal, the spinner keeps its selection.
        if (Application.getJournals() == null || Application.journal == null) {
            return;
        }
        // Finds the current journal by id. If none matches, the previous position is used.
        for (int i = 0; i < Application.getJournals().size(); i++) {
            if (Application.getJournals().get(i).id.equals(Application.journal.id)) {
                mJournalPickerPosition = i;
                break;
            }
        }
        setSpinnerSelectionWithoutCallingListener(mToolbarJournalPicker, mJournalPickerPosition);
    }

    /**
     * Makes the journal current, rebuilds the children strip and clears the cached follower. The
     * remaining steps run only while a CalendarFragment exists.
     */
    public void changeJournal(Journal journal, Boolean closePopups) {
        if(journal == null) {
            return;
        }
        Application.journal = journal;
        initChildrenList();
        Application.setMyFollower(null);
        CalendarFragment calendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if(calendarFragment != null) {
            if(toolbarDisplayPropertiesBackStack.size() > 0) {
                // Index 0 is the bottom of the toolbar stack, the calendar root state set by
                // openCalendarFragment. Its title is updated so a later return to the root shows
                // the new journal.
                toolbarDisplayPropertiesBackStack.get(0).setToolbarTitle(journal.title);
            }
            // The visible title and spinner change only when the calendar root is the sole
            // back-stack entry, following the same rules as setToolbarDisplayProperties.
            if(journal != null && getSupportFragmentManager().getBackStackEntryCount() == 1) {
                setTitle(journal.title);
                if(Application.getJournals() != null) {
                    if(Application.getJournals().size() > 1) {
                        mToolbarJournalPicker.setVisibility(View.VISIBLE);
                        mToolbarTitle.setVisibility(View.GONE);
                        setJournalPickerPosition();
                    } else {
                        mToolbarJournalPicker.setVisibility(View.GONE);
                        mToolbarTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    mToolbarJournalPicker.setVisibility(View.GONE);
                    mToolbarTitle.setVisibility(View.VISIBLE);
                }
            }
            // The add button is shown only when the user may add entries to the new journal.
            if (Application.canAddEntries(this)) {
                rfaBtnAddMoments.setVisibility(View.VISIBLE);
            } else {
                rfaBtnAddMoments.setVisibility(View.GONE);
            }
            if(Application.isCoOwner(this)) {
                mToolbar.getMenu().findItem(R.id.add_child_menu_main).setVisible(true);
            } else {
                mToolbar.getMenu().findItem(R.id.add_child_menu_main).setVisible(false);
            }
            // Passes the new journal on to the calendar itself.
            calendarFragment.setJournal(journal);
        }
    }

    public void changeJournal(Journal journal) {
        changeJournal(journal, false);
    }

    public void updateCalendar(long updatedJournalId) {
        // Reloads only when the calendar exists.
        CalendarFragment calendarFragment = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        if (calendarFragment != null) {
            calendarFragment.reloadJournalId(updatedJournalId);
        }
    }

    public void reloadSharableVideoFragment(ArrayList<Entry> entries) {
        try {
            // A cast failure or empty back stack is caught below and logged.
            String currentFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if (currentFragment != null) {
                SharableVideoFragment sharableVideoFragment = (SharableVideoFragment) getSupportFragmentManager().findFragmentByTag(currentFragment);
                sharableVideoFragment.reloadEntries(entries);
            }
        } catch (Exception e) {
            EventLog.e("MaterialDesignActivity", "Couldn't reload video fragment", e);
        }
    }

    public void showOnBoardingOverlays() {
        // The last argument says whether the calendar screen currently exists.
        Overlay.showRequiredOverlays(this, false, true, getSupportFragmentManager().findFragmentByTag("CalendarFragment") != null);
    }

    public ContextThemeWrapper getDialogTheme() {
        // Dialogs built with this context take the app's alert dialog style.
        return new ContextThemeWrapper(this, R.style.Widget_Melmelin_AlertDialog);
    }

    public void logout() {
        // Tears down the session in order: server calls, local storage, caches, in-memory state,
        // then Facebook. Device unregistering reads the access token, so it runs before
        // SharedPreferencesT.clear wipes it.
        UploadSyncAdapter.cancelSync(this);

        try {
            // Server failures are ignored so that logout always completes locally.
            new DeviceApi(this).unregisterDevice(SharedPreferencesT.getAccessToken(this));
        } catch (Exception ignored) {
        }
        try {
            new UsersApi(this).logOut();
        } catch (Exception ignored) {
        }
        Analytics.clearUser();
        Injection.INSTANCE.destroy();
        SharedPreferencesT.clear(this);
        // Asks the upload provider to wipe its data through the WIPE uri.
        getContentResolver().delete(UploadContentProvider.uri("WIPE"), null, null);
        CacheManager.getInstance().disposeCache(null);
        try {
            File okHttpCacheDir = new File(getCacheDir(), "picasso-cache");
            // Opens the image cache directory as an OkHttp Cache with a 50 * 1024 * 1024 =
            // 52,428,800 byte limit, only to evict every entry. The finally block closes it even
            // if eviction throws, and any failure is logged.
            Cache okHttpCache = new Cache(okHttpCacheDir, 50 * 1024 * 1024);
            try {
                okHttpCache.evictAll();
            } finally {
                okHttpCache.close();
            }
        } catch (Exception ex) {
            EventLog.logException(ex);
        }
        Application.clearDayEntries();
        Application.journal = null;
        Application.setMyUser(null);
        Application.setMyFollower(null);
        // Clears the global journal list along with the current journal and user, then empties the
        // local database.
        Application.journals = null;
        Application.appDB.clearAll();
        disconnectFromFacebook();
        // NEW_TASK together with CLEAR_TASK removes every activity of the old session before
        // StartActivity appears.
        Intent intent = new Intent(this, StartActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        // A DELETE on the user's permissions revokes the app's Facebook grant. The local logout
        // runs when the request completes, whatever the response.
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse graphResponse) {
                        LoginManager.getInstance().logOut();
                    }
                }).executeAsync();
    }
}
