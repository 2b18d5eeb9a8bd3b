/*
 * open adds a new instance with the given bundle as its arguments. onCreateView reads the title
 * and URL from them and wires the close button to BaseFragment's close. onDestroy sends its
 * broadcast inside the app process only.
 */
package com.fenrevia.noz_shz.presentation.page.url;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.noz.newsapp.R;

import base.BaseFragment;

/**
 * A web page ("arg_url") under its title ("arg_title"), opened by the menu model's
 * "pcsOpenUrlFragmentAction". Broadcasts "URLActivity_is_closed" when it is gone.
 */
public class UrlFragment extends BaseFragment {

    /** Opens the page of the event's bundle over the activity's main screen. */
    public static void open(FragmentActivity activity, Bundle args) {
        UrlFragment fragment = new UrlFragment();
        fragment.setArguments(args);
        // add rather than replace, so whatever is in fullview_fragment_container stays below; each
        // call adds another instance under the same tag.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fullview_fragment_container, fragment, UrlFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_url, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("arg_title"));
        view.findViewById(R.id.button_close).setOnClickListener(v -> close());
        WebView webView = view.findViewById(R.id.webview);
        // With a WebViewClient set, links followed on the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("arg_url"));
        return view;
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy while the fragment still has its context.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("URLActivity_is_closed"));
        super.onDestroy();
    }
}
