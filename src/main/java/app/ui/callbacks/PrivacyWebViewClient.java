/*
 * Keeps every link the WebView follows inside that same WebView, and hides the privacy activity's
 * progress bar once a page finishes loading.
 */
package app.ui.callbacks;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_mypripol;

public class PrivacyWebViewClient extends WebViewClient {
    public final rlive_mypripol activity;

    public PrivacyWebViewClient(rlive_mypripol activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        rlive_mypripol.getProgressBar(activity).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true means the request is handled by this view and
        // not handed to another app.
        view.loadUrl(url);
        return true;
    }
}
