/*
 * Shows the monthly and yearly premium upgrade offers and runs in-app purchases through the Play
 * Store billing service, which it binds over AIDL. onCreateView inflates the layout, wires the two
 * buttons and starts the bind. When the service connects, the binder is wrapped in a repository
 * and handed to InAppBillingViewModel. onActivityCreated observes that view model and posts a
 * product request. Each successful product response fills the buttons with prices and then queries
 * owned purchases; each one is verified through StoreApi on its own task and consumed once
 * verified. The chosen plan's price and country code are copied into mPremiumUpgradePrice and
 * mPremiumUpgradeCountryCode before a purchase or verification reads them.
 */
package com.melmelin.fragment;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.vending.billing.IInAppBillingService;
import com.melmelin.R;
import com.melmelin.activity.PremiumPlayStoreActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.PremiumTrackable;
import com.melmelin.apis.StoreApi;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.inappbilling.InAppBillingRepository;
import com.melmelin.inappbilling.InAppBillingServiceWrapper;
import com.melmelin.inappbilling.InAppProduct;
import com.melmelin.inappbilling.InAppProductDetail;
import com.melmelin.inappbilling.InAppProductKt;
import com.melmelin.inappbilling.InAppProductRequest;
import com.melmelin.inappbilling.InAppProductResponse;
import com.melmelin.models.Purchase;
import com.melmelin.ui.premium.InAppBillingViewModel;

import java.util.ArrayList;

import org.json.JSONException;

public class PremiumFragment extends Fragment {

    public static final String TAG = "PremiumFragment";
    
    /**
     * Bundle keys of the getPurchases result; the purchase data and signature lists are read as
     * parallel lists, with entry i of each describing the same purchase.
     */
    static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    /**
     * Price and country code of the plan currently being bought or verified, copied from the month
     * or year pair just before purchaseItem runs or a verification task is built.
     */
    public String mPremiumUpgradePrice;
    public String mPremiumUpgradeCountryCode;
    /**
     * Prices as the store formats them for display, kept alongside the micros amounts below.
     */
    public String mPremiumUpgradeHumanMonthPrice;
    public String mPremiumUpgradeHumanYearPrice;
    /**
     * Per-plan price in micros and country code from the product details; null until the matching
     * SKU arrives in a product response.
     */
    public String mPremiumUpgradePriceMonth;
    public String mPremiumUpgradeCountryCodeMonth;
    public String mPremiumUpgradePriceYear;
    public String mPremiumUpgradeCountryCodeYear;

    LinearLayout rootView;

    /**
     * Bound billing service; null before onServiceConnected and after onServiceDisconnected, and
     * purchaseItem, getAndConsumePastPurchases and consumePurchase call it directly, so they need
     * the service connected.
     */
    IInAppBillingService mService;
    PremiumPlayStoreActivity parentActivity;

    Button mMonthlyUpgradeButton;
    Button mYearlyUpgradeButton;
    private InAppBillingViewModel viewModel;

    /**
     * The observer is tied to the view lifecycle owner, so it stops delivering once the view is
     * destroyed; null responses are ignored.
     */
    private void setInAppProductsObserver(){
        viewModel.getInAppProductResponse().observe(getViewLifecycleOwner(), inAppProductResponse -> {
            if(inAppProductResponse != null){
                setUpInAppProductView(inAppProductResponse);
            }
        });
    }

    /**
     * Posting the request to the view model is what leads to the response handled by the observer
     * above, which is why onActivityCreated registers the observer first.
     */
    private void requestInAppProducts(){
        InAppProductRequest request = InAppProductKt.createInAppProductRequest(parentActivity.getPackageName());
        viewModel.setInAppProductRequest(request);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and created here, after onCreateView has
        // already started binding the service whose connection callback uses it.
        viewModel = ViewModelProviders.of(this).get(InAppBillingViewModel.class);

        setInAppProductsObserver();
        requestInAppProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_premium, container, false);
        // The host must be a PremiumPlayStoreActivity or this cast fails; the fragment later reads
        // the host's journal and sets its purchasing item type.
        parentActivity = (PremiumPlayStoreActivity) getActivity();

        parentActivity.setTitle("Family Premium");
        parentActivity.setViewToToolbarHeight(rootView, R.id.header_space_premium_fragment);

        TextView premiumText = rootView.findViewById(R.id.premium_text);

        LinearLayout premiumFeaturesList = rootView.findViewById(R.id.ll_premium_features);

        // With no journal on the host the default text is shown; otherwise the journal title is
        // formatted into the holder string.
        String premiumTextString = parentActivity.mJournal == null ? getResources().getString(R.string.premium_upgrade_family_default) : getResources().getString(R.string.premium_upgrade_family_holder, parentActivity.mJournal.title);
        premiumText.setText(premiumTextString);

        // Binding starts here, before the view model exists; onServiceConnected later attaches the
        // billing data source to the view model.
        bindService();

        mMonthlyUpgradeButton = rootView.findViewById(R.id.premium_month_upgrade);
        mYearlyUpgradeButton = rootView.findViewById(R.id.premium_year_upgrade);

        mMonthlyUpgradeButton.setOnClickListener(v -> {
            Analytics.trackEvent(PremiumTrackable.Event.PURCHASE_MONTH_BUTTON.trackableEvent);
            // Copy the monthly pair so mPremiumUpgradePrice and mPremiumUpgradeCountryCode hold
            // the monthly values when the purchase flow starts.
            mPremiumUpgradePrice = mPremiumUpgradePriceMonth;
            mPremiumUpgradeCountryCode = mPremiumUpgradeCountryCodeMonth;
            purchaseItem(InAppProduct.MONTH);
        });

        mYearlyUpgradeButton.setOnClickListener(v -> {
            Analytics.trackEvent(PremiumTrackable.Event.PURCHASE_YEAR_BUTTON.trackableEvent);
            mPremiumUpgradePrice = mPremiumUpgradePriceYear;
            mPremiumUpgradeCountryCode = mPremiumUpgradeCountryCodeYear;
            purchaseItem(InAppProduct.YEAR);
        });

        premiumFeaturesList.setBackground(AppCompatResources.getDrawable(parentActivity, R.drawable.premium_bg));

        return rootView;
    }

    private void bindService() {
        // Explicit intent for the billing service; setting the package limits binding to
        // com.android.vending, and BIND_AUTO_CREATE starts the service if it is not running.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        parentActivity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    private void setUpInAppProductView(InAppProductResponse inAppProductResponse){
        // Response code 0 means OK, matching getResponseDesc; any other code only logs, and the
        // buttons stay as they were.
        if (inAppProductResponse.getResponseCode() == 0) {
            // populate the UI
            for(InAppProductDetail skuDetail : inAppProductResponse.getSkuList()){
                // SKUs other than the yearly and monthly products are skipped; each matching
                // detail fills its own button and price fields.
                if (skuDetail.getProductId().equals(InAppProduct.YEAR.getSku())){
                    setUpYearlyViews(skuDetail);
                }else if (skuDetail.getProductId().equals(InAppProduct.MONTH.getSku())){
                    setUpMonthlyViews(skuDetail);
                }
            }

            // Past purchases are checked only after a successful product query, so the per-plan
            // prices used in verification have been set first.
            getAndConsumePastPurchases();

        } else {
            // query failed
            EventLog.i(TAG, "No SKUs");
        }
    }

    private void setUpMonthlyViews(InAppProductDetail skuDetail){
        EventLog.i(TAG, "Got monthly price = " + skuDetail.getPrice());

        // Example: a detail priced "$4.99" stores that text here, stores its micros amount for
        // verification, and sets the button text to the premiumUpgradeMonth string, a space and
        // "$4.99".
        mPremiumUpgradeHumanMonthPrice = skuDetail.getPrice();
        mPremiumUpgradePriceMonth = skuDetail.getPriceAmountMicros();
        mPremiumUpgradeCountryCodeMonth = skuDetail.getCountryCode();

        mMonthlyUpgradeButton.setText(getResources().getString(R.string.premiumUpgradeMonth) + " " + skuDetail.getPrice());
        // The button becomes visible only once its price is known.
        mMonthlyUpgradeButton.setVisibility(View.VISIBLE);
    }

    private void setUpYearlyViews(InAppProductDetail skuDetail){
        EventLog.i(TAG, "Got yearly price = " + skuDetail.getPrice());

        mPremiumUpgradeHumanYearPrice = skuDetail.getPrice();
        mPremiumUpgradePriceYear = skuDetail.getPriceAmountMicros();
        mPremiumUpgradeCountryCodeYear = skuDetail.getCountryCode();

        mYearlyUpgradeButton.setText(getResources().getString(R.string.premiumUpgradeYear) + " " + skuDetail.getPrice());
        mYearlyUpgradeButton.setVisibility(View.VISIBLE);
    }

    /**
     * The connection callbacks keep mService and the view model's data source in step: connecting
     * wraps the binder in InAppBillingServiceWrapper and InAppBillingRepository, and disconnecting
     * clears both.
     */
    private ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            viewModel.unAttachInAppBillingDataSource();
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            InAppBillingServiceWrapper wrapper = new InAppBillingServiceWrapper(mService);
            viewModel.attachInAppBillingDataSource(new InAppBillingRepository(wrapper));
        }
    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only while mService is set, that is, after a connect callback and before any
        // disconnect callback.
        if (mService != null) {
            parentActivity.unbindService(mServiceConn);
        }
    }

    /**
     * Maps a billing response code to "code:message" text. Codes of -1000 or less index the helper
     * table by -1000 - code: -1003 gives index 3 and returns "-1003:Purchase signature
     * verification failed", while -1011 gives index 11, past the 11 entries, and returns
     * "-1011:Unknown IAB Helper Error". Codes 0 to 8 index the service table, so 7 gives "7:Item
     * Already Owned". Other codes, such as -5 or 9, give "-5:Unknown" or "9:Unknown".
     */
    public static String getResponseDesc(int code) {
        String[] iab_msgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/" +
                "4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/" +
                "8:Item not owned").split("/");
        String[] iabhelper_msgs = ("0:OK/-1001:Remote exception during initialization/" +
                "-1002:Bad response received/" +
                "-1003:Purchase signature verification failed/" +
                "-1004:Send intent failed/" +
                "-1005:User cancelled/" +
                "-1006:Unknown purchase response/" +
                "-1007:Missing token/" +
                "-1008:Unknown error/" +
                "-1009:Subscriptions not available/" +
                "-1010:Invalid consumption attempt").split("/");

        if (code <= -1000) {
            int index = -1000 - code;
            return (0 <= index && index < iabhelper_msgs.length) ? iabhelper_msgs[index] : String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iab_msgs.length)
            return String.valueOf(code) + ":Unknown";
        else
            return iab_msgs[code];
    }

    /**
     * Queries owned in-app items with billing API version 3 and starts one verification task per
     * purchase; a verified purchase sets the premium flag in shared preferences and is then
     * consumed. Any exception from the query or from list handling is logged and shown with the
     * try-again toast.
     */
    void getAndConsumePastPurchases() {
        try {
            Bundle ownedItems = mService.getPurchases(3, parentActivity.getPackageName(), "inapp", null);

            int response = ownedItems.getInt("RESPONSE_CODE");
            // A non-zero code only logs and toasts; the bundle is still searched for purchase
            // lists below.
            if (response != 0) {
                Log.e(TAG, "Unable to consume item, Error response: " + getResponseDesc(response));
                Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            }

            // All three lists must be present before any purchase is handled; data and signature
            // entries are paired by index.
            if (ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST) &&
                    ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST) &&
                    ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {

                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList(RESPONSE_INAPP_ITEM_LIST);
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);

                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    final String purchaseData = purchaseDataList.get(i);
                    final String signature = signatureList.get(i);
                    final StoreApi storeApi = new StoreApi(parentActivity);
                    final Purchase purchase = new Purchase("inapp", purchaseData, signature);

                    // Any SKU other than the monthly one is verified with the yearly price pair.
                    if (purchase.getSku().equals(InAppProduct.MONTH.getSku())){
                        mPremiumUpgradePrice = mPremiumUpgradePriceMonth;
                        mPremiumUpgradeCountryCode = mPremiumUpgradeCountryCodeMonth;
                    }else{
                        mPremiumUpgradePrice = mPremiumUpgradePriceYear;
                        mPremiumUpgradeCountryCode = mPremiumUpgradeCountryCodeYear;
                    }

                    // The anonymous task reads parentActivity, mPremiumUpgradePrice and
                    // mPremiumUpgradeCountryCode from the fragment when it runs, not when it is
                    // created.
                    ApiAsyncTask<Boolean> task = new ApiAsyncTask<Boolean>(parentActivity, Thread.currentThread().getStackTrace()) {
                        @Override
                        protected void onMyPreExecute() {
                        }

                        @Override
                        protected Boolean onMyExecute(Object... params) {
                            try {
                                // Verification uses Application.journal when the host has no
                                // journal and the host's journal otherwise; the two branches are
                                // the same in every other way.
                                if (PremiumFragment.this.parentActivity.mJournal == null) {
                                    if (storeApi.verifyPurchase(Application.journal, "inapp",
                                            purchaseData, signature, mPremiumUpgradePrice, mPremiumUpgradeCountryCode)) {
                                        SharedPreferencesT.setPremiumUpgraded(PremiumFragment.this.parentActivity, true);
                                        consumePurchase(purchase.getToken(), purchase.getSku());
                                        Log.d(PremiumFragment.TAG, "Consumed a past purchase");
                                    }
                                } else {
                                    if (storeApi.verifyPurchase(PremiumFragment.this.parentActivity.mJournal, "inapp", purchaseData, signature, mPremiumUpgradePrice, mPremiumUpgradeCountryCode)) {
                                        SharedPreferencesT.setPremiumUpgraded(PremiumFragment.this.parentActivity, true);
                                        consumePurchase(purchase.getToken(), purchase.getSku());
                                        Log.d(PremiumFragment.TAG, "Consumed a past purchase");
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSONException from verification is logged here, and the task
                                // still returns true.
                                Log.e(PremiumFragment.TAG, "Unable to consume items, Error response: ", e);
                            }
                            return true;
                        }

                        @Override
                        protected void onMyPostExecute(Boolean result) {
                        }
                    };
                    // Each purchase gets its own task, submitted to the thread pool executor.
                    task.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);



                }
            } else {
                Log.e(TAG, "Bundle returned from getPurchases() doesn't contain required fields.");
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to consume items, Error response: ", e);
            Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a buy intent for the product's SKU with API version 3, item type "inapp" (also
     * stored on the host in mPurchasingItemType) and an empty developer payload. It then launches
     * the intent from the host with request code 10001, so the result is delivered to the host
     * activity rather than to this fragment.
     */
    void purchaseItem(InAppProduct product) {
        try {
            parentActivity.mPurchasingItemType = "inapp";
            Bundle buyIntentBundle = mService.getBuyIntent(3, parentActivity.getPackageName(),
                    product.getSku(), parentActivity.mPurchasingItemType, "");
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            // A non-zero code stops here after logging its description and showing the try-again
            // toast.
            if (response != 0) {
                Log.e(TAG, "Unable to buy item, Error response: " + getResponseDesc(response));
                Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle
                    .getParcelable("BUY_INTENT");
            parentActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                    10001, new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "Unable to buy item, Error response: ", e);
            Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Unable to buy item, Error response: ", e);
            Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Consumes one purchase by its token with API version 3. A null or empty token is logged and
     * nothing is sent to the service; a non-zero response is logged with its description from
     * getResponseDesc.
     */
    public void consumePurchase(final String token, final String sku) {
        try {
            if (token != null && !token.equals("")) {
                Log.d(TAG, "Consuming sku: " + sku);
                final int response = mService.consumePurchase(3, parentActivity.getPackageName(), token);
                if (response == 0) {
                    Log.d(TAG, "Successfully consumed sku: " + sku);
                } else {
                    Log.d(TAG, "Error consuming consuming sku " + sku + ". " + getResponseDesc(response));
                }
            } else {
                Log.e(TAG, "Can't consume " + sku + ". No token.");
            }
        } catch (RemoteException e) {
        }
    }
}
