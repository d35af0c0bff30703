/*
 * Shows a subscription offer in a bottom sheet that holds a WebView, and turns a tapped product
 * link in that page into a Qonversion purchase. onCreate locks the orientation, makes hiding the
 * sheet close the screen, loads the offer page and records a seen-screen analytics event. A
 * navigation to a URL that carries the productID query parameter swaps the WebView for the
 * progress overlay and starts the purchase. On success the stored user is marked subscribed and
 * the success layout appears. On failure the user is marked unsubscribed, the update time is
 * stored and the WebView returns. All Rx subscriptions share compositeDisposable, which is cleared
 * in onDestroy.
 */
package com.melmelin.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qonversion.android.sdk.Qonversion
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.PremiumTrackable
import com.melmelin.base.BaseActivity
import com.melmelin.customView.MelmelinDialog
import com.melmelin.extensions.log
import com.melmelin.extensions.onPurchase
import com.melmelin.extensions.stateChanges
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.SharedPreferencesT
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Date

class PayWallActivity : BaseActivity() {

    /**
     * Analytics parameters shared by the seen and success events. isJohoOnboarding is rewritten
     * before each event, so each event carries the value read at that moment.
     */
    protected val leanplumParams: MutableMap<String, Any> = mutableMapOf()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetLayout: ConstraintLayout
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall)

        // Portrait is forced on every API level except 26; on API 26 the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        configureBottomSheet()
        configureWebView()

        leanplumParams["isJohoOnboarding"] = SharedPreferencesT.isJohoOnboarding(this, true)
        Analytics.trackScreenView(
            PremiumTrackable.Screen.SUBSCRIPTION_SEEN.trackableScreen,
            leanplumParams
        )
    }
    private fun configureBottomSheet() {
        bottomSheetLayout = findViewById(R.id.subscriptionsModalBottomSheet)
        bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheetLayout)
        // Starts collapsed; stateChanges then emits each later state of the sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        bottomSheetBehavior.stateChanges()
            .map {
                // Swiping the sheet fully away (STATE_HIDDEN) finishes the activity, and other
                // states are ignored. map yields Unit here, so it serves only as a side effect.
                if (it == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun configureWebView() {
        findViewById<WebView>(R.id.subscription_webView).settings.apply {
            // With JavaScript off, the page's links are the input the client below reacts to.
            javaScriptEnabled = false
        }

        findViewById<WebView>(R.id.subscription_webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // A URL such as ...?productID=monthly is consumed by returning true, and "monthly"
                // is passed to onPurchase. Any URL without that parameter falls through to the
                // default WebView handling.
                request?.url?.getQueryParameter(SUBSCRIPTION_QUERY_PARAM)?.let {
                    findViewById<WebView>(R.id.subscription_webView).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.VISIBLE
                    Qonversion.onPurchase(this@PayWallActivity, it)
                        .log()
                        .subscribe(
                            { showPurchaseSuccess() },
                            { showPurchaseError(it) }
                    ).addTo(compositeDisposable)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress overlay whenever a page load finishes, including the first
                // load of the offer page.
                findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.GONE
            }
        }

        findViewById<WebView>(R.id.subscription_webView).loadUrl("https://app.example/subscription-modal/")
    }

    @VisibleForTesting
    internal fun showPurchaseSuccess() {

        leanplumParams["isJohoOnboarding"] = SharedPreferencesT.isJohoOnboarding(this, true)
        Analytics.trackScreenView(
            PremiumTrackable.Screen.SUBSCRIPTION_SUCCESS.trackableScreen,
            leanplumParams
        )

        // Updating user in the DB as subscribed
        try {
            // Both flags are set on the in-memory user before it is saved. A failure here is only
            // logged, and the success layout is still shown.
            Application.mUser.setIsSubscribedUser(true)
            Application.mUser.setMemoriesAccess(true)
            Application.appDB.updateUser(Application.mUser)
        } catch (e: Exception) {
            EventLog.e("Qonversion - Insert to db success", e.localizedMessage, e)
        }

        // Swaps the offer page for the success layout and drops the overlay that was shown when
        // the purchase started.
        findViewById<WebView>(R.id.subscription_webView).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.purchase_success_layout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.GONE

    }

    @VisibleForTesting
    internal fun showPurchaseError(error: Throwable) {
        // Updating the user in the DB as not subscribed
        try {
            // Only the subscribed flag is cleared; memories access keeps whatever value it had.
            // The stored date records when the subscription state was last changed.
            Application.mUser.apply { setIsSubscribedUser(false) }.let(Application.appDB::updateUser)
            SharedPreferencesT.setUserSubscriptionUpdated(applicationContext, Date())
        } catch (e: Exception) {
            EventLog.e("Qonversion - Insert to db error", e.localizedMessage, e)
        }

        EventLog.e("Qonversion", "Failed to purchase, code: ${error.message}", error)
        MelmelinDialog
            .Builder(this)
            .title(R.string.uh_oh)
            .message(R.string.there_was_an_error_processing_your_purchase)
            .build()
        // Brings the offer page back so another product can be chosen.
        findViewById<WebView>(R.id.subscription_webView).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.progress_bar).visibility = View.GONE
    }

    private fun dismiss() {
        finish()
    }

    override fun onDestroy() {
        // Clearing disposes the running subscriptions, including a purchase still in progress,
        // before the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Query parameter name whose presence marks a navigation as a purchase request; its value
         * is the product passed to onPurchase.
         */
        const val SUBSCRIPTION_QUERY_PARAM = "productID"
    }
}
