/*
 * Shows an HTML page bundled in the app's assets in a WebView, and FinishOnClickListener closes
 * the screen when the ivClose view is tapped.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.ui.callbacks.FinishOnClickListener;

import landevex.randomchat.live.talktostrangers.R;

public class rlive_TermsAndConditionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_terms_and_condition);

        WebView webview = findViewById(R.id.webview);

        webview.loadUrl("file:///android_asset/pripolicy.html");

        View closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(new FinishOnClickListener(this));
    }
}
