/*
 * Shows the subscription web page in a WebView. onCreate builds a redirect URL that carries the
 * access token, journal id and origin, and onSetup loads it while a spinner is shown. Links open
 * in the same view until one ends in "startUsingPremium". That link refetches the journal in the
 * background, broadcasts a journal sync and closes the activity. A load error shows a message and
 * closes, and an SSL error cancels the load.
 */
package com.melmelin.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.apis.JournalApi;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.UI;

import java.net.URLEncoder;

public class PremiumActivity extends ParentActivity {
	private WebView webView;
	/**
	 * Stays empty if building the URL throws; onSetup then returns early and leaves the layout
	 * unwired, with nothing loaded.
	 */
	protected String url = "";
	Dialog mSpinnerDlg=null;
	ImageButton mBackBtn;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try {
        	Intent intent = getIntent();
        	
        	// Origin reported to the page when the caller supplies none.
        	String origin = "click_from_journal_list";
        	if(intent.hasExtra("origin"))
        		origin = intent.getStringExtra("origin");

        	// The redirect contains ?, & and #, so it is URL-encoded as one parameter; left raw,
        	// those characters would split the outer URL's query.
        	String redirect = String.format("/app/#/main/subscription-products/list?native=true&journalid=%d&source=android&origin=%s",Application.getJournalId(),origin);
        	url = String.format("https://app.example/app/#/simple-redirect?access_token=%s&redirect=%s",Application.getAccessToken(this), URLEncoder.encode(redirect,"UTF-8"));
        }
        catch(Exception e) {
        	e.printStackTrace();
        }

        setContentView(R.layout.activity_premium);
        
        onSetup();
    }
	
	public void onResume() {
		super.onResume();
	}
	
	private void onSetup() {
		if (url.isEmpty()) {
			return;
		}
		
		webView = (WebView) findViewById(R.id.webView_premium);
		
		mBackBtn=(ImageButton)findViewById(R.id.back_ImageButton);
		mBackBtn.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// Stays up until the chrome client sees progress reach 100.
		mSpinnerDlg = UI.showLargeProgressDlg(this);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.setInitialScale(100);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Dismissed once a load reports full progress; the field is then cleared.
				if (progress >= 100) {
					UI.dismissProgressDlg(mSpinnerDlg);
					mSpinnerDlg = null;
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}

			// Returning true for every URL keeps all navigation inside this WebView. Matching on
			// the URL's ending selects the completion link.
			@Override public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				Log.d("PremiumActivity", "Load URL:" + url);
				if (!url.endsWith("startUsingPremium")) {
		    		view.loadUrl(url);
				}
				else {
					// Premium purchase completed: resync journals, then close
					final Dialog dlg = UI.showLargeProgressDlg(webView.getContext());
					// Runs on the thread pool. A failed fetch or broadcast is only logged, and
					// true is still returned, so the dialog is always dismissed and the activity
					// closes.
					new ApiAsyncTask<Boolean>(webView.getContext(), Thread.currentThread().getStackTrace()){
						@Override
						protected Boolean onMyExecute(Object... params) {
							try {
								JournalApi japi = new JournalApi(webView.getContext());
								japi.getJournalRaw();
								Intent sendIntent=new Intent("com.melmelin.ACTION_SYNCED_JOURNALS");
								webView.getContext().sendBroadcast(sendIntent);
							}
							catch(Exception e) {
								EventLog.logException(e);
							}
							return true;
						}
						@Override
						protected void onMyPostExecute(Boolean result) {
							dlg.dismiss();

							finish();
						}

					}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
				return true;
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Shown for any error code, not only for network loss, and the activity then
				// closes.
				String errorMsg = "No internet connection. Please check your connection and try again.";
				Toast.makeText(PremiumActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
		    	finish();
		    }
			@Override
		    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling aborts the load instead of continuing past the certificate error.
				handler.cancel();
		    }
		});
		
		webView.loadUrl(url);
	}
}
