/*
 * Runs an in-app privacy policy page. onCreate sets up the toolbar with an up arrow, finds the web
 * view and the progress bar, then loads privacyUrl. The page runs with JavaScript on and is
 * handled by a PrivacyWebViewClient built with this activity, which can reach the progress bar
 * through the static getter.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.PrivacyWebViewClient;

import landevex.randomchat.live.talktostrangers.R;

public class rlive_mypripol extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;
    public String privacyUrl = "https://policy.example/privacy-policy";

    /**
     * Static accessor so code that holds only the activity can reach the progress bar field.
     */
    public static ProgressBar getProgressBar(rlive_mypripol activity) {
        return activity.progressBar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rlive_activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar_call);
        setSupportActionBar(toolbar);
        // getSupportActionBar has a bar to return here only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Privacy Policy");
        this.webView = findViewById(R.id.webViewPrivacy);
        this.progressBar = findViewById(R.id.progressBarPrivacy);
        loadPrivacyPolicy(this.privacyUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow reports android.R.id.home and is routed to the back action; the call still
        // falls through to the superclass, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void loadPrivacyPolicy(String url) {
        // The client and the JavaScript setting are applied before loadUrl, so the first page load
        // already uses them.
        this.webView.setWebViewClient(new PrivacyWebViewClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(url);
    }
}
