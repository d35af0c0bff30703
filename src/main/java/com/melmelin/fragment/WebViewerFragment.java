/*
 * Hosts a WebView that loads one address passed as a fragment argument. newInstance stores the
 * address under the "webUrl" key, and onCreateView reads it back through WebViewerFragmentArgs, so
 * the key written here must match the one that class reads.
 */
package com.melmelin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.melmelin.R;

/**
 * Shows one web page (FAQ, terms) inside the app; the page's address is its "webUrl" argument.
 */
public class WebViewerFragment extends Fragment {

    public static WebViewerFragment newInstance(String webUrl) {
        WebViewerFragment fragment = new WebViewerFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        WebView webView = view.findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebViewerFragmentArgs.fromBundle(getArguments()).getWebUrl());
        return view;
    }
}
