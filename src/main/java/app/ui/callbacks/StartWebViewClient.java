/*
 * Makes links clicked in the start activity's WebView load in that same WebView rather than being
 * handed to an external browser or another app.
 */
package app.ui.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class StartWebViewClient extends WebViewClient {
    public final rlive_startAct activity;

    public StartWebViewClient(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
