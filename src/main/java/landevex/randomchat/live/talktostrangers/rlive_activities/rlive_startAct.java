/*
 * Runs the app's home screen. onCreate wires five image buttons to the single onclick dispatcher,
 * shows a star rating dialog, loosens the main-thread StrictMode policy, and starts the RTC setup
 * and the ads. On the first launch only, it also shows a privacy policy dialog gated by the
 * "agreed" preference. onStart builds and shows a rating prompt each time the screen starts, and
 * the back key opens an exit dialog instead of leaving at once; navigation leads to the login
 * screen, the terms screen, the store or a share chooser.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.LaterDialogListener;
import app.ui.callbacks.UpdateDialogListener;
import app.ui.callbacks.RatingListener;
import app.ui.callbacks.TermsClickListener2;
import app.ui.callbacks.AgreementCheckListener;
import app.ui.callbacks.StartWebViewClient;
import app.ui.callbacks.NoopDialogClickListener;
import app.ui.callbacks.PrivacyAcceptClickListener;
import app.ui.callbacks.ExitDialogClickListener;
import app.ui.callbacks.DismissDialogClickListener;
import app.ui.callbacks.ExitRateListener;
import app.ads.NativeAdHelper;
import app.ads.AdIds;
import app.rating.RatingDialog;
import rate.prompt.core.RatingPrompt;
import rate.prompt.core.RatingBuilder;

import landevex.randomchat.live.talktostrangers.R;

import com.facebook.ads.AdSettings;

public class rlive_startAct extends AppCompatActivity {

    public ImageView liveChatButton;
    public ImageView rateUsButton;
    public ImageView startButton;
    public ImageView shareUsButton;
    public ImageView moreAppButton;
    /**
     * Copy of the "agreed" preference read in onCreate; false means the privacy dialog has not
     * been shown yet.
     */
    public boolean agreed;

    public void initViews() {
        this.liveChatButton = findViewById(R.id.btnlivechat);
        this.rateUsButton = findViewById(R.id.btnrateus);
        this.startButton = findViewById(R.id.btnstart);
        this.shareUsButton = findViewById(R.id.btnshareus);
        this.moreAppButton = findViewById(R.id.btnmoreapp);
        // Each of the five listeners forwards to onclick, which picks the action from the view id,
        // so these ids must match the ones it tests.
        this.liveChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rlive_startAct.this.onclick(view);
            }
        });
        this.rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rlive_startAct.this.onclick(view);
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rlive_startAct.this.onclick(view);
            }
        });
        this.shareUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rlive_startAct.this.onclick(view);
            }
        });
        this.moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                rlive_startAct.this.onclick(view);
            }
        });
    }

    public void showRatingDialog() {
        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.setListener(new RatingListener(this));
        // Five stars; the RatingListener built with this activity receives the result.
        ratingDialog.setStarCount(5);
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action: the activity ends only if the "yes" listener ends it,
        // while "No" and "Rate Us" go to their own listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("yes", new ExitDialogClickListener(this));
        builder.setNegativeButton("No", new DismissDialogClickListener(this));
        builder.setNeutralButton("Rate Us", new ExitRateListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.s_rlive_tartr);
        initViews();
        showRatingDialog();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every thread-policy check, so network or disk work on this thread is
            // no longer flagged; it is set before the RTC and ad setup below.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        try {
            // Any exception from the RTC setup is only printed, so the screen keeps loading
            // without it.
            app.videocall.rtc.RtcSetup.init(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ads are initialised before the interstitial and native ad requests that follow.
        AdIds.initAds(this);
        AdIds.showInterstitialOnce(this);
        ImageView bannerView = findViewById(R.id.banner);
        FrameLayout nativeContainer = findViewById(R.id.nativeAdContainer);
        NativeAdHelper.loadFbNativeAd(this, nativeContainer, bannerView);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when the key was never written, as on a fresh install.
        this.agreed = defaultSharedPreferences.getBoolean("agreed", false);
        TextView textView = findViewById(R.id.tvTermsCondition);
        textView.setText(Html.fromHtml("<p>By using our app you agree with our&nbsp;<span style=\"text-decoration: underline; color: #ff0000;\">policy</span>.Policy violators will be banned. keep your face visible in camera frame.</p>"));
        // Tapping the notice is handled by TermsClickListener2 with this activity.
        textView.setOnClickListener(new TermsClickListener2(this));
        if (!this.agreed) {
            // The flag is stored as true before the dialog is even shown, and commit writes it
            // synchronously, so the dialog appears on one launch only, whatever the user then does
            // in it.
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putBoolean("agreed", true);
            edit.commit();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy policy");
            // Not cancelable: back or an outside tap cannot close it, leaving the Accept button as
            // the only way out the dialog itself offers.
            builder.setCancelable(false);
            CheckBox checkBox = new CheckBox(this);
            // Checkbox changes go to AgreementCheckListener; the Accept handler set below is also
            // handed the checkbox itself.
            checkBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
            checkBox.setText("I accept this privacy policy");
            WebView webView = new WebView(this);
            // The policy text comes from a bundled asset file, not from the network.
            webView.loadUrl("file:///android_asset/pripolicy.html");
            webView.setWebViewClient(new StartWebViewClient(this));
            linearLayout.addView(checkBox);
            linearLayout.addView(webView);
            builder.setView(linearLayout);
            builder.setNegativeButton("Accept", new NoopDialogClickListener(this));
            AlertDialog policyDialog = builder.create();
            policyDialog.show();
            // The button exists only after show(). Replacing its click listener stops the dialog
            // from closing itself on the tap, so PrivacyAcceptClickListener, given the checkbox and
            // the dialog, decides what happens; the listener set on the builder at the line above
            // no longer runs for this button.
            policyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new PrivacyAcceptClickListener(this, checkBox, policyDialog));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Built and shown on every onStart, so also when returning to this screen; whether it
        // actually appears is up to the prompt library, configured with 30 and the options below.
        RatingBuilder ratingBuilder = RatingPrompt.create(this, 30);
        Boolean enabled = true;
        ratingBuilder.setCancelable(enabled);
        ratingBuilder.setShowCloseButton(enabled);
        ratingBuilder.setPositiveText("Yes Go!");
        ratingBuilder.setNegativeText("No...");
        ratingBuilder.setIcon(R.drawable.logo);
        // The positive choice is handled by UpdateDialogListener, and cancelling by
        // LaterDialogListener.
        ratingBuilder.setOnRateListener(new UpdateDialogListener(this));
        ratingBuilder.setOnCancelListener(new LaterDialogListener(this));
        ratingBuilder.show();
        super.onStart();
    }

    /**
     * Dispatch by view id: live chat and start open the login screen, more app opens the terms
     * screen, rate us opens the store, share us opens a share chooser. Any other id does nothing.
     */
    public void onclick(View view) {
        Intent intent;
        int id = view.getId();
        // Live chat and start share one branch; the nested checks then separate more app, rate us
        // and share us.
        if (id != R.id.btnlivechat && id != R.id.btnstart) {
            if (id != R.id.btnmoreapp) {
                if (id == R.id.btnrateus) {
                    // Tries the store app first, through the market scheme.
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                    // with MULTIPLE_TASK opens it as its own task.
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException unused) {
                        // Falls back to the listing's web page when no app handles the market
                        // link; this intent carries none of the flags above.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else if (id == R.id.btnshareus) {
                    String shareText = "Hey try out this AWESOME APP For Random Video Calling With HD Quality https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The chooser lets the user pick any app that accepts plain text.
                    startActivity(Intent.createChooser(shareIntent, "Share..."));
                }
            } else {
                intent = new Intent(this, rlive_TermsAndConditionActivity.class);
                startActivity(intent);
            }
        } else {
            intent = new Intent(this, rlive_LoginActivity.class);
            startActivity(intent);
        }
    }
}
