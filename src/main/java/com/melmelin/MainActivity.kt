/*
 * Hosts the NavHostFragment and handles everything around the individual screens: routing share
 * intents and deeplink URLs to destinations, showing or hiding the bottom bar, FAB and system bars
 * for each destination, gating the add-media flow behind storage permissions, and driving Play
 * in-app updates. Intents arrive through onCreate and onNewIntent and go to handleIntent, which
 * matches a URL against an ordered list of regexes from string resources and then navigates. A
 * destination-changed listener connects navigation to view setup and analytics. Internal fields
 * such as journalId, limitsReached and isFirstMemory are read here when the FAB or a deeplink
 * fires. The install listener and result launcher built in setupListeners during onCreate are used
 * by checkForUpdate, which runs from onStart and onResume.
 */
package com.melmelin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.comscore.ComscoreAnalytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.network.payload.UnlockFacetPayload
import com.melmelin.databinding.ActivityMainBinding
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.DeeplinkData
import com.melmelin.domain.model.DeeplinkType
import com.melmelin.domain.model.FacetDeeplinkData
import com.melmelin.domain.model.Theme
import com.melmelin.extension.checkStoragePermissions
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.paywall.PaywallActivity
import com.melmelin.util.NotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ActivityMainBinding

    /**
     * Fallback journal for the FAMILY_AND_FRIENDS and ADD_CHILD deeplinks, used only while
     * onboardingCardJournalId is 0.
     */
    internal var journalId = 0L
    /**
     * Set through setLatestCardJournalId; a nonzero value takes priority over journalId in those
     * two deeplinks, and 0 means unset.
     */
    private var onboardingCardJournalId = 0L
    internal val viewModel: MainViewModel by viewModels()
    /**
     * When true, a FAB tap opens the limit bottom sheet instead of the media picker.
     */
    internal var limitsReached = false
    /**
     * When true, a FAB tap logs the new-user event and calls setNewUserViewSeen(false) before
     * opening the picker.
     */
    internal var isFirstMemory: Boolean = false

    /**
     * Last bottom-nav event name sent to analytics; destinations missing from destinationsToLog
     * leave it unchanged.
     */
    private var lastTracked: String? = null

    /**
     * The single collector of hasAddEntriesPermission; it is replaced on every destination change,
     * so an earlier destination's visibility can't keep changing the bottom bar.
     */
    private var bottomBarJob: Job? = null

    /**
     * Runs on each navigation: view setup first, then analytics for top-level destinations.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        setupViewsForDestination(destination)
        logTopLevelDestinationEvent(destination.id)
    }

    /**
     * Lazy, so the fragment lookup happens on first use, after setContentView has inflated
     * fragment_container; before that, findFragmentById gives null and the cast to NavHostFragment
     * throws.
     */
    internal val navController by lazy { (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController }

    /**
     * Recreated on every onStart and null until the first one, so each use goes through ?. and
     * does nothing before then.
     */
    private var appUpdateManager : AppUpdateManager? = null
    /**
     * Assigned in setupListeners during onCreate; startUpdate launches it, so no update flow may
     * start before onCreate.
     */
    private lateinit var activityResultLauncher : ActivityResultLauncher<IntentSenderRequest>
    /**
     * Built in setupListeners; checkForUpdate registers it only for downloads, and it is
     * unregistered once the download finishes or in onDestroy.
     */
    private var listener: InstallStateUpdatedListener? = null

    fun setLatestCardJournalId(onboardingCardJournalId: Long) {
        this.onboardingCardJournalId = onboardingCardJournalId
    }

    /**
     * Default MutableSharedFlow with no replay and no buffer: emit waits for active collectors,
     * and a value emitted while none are collecting is dropped.
     */
    val onNavItemReselected = MutableSharedFlow<Int>()

    /**
     * Hides the soft keyboard whenever focus moves to anything that is not an EditText, including
     * focus being cleared to null.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        val inputManager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (newFocus !is EditText) {
            // The view losing focus supplies the token first; if both views are null, the window's
            // own token is used.
            val view = oldFocus ?: newFocus
            val windowToken = view?.windowToken ?: window.attributes.token
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Order matters: the binding must be inflated and set as content before setupListeners touches
     * its views and before handleIntent navigates, because navController needs the fragment
     * container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        subscribeUi()
        handleIntent(intent)
        subscribeToUserFeedback()
    }

    companion object {

        /**
         * Storage permissions below API 33; ACCESS_MEDIA_LOCATION is appended only from API 29
         * (Q). For example, the array has two entries on API 28 and three on API 30.
         */
        private val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .plus(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION)
            } else {
                emptyArray()
            })

        /**
         * For API 33, granular media permissions replace the external-storage pair.
         */
        private val STORAGE_PERMISSIONS_33 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
        )
        /**
         * For API 34 and up, READ_MEDIA_VISUAL_USER_SELECTED is added so that a partial photo
         * selection can be granted.
         */
        private val STORAGE_PERMISSIONS_34 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.ACCESS_MEDIA_LOCATION
        )

        /**
         * Passed to both startUpdateFlowForResult calls; the starter lambda in startUpdate ignores
         * it because results come back through activityResultLauncher.
         */
        private const val REQUEST_CODE = 1

        /**
         * Extra key written onto an intent once its share payload has been routed.
         */
        private const val INCOMING_INTENT_HANDLED = "incoming_intent_handled"
    }

    /**
     * Everything here repeats each time the activity returns to the foreground: a new update
     * manager, nav wiring, the notification permission check, channel creation and an update
     * check.
     */
    override fun onStart() {
        super.onStart()
        GoogleSignIn.getLastSignedInAccount(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        binding.bottomNavView.setupWithNavController(navController)
        // Removing before adding keeps exactly one copy of the listener across repeated onStart
        // calls; otherwise each start would add another copy and every navigation would be set up
        // and logged once more.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        navController.addOnDestinationChangedListener(destinationChangedListener)
        checkNotificationPermissions()

        // Create notifications channels on app start.
        val notificationsUtil = NotificationUtils(this)
        notificationsUtil.createChannels()

        checkForUpdate()
        ComscoreAnalytics.updateConsentForLoggedInUser()
    }

    /**
     * New intents delivered to the running activity go through the same routing as the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Resume an update that is in progress.
    override fun onResume() {
        super.onResume()
        // Runs on every resume as well, so on a cold start the check follows the one already made
        // in onStart.
        checkForUpdate()
    }

    fun changeSelectedDestination(destinationId: Int){
        binding.bottomNavView.selectedItemId = destinationId
    }

    /**
     * Onboarding cards are cleared before super; afterwards the install listener and the focus
     * listener added in setupListeners are removed.
     */
    override fun onDestroy() {
        viewModel.clearViewedOnboardingCards()
        super.onDestroy()
        listener?.let { appUpdateManager?.unregisterListener(it) }
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
    }

    private fun handleIntent(intent: Intent?) {
        // setIntent makes getIntent return this intent, so the handled flag written below stays on
        // the intent the activity keeps.
        setIntent(intent)
        // The flag is written onto the stored intent after a share is routed, so when
        // the activity is recreated with that same intent it does not open add_moment a second
        // time.
        if (intent?.getBooleanExtra(INCOMING_INTENT_HANDLED, false) == true) {
            return
        }

        when {
            //Single shared media
            intent?.action == Intent.ACTION_SEND && intent?.type != null -> {
                // On newer platforms the typed getParcelableExtra is used; otherwise the untyped
                // result is cast, and a stream that is not a Uri gives null and no navigation.
                val uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java) ?: null
                } else {
                    intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                }
                uri?.let {
                    val args = bundleOf("shareIntentItems" to arrayOf(it.toString()))
                    navController.navigate(R.id.add_moment, args)
                }
                // Marked handled even when no Uri was found, so a malformed share is not retried
                // when the activity is recreated.
                intent?.putExtra(INCOMING_INTENT_HANDLED, true)
            }
            //Multiple shared media
            intent?.action == Intent.ACTION_SEND_MULTIPLE && intent?.type != null -> {
                // Each stream Uri becomes its string form; a missing list skips navigation, but
                // the intent is still marked handled.
                val uriList = intent?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.map { it.toString() }
                uriList?.let {
                    val args = bundleOf("shareIntentItems" to it.toTypedArray())
                    navController.navigate(R.id.add_moment, args)
                }
                intent?.putExtra(INCOMING_INTENT_HANDLED, true);
            }
            //Deep link intents
            intent?.data.toString().isNotEmpty() && intent != null -> {
                val data = intent?.data?.toString()
                // processDeeplink returns null for a URL that matches no pattern, and then none of
                // the routing below runs.
                val deeplinkData = processDeeplink(data)
                // A recognised deeplink from a logged-out user goes to RoutingActivity and is not
                // routed here.
                if (deeplinkData != null && !viewModel.isUserLoggedIn()) {
                    startActivity(Intent(this, RoutingActivity::class.java))
                } else {
                    deeplinkData?.let {
                        when (it.type) {
                            DeeplinkType.ENTRIES -> {
                                // The ENTRIES pattern's first capture group must hold digits;
                                // toLong throws on anything else.
                                val entryId = it.result.groupValues[1].toLong()
                                // entryUUID is everything after the last slash, so
                                // ".../entries/42/abc" gives "abc"; with no slash, lastIndexOf
                                // gives -1 and substring(0) returns the whole string.
                                val lastSlashPosition = data?.lastIndexOf('/')
                                val entryUUID = lastSlashPosition?.let { slashing -> data?.substring(slashing + 1) }
                                val arguments = bundleOf("entryId" to entryId, "entryUUID" to entryUUID)
                                navController.navigate(R.id.day_moment_single, arguments)
                            }
                            DeeplinkType.PAYWALL -> {
                                startActivity(Intent(this, PaywallActivity::class.java))
                            }
                            DeeplinkType.SHARE_SEAT -> {
                                navController.navigate(R.id.share_subscription)
                            }
                            DeeplinkType.UPLOAD -> {
                                checkStoragePermissions()
                            }
                            DeeplinkType.ALBUMS -> {
                                navController.navigate(R.id.album)
                            }
                            DeeplinkType.SMART_ALBUMS_FLASHBACK -> {
                                val args = bundleOf("fromDeepLink" to true)
                                navController.navigate(R.id.album, args)
                            }
                            DeeplinkType.HOME_FEED -> {
                                navController.navigate(R.id.feed)
                            }
                            DeeplinkType.CALENDAR -> {
                                navController.navigate(R.id.memories)
                            }
                            DeeplinkType.PROFILE_SETTINGS -> {
                                val args = bundleOf("fromDeepLink" to true)
                                navController.navigate(R.id.profile_settings, args)
                            }
                            DeeplinkType.FAMILY_AND_FRIENDS -> {
                                // Example: with onboardingCardJournalId 7 and journalId 3 the
                                // argument is 7; with onboardingCardJournalId 0 it is 3.
                                val journalId = if (onboardingCardJournalId == 0L) this.journalId else onboardingCardJournalId
                                val journalTypeArgs = bundleOf("journalId" to journalId)
                                navController.navigate(R.id.family_and_friends, journalTypeArgs)
                            }
                            DeeplinkType.ADD_CHILD -> {
                                val journalId = if (onboardingCardJournalId == 0L) this.journalId else onboardingCardJournalId
                                val journalTypeArgs = bundleOf("journalId" to journalId)
                                navController.navigate(R.id.child, journalTypeArgs)
                            }
                            DeeplinkType.UNLOCK_FACET -> {
                                // The full URL is parsed again for its query; if facet or
                                // facetUUID is missing or empty, nothing is unlocked.
                                val unlockFacetPayload = getUnlockFacetPayload(intent?.data?.toString())
                                unlockFacetPayload?.let { payload ->
                                    viewModel.unlockFacet(payload)
                                }
                            }
                            DeeplinkType.SUBSCRIPTION -> {
                                // Entitlements are fetched first and then handed, with this
                                // activity, to the products request; on error nothing happens and
                                // no message is shown.
                                Qonversion.sharedInstance.checkEntitlements(
                                    object : QonversionEntitlementsCallback {
                                        override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                                            Qonversion.sharedInstance.products(
                                                MainActivityHandleIntentOnSuccess(entitlements, this@MainActivity)
                                            )
                                        }

                                        override fun onError(error: QonversionError) {
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns the URL's query into a key/value map, then builds FacetDeeplinkData by reflection,
     * matching each constructor parameter name to a query key. For example,
     * "facet=a&facetUUID=b&x" becomes {facet=a, facetUUID=b, x=""}. Values stay percent-encoded
     * because encodedQuery is used. With no query the function returns null at once.
     */
    private fun getUnlockFacetPayload(data: String?): UnlockFacetPayload? {
        val facetsDeeplinkData = data?.let {
            (Uri.parse(it).encodedQuery ?: return null)
                .split("&")
                .map { param ->
                    with(param.split("=")) {
                        // A parameter without '=' gets an empty value; for "a=b=c" only "b" is
                        // kept. For duplicate keys, toMap keeps the last one.
                        this[0] to if (lastIndex >= 1) this[1] else ""
                    }
                }
                .toMap()
                .run {
                    // Every parameter of the first listed constructor receives the query value
                    // with the same name, or null when that key is absent.
                    val constructor = FacetDeeplinkData::class
                        .constructors
                        .first()
                    constructor.callBy(
                        constructor
                            .parameters
                            .associateWith { p -> this[p.name] })
                }
        }
        // Both fields must be non-null and non-empty; this check is what makes the !! below hold.
        if (facetsDeeplinkData?.facetUUID.isNullOrEmpty() || facetsDeeplinkData?.facet.isNullOrEmpty()) {
            return null
        }

        return UnlockFacetPayload(
            name = facetsDeeplinkData?.facet!!,
            uuid = facetsDeeplinkData.facetUUID!!
        )
    }

    /**
     * Patterns come from string resources and are tried in this fixed order. The first regex that
     * finds a match anywhere in the URL decides the type, so a URL matching two patterns gets the
     * earlier one. find looks for a substring and does not require the whole URL to match.
     */
    private fun processDeeplink(data: String?) : DeeplinkData? {
        if (data == null) return null
        with(getString(R.string.deeplink_albums_show)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.ALBUMS) }
        }
        with(getString(R.string.deeplink_smart_albums_flashback)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.SMART_ALBUMS_FLASHBACK) }
        }
        with(getString(R.string.deeplink_entries_show)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.ENTRIES) }
        }
        with(getString(R.string.deeplink_paywall_show)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.PAYWALL) }
        }
        with(getString(R.string.deeplink_share_seat)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.SHARE_SEAT) }
        }
        with(getString(R.string.deeplink_home_feed)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.HOME_FEED) }
        }
        with(getString(R.string.deeplink_calendar)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.CALENDAR) }
        }
        with(getString(R.string.deeplink_family_and_friends)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.FAMILY_AND_FRIENDS) }
        }
        with(getString(R.string.deeplink_upload)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.UPLOAD) }
        }
        with(getString(R.string.deeplink_facets)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.UNLOCK_FACET) }
        }
        with(getString(R.string.deeplink_subscription)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.SUBSCRIPTION) }
        }
        with(getString(R.string.deeplink_profile_settings)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.PROFILE_SETTINGS) }
        }
        with(getString(R.string.deeplink_add_child)) {
            Regex(this).find(data)?.let { return DeeplinkData(it, DeeplinkType.ADD_CHILD) }
        }
        return null
    }

    private fun setupListeners() {
        // Hides the bottom nav while the keyboard is showing and restores it otherwise, then
        // passes the insets to the view's default handling so layout still receives them.
        window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            binding.bottomNavView.goneIfNot(!insets.isVisible(WindowInsetsCompat.Type.ime()))

            view.onApplyWindowInsets(windowInsets)
        }

        // The navigation bar takes the bottom app bar's tint only when one is set; otherwise the
        // window keeps its default colour.
        if (binding.bottomAppBar.backgroundTint != null) {
            window.navigationBarColor =
                    binding.bottomAppBar.backgroundTint?.defaultColor
                    ?: getColor(R.color.colorTransparent)
        }

        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

        // With storage access the tap goes straight on; otherwise the permission set for this API
        // level is requested, and the answer arrives in storagePermissionsLauncher.
        binding.fab.clickWithDebounce {
            if (checkStoragePermissions()) {
               onFabClick()
            } else {
                storagePermissionsLauncher.launch(permissions)
            }
        }

        // Reselecting the current tab does not navigate; it is forwarded through
        // emitNavItemReselected in lifecycleScope.
        binding.bottomNavView.setOnItemReselectedListener { menuItem ->
            lifecycleScope.launch { emitNavItemReselected(menuItem) }
        }
        // Shows flexible-update progress in bytes. On DOWNLOADED the bar hides, the restart
        // snackbar appears, and the listener unregisters itself so later state changes don't reach
        // it.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                val bytesDownloaded = state.bytesDownloaded()
                val bytesTotal = state.totalBytesToDownload()
                binding.updateLoader.progressBar.visibility = View.VISIBLE
                binding.updateLoader.progressBar.max = bytesTotal.toInt()
                binding.updateLoader.progressBar.setProgress(bytesDownloaded.toInt(),true)
            }
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                binding.updateLoader.progressBar.visibility = View.GONE
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate()
                listener?.let { appUpdateManager?.unregisterListener(it) }
            }
        }
        // Receives the result of the update dialog started by startUpdate. Any result other than
        // RESULT_OK, such as a cancel or a failure, runs checkForUpdate again, so the prompt can
        // come back. It is registered in onCreate because registerForActivityResult must be called
        // before the activity is started.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            println("App Update = " + result.toString() + ".resultCode")
            if (result.resultCode != Activity.RESULT_OK) {
                println("Update flow failed! Result code: " + result.toString() + ".resultCode")
                // If the update is canceled or fails,
                // request to start the update again.
                checkForUpdate()
            }
        }
    }

    internal fun setupViewsForDestination(destination: NavDestination) {
        // A destination in destinationsWithoutBottomNav hides the bottom app bar, the nav view and
        // the divider together.
        val isNavBarVisible = !destinationsWithoutBottomNav().contains(destination.id)
        binding.bottomAppBar.visibility = if (isNavBarVisible) View.VISIBLE else View.GONE
        binding.bottomNavView.visibility = if (isNavBarVisible) View.VISIBLE else View.GONE
        binding.divider.visibility = if (!isNavBarVisible) View.GONE else View.VISIBLE

        // Cancelling the old job before launching a new one leaves one collector, and that
        // collector captures this destination's isNavBarVisible.
        bottomBarJob?.cancel()
        bottomBarJob = lifecycleScope.launch {
            viewModel.hasAddEntriesPermission.collect {
                // While the bar is hidden, permission updates are ignored and the menu stays as it
                // is.
                if (isNavBarVisible) {
                    setupBottomBar(it)
                }
            }
        }

        // Only landing and album_slideshow go fullscreen; every other destination brings the
        // system bars back.
        if (destinationsWithFullscreen().contains(destination.id)) {
            hideSystemBars()
        } else {
            showSystemBars()
        }
    }

    internal fun setupBottomBar(hasAddEntriesPermission: Boolean) {
        handleAddMemoryDisplay(hasAddEntriesPermission)
    }

    /**
     * Keeps the create menu item and the FAB in step with hasAddEntriesPermission. An existing
     * item is always disabled. If permission is lost, the FAB is passed false and the item is
     * removed. If permission is present and the item is missing, it is added again with the same
     * id so later calls find it, and the FAB is passed true.
     */
    internal fun handleAddMemoryDisplay(hasAddEntriesPermission: Boolean) {
        var item = binding.bottomNavView.menu.findItem(R.id.create)

        if(item != null) {
            item.isEnabled = false
            if (!hasAddEntriesPermission) {
                binding.fab.goneIfNot(false)
                binding.bottomNavView.menu.removeItem(item.itemId)
            }
        }
        if (item == null && hasAddEntriesPermission) {
            binding.fab.goneIfNot(true)
            binding.bottomNavView.menu.add(Menu.NONE, R.id.create, 2, "")
        }
    }

    private fun subscribeUi() {
        lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled at STOPPED, then restarts on the next
            // start, so UI flows are not collected in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscribeUiFlows(this@MainActivity)
            }
        }
    }

    internal fun setCurrentTheme(theme: Theme?) {
        when (theme) {
            Theme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Theme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Theme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // A null theme leaves the current night mode untouched.
            null -> Unit
        }
    }


    /**
     * Queries update info asynchronously, then acts on the result: it resumes an in-progress
     * immediate update, offers a restart for a finished download, tracks a running download, or
     * starts a new flow chosen by priority.
     */
    private fun checkForUpdate() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Resumes an immediate update that is already under way, using the overload that
                // takes the activity and REQUEST_CODE rather than activityResultLauncher.
                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE)
            }

            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }

            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                listener?.let { appUpdateManager?.registerListener(it) }
            }

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                //Check for update type and priority of the update
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && appUpdateInfo.updatePriority() > 3) {
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && appUpdateInfo.updatePriority() > 1 && appUpdateInfo.updatePriority() < 4) {
                    // The listener is registered before the flexible flow starts so that download
                    // progress reaches the progress bar.
                    listener?.let { appUpdateManager?.registerListener(it) }
                    startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }
        listener?.let { appUpdateManager?.unregisterListener(it) }
    }

    /**
     * Wraps the Play intent sender in an IntentSenderRequest so the result returns through
     * activityResultLauncher; the starter's request code and options are dropped. setFlags takes
     * values then mask, the reverse of the order in the starter's parameters.
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
             IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                activityResultLauncher.launch(
                    IntentSenderRequest.Builder(intent)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build()
                )
            },
            REQUEST_CODE
        )

    }
    private fun popupSnackbarForCompleteUpdate() {
        // Indefinite, so the snackbar stays until the user acts; RESTART calls completeUpdate,
        // which installs the downloaded update and restarts the app.
        val snackBar = Snackbar.make(
            binding.root,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(
            "RESTART"
        ) { appUpdateManager?.completeUpdate() }
        snackBar.setActionTextColor(
            ContextCompat.getColor(
                this, R.color.colorTextPrimary
            )
        )
        snackBar.show()
    }

    internal fun updateBadge(recentCount: Int) {
        val bottomNavigationView = binding.bottomNavView
        bottomNavigationView.getOrCreateBadge(R.id.activity).apply {
            // The badge is hidden for a count of zero or less, but the number is still assigned.
            isVisible = recentCount > 0
            number = recentCount
            badgeTextColor = getColor(R.color.snow)
            backgroundColor = getColor(R.color.colorPrimary)
        }
    }

    private fun logTopLevelDestinationEvent(destinationId: Int) {
        val eventName = destinationsToLog()[destinationId]
        // Cards and calendar are logged on every tap, other destinations only when they change
        if(eventName != null && (lastTracked != eventName || lastTracked == ActionEvent.OPEN_CARDS_BUTTON.eventName || lastTracked == ActionEvent.OPEN_CALENDAR_BUTTON.eventName)){
            analytics.logEvent(EventCategory.BOTTOM_NAV_BAR, eventName, null, setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM))
            lastTracked = eventName
        }
    }

    /**
     * Only these five destinations produce bottom-nav analytics events.
     */
    private fun destinationsToLog() = mapOf(
        R.id.feed to ActionEvent.OPEN_CARDS_BUTTON.eventName,
        R.id.memories to ActionEvent.OPEN_CALENDAR_BUTTON.eventName,
        R.id.activity to ActionEvent.OPEN_NOTIFICATIONS_BUTTON.eventName,
        R.id.choose_media to ActionEvent.OPEN_ADD_MOMENT_BUTTON.eventName,
        R.id.more to ActionEvent.OPEN_MORE_BUTTON.eventName
    )

    /**
     * Checked with contains on every navigation; any destination not listed here shows the bottom
     * bar.
     */
    private fun destinationsWithoutBottomNav() = listOf(
        R.id.landing,
        R.id.login,
        R.id.account_creation,
        R.id.onboarding_paywall,
        R.id.reset_password,
        R.id.melmelin_promise,
        R.id.upload_moment,
        R.id.more_info,
        R.id.album,
        R.id.follow_family,
        R.id.permission_denied,
        R.id.manage_sub_confirmation,
        R.id.manage_subscriber,
        R.id.lost_seat_fragment,
        R.id.received_seat_fragment,
        R.id.share_seat_fragment,
        R.id.share_subscription,
        R.id.subscription_benefits,
        R.id.subscription_invite,
        R.id.subscription_shared,
        R.id.manage_subscription,
        R.id.upload_camera,
        R.id.upload_type_selection,
        R.id.add_moment,
        R.id.album_slideshow,
        R.id.album_details,
        R.id.album,
        R.id.choose_media,
        R.id.profile_settings,
        R.id.journal_settings,
        R.id.notifications_settings,
        R.id.help_and_support,
        R.id.settings,
        R.id.family_and_friends,
        R.id.more_reminder,
        R.id.success_gift
    )

    private fun destinationsWithFullscreen(): List<Int> = listOf(R.id.landing, R.id.album_slideshow)

    private fun hideSystemBars() {
        // Lets content draw behind the system bars and hides the status and navigation bars;
        // showSystemBars reverses both steps.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.let {
            it.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.let {
            it.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun showMessage(message: Int) {
        val snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)

        // The snackbar is anchored above the nav view only while that view is visible; otherwise
        // it takes its default position.
        if (binding.bottomNavView.visibility == View.VISIBLE) {
            snackBar.setAnchorView(binding.bottomNavView)
        }
        snackBar.show()
    }

    private fun onFabClick() {
        // Reaching the limit opens the limit sheet with uploadsLeft 0 and uploadsAvailable false,
        // and the picker is not opened.
        if (limitsReached) {
            val args = bundleOf(
                "uploadsLeft" to 0,
                "uploadsAvailable" to false
            )
            navController.navigate(R.id.limit_bottom_sheet_fragment, args)
        } else {
            if(isFirstMemory) {
                analytics.logEvent(EventCategory.NEW_USER_VIEW, "Create Button Tapped From Home View", null, setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM))
                viewModel.setNewUserViewSeen(false)
            }
            navigateToMediaPicker()
        }
    }

    private fun navigateToMediaPicker() {
        val params = ChooseMediaParams(fromCalendar = false)
        navController.navigate(
            R.id.choose_media,
            bundleOf("chooseMediaParams" to params)
        )
    }

    /**
     * Created during construction, because registerForActivityResult must be called before the
     * activity is started; the permission result is not used.
     */
    private val notificationPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {}

    private fun checkNotificationPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions request
        // nothing. Because onStart calls this, the request is made again on every start while the
        // permission is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showStoragePermissionRationale() {
        // The positive button launches the same permission request again; the negative button only
        // dismisses the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.allow_photo_access_main_headline_text)
            .setMessage(R.string.allow_photo_access_secondary_headline_text)
            .setPositiveButton(getString(R.string.allow_permissions_text)) { _, _ ->
                storagePermissionsLauncher.launch(permissions)
            }
            .setNegativeButton(getString(R.string.deny_permissions_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showStoragePermissionDenied() {
        navController.navigate(R.id.permission_denied)
    }

    /**
     * Chosen once at construction from SDK_INT: API 34 and up, API 33, or anything older.
     */
    private val permissions =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            STORAGE_PERMISSIONS_34
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            STORAGE_PERMISSIONS_33
        } else {
            STORAGE_PERMISSIONS
        }

    /**
     * After the system dialog closes, access is checked again with checkStoragePermissions instead
     * of reading the result map; if access is present, onFabClick continues the original FAB tap.
     */
    private val storagePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
                permissions ->

            when {
                checkStoragePermissions() -> {
                    onFabClick()
                }
                else -> {
                    // Only the first requested permission decides between rationale and denial
                    permissions.entries.firstOrNull()?.let {
                        // True shows the explanatory dialog, and false opens the permission-denied
                        // screen; an empty result map shows neither.
                        if (shouldShowRequestPermissionRationale(it.key) ) {
                            showStoragePermissionRationale()
                        } else {
                            showStoragePermissionDenied()
                        }
                    }
                }
            }
        }

    fun showUploadMemorySnack(){
        val snackBar = Snackbar.make(binding.root, resources.getString(R.string.memory_uploading_snack_message), Snackbar.LENGTH_SHORT)
        // Always anchored to the bottom nav, even when that view is hidden.
        snackBar.setAnchorView(binding.bottomNavView)
        snackBar.show()
    }

    private fun subscribeToUserFeedback() {
        // Collected in lifecycleScope without repeatOnLifecycle, so feedback keeps being collected
        // while the activity is stopped, until it is destroyed.
        lifecycleScope.launch {
            viewModel.showUserFeedback.collect(
                MainActivitySubscribeToUserFeedbackCollector(this@MainActivity)
            )
        }
    }
}
