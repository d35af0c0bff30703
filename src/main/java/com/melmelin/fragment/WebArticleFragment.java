/*
 * Shows a web page in an embedded WebView, with a bar of back, refresh, forward, share and
 * open-in-browser buttons. onCreateView reads the page address from the fragment arguments and
 * binds the views. onViewCreated then wires the clients and click listeners and starts loading, so
 * it relies on onCreateView having run first. The WebChromeClient drives the progress bar. The
 * WebViewClient stores each finished page's URL in a one-slot array that the share and
 * open-in-browser listeners read, and it updates which buttons are enabled. With no URL, nothing
 * is wired or loaded.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.global.Constant;
import com.melmelin.global.MaterialDesignActivity;

public class WebArticleFragment extends Fragment {
    /**
     * Address of the first page to load, set only when the arguments bundle is non-empty; it is
     * protected, so subclasses can read it.
     */
    protected String mUrl;
    private WebView mWebView;
    /**
     * These FrameLayouts act as the toolbar buttons, and their enabled state is set on the
     * containers themselves.
     */
    private FrameLayout mBackWebViewNavigation, mForwardWebViewNavigation, mShareWebViewNavigation, mOpenInBrowserWebViewNavigation, mRefreshWebViewNavigation;
    private ProgressBar mWebViewProgressBar;
    /**
     * Host activity captured in onCreateView, used as the toast context and for the toolbar-height
     * call.
     */
    private Activity mActivity;

    public WebArticleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_web_article, container, false);
        // The value under the article key goes through toString, so the stored object's string
        // form becomes the URL.
        if (!getArguments().isEmpty()) {
            mUrl = getArguments().get(Constant.ARTICLE_ARGUMENTS_CHANNEL_FRAGMENT).toString();
        }
        mWebViewProgressBar = view.findViewById(R.id.web_article_progressBar);
        mWebView = view.findViewById(R.id.web_article_webView);
        mBackWebViewNavigation = view.findViewById(R.id.web_article_back_frameLayout);
        mRefreshWebViewNavigation = view.findViewById(R.id.web_article_refresh_frameLayout);
        mForwardWebViewNavigation = view.findViewById(R.id.web_article_forward_frameLayout);
        mShareWebViewNavigation = view.findViewById(R.id.web_article_share_frameLayout);
        mOpenInBrowserWebViewNavigation = view.findViewById(R.id.web_article_openInBrowser_frameLayout);
        // Share and open-in-browser stay disabled until onPageFinished has stored a URL for them,
        // because the shared slot is still null before that.
        mShareWebViewNavigation.setEnabled(false);
        mOpenInBrowserWebViewNavigation.setEnabled(false);
        ((MaterialDesignActivity) mActivity).setViewToToolbarHeight(view, R.id.web_article_toolbar_space);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup below, listeners included, happens only for a non-empty URL; otherwise the
        // buttons get no click handlers.
        if (mUrl != null && !mUrl.isEmpty()) {
            // A one-element array lets the anonymous classes write and read the same value, since
            // a plain local would have to be effectively final. It holds the most recently
            // finished page's URL, which can differ from mUrl after navigation.
            final String[] currentURL = new String[1];
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    // Progress runs from 0 to 100. Below 100 the bar is shown; at exactly 100 the
                    // value is set and then the bar is hidden. For example, 40 shows the bar at
                    // 40, while 100 sets 100 and then hides it.
                    if (progress < 100) {
                        mWebViewProgressBar.setVisibility(View.VISIBLE);
                    }
                    mWebViewProgressBar.setProgress(progress);
                    if (progress == 100) {
                        mWebViewProgressBar.setVisibility(View.GONE);
                    }
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    currentURL[0] = url;
                    // Back and forward availability is recomputed only when a page finishes, so
                    // the buttons reflect history after each load.
                    if (mWebView.canGoBack()) {
                        mBackWebViewNavigation.setEnabled(true);
                    } else {
                        mBackWebViewNavigation.setEnabled(false);
                    }
                    if (mWebView.canGoForward()) {
                        mForwardWebViewNavigation.setEnabled(true);
                    } else {
                        mForwardWebViewNavigation.setEnabled(false);
                    }
                    // Once any page has finished there is a URL to share or open, so these buttons
                    // stay enabled from then on.
                    mShareWebViewNavigation.setEnabled(true);
                    mOpenInBrowserWebViewNavigation.setEnabled(true);
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(mActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                    // The log line joins the code, description and URL with no separators between
                    // them.
                    Log.e("WebArticleFragment", errorCode + description + failingUrl);
                }
            });
            mBackWebViewNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWebView.goBack();
                }
            });
            mRefreshWebViewNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWebView.reload();
                }
            });
            mForwardWebViewNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWebView.goForward();
                }
            });
            mShareWebViewNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the last finished page's URL as plain text through ACTION_SEND, and
                    // the system resolves which app receives it.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, currentURL[0]);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            });
            mOpenInBrowserWebViewNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the current page's URL to whichever app handles ACTION_VIEW for it.
                    Uri uriUrl = Uri.parse(currentURL[0]);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    startActivity(launchBrowser);
                }
            });
            // Loading starts only after both clients are set, so the first page's progress and
            // finish callbacks are caught.
            mWebView.loadUrl(mUrl);
        }
    }
}
