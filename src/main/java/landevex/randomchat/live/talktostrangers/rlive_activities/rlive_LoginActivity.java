/*
 * Entry screen that stores the device's Android ID, optionally shows ads and spins a layout once.
 * It wires the name field, the radio group and the go button to listeners from app.ui.callbacks.
 * onCreate reads an ad flag from AdPrefs and only when it equals "1" initializes ads and loads a
 * native banner. Static helpers give other classes that hold this activity its name field and a
 * way to hide its keyboard. Back leads to rlive_startAct.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdIds;
import app.ads.AdPrefs;
import app.ads.NativeAdHelper;
import app.ui.callbacks.LoginClickListener;
import app.ui.callbacks.RadioCheckListener;
import app.util.KeyboardHelper;
import app.util.Prefs;

import landevex.randomchat.live.talktostrangers.R;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.wang.avi.AVLoadingIndicatorView;

public class rlive_LoginActivity extends AppCompatActivity {

    public AVLoadingIndicatorView progressIndicator;
    public LinearLayout userContainer;
    public ImageView userCountView, letsGoButton;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout rotatingLayout;
    public EditText userNameInput;
    public String androidId, tag = rlive_LoginActivity.class.getSimpleName();
    public int selectedOption = 1;
	public long animationDurationMillis = 4800;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlive_activity_login);

        Bundle selectContentBundle = new Bundle();
        selectContentBundle.putString("item_id", "1");
        selectContentBundle.putString("value", "FIRST_SCREEN_OPENED");

            AdPrefs adPrefs = new AdPrefs(this);
            if(adPrefs.getAdStatus().equals("1"))
            {
            AdIds.initAds(this);
            AdIds.showInterstitialOnce(this);
            FrameLayout frameLayout2 = findViewById(R.id.nativeAdContainer2);
            NativeAdHelper.loadFbNativeBannerAd(this, frameLayout2);
        }

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // saveString skips the write when the ID is null or unchanged, so later launches with the
        // same ID do no disk commit.
        Prefs.saveString(Prefs.ANDROID_ID_KEY, androidId, this);
        progressIndicator = findViewById(R.id.stylishProgress);
        userContainer = findViewById(R.id.userContainer);
        rotatingLayout = findViewById(R.id.rotatingLayout);
        userCountView = findViewById(R.id.tvUserCount);
        letsGoButton = findViewById(R.id.ivLetsGO);
        letsGoButton.setOnClickListener(new LoginClickListener(this));

        RadioGroup rGroup = findViewById(R.id.radioGroup1);
        rGroup.setOnCheckedChangeListener(new RadioCheckListener(this, rGroup));

        // set up the user name input field
        setupUserNameInput();
        // rotation animation
        ObjectAnimator oa = ObjectAnimator.ofFloat(rotatingLayout, "rotationY", 0.0f, 360f);
        oa.setDuration(4000L);
        oa.start();
    }

    public final void setupUserNameInput() {
        userNameInput = findViewById(R.id.user_name);
        // The watcher clears any error shown on the field as soon as its text changes, so a
        // validation message goes away once the user edits.
        userNameInput.addTextChangedListener(new UserNameWatcher(userNameInput));
    }

    /**
     * These static helpers let any class holding this activity reach its name field and hide the
     * keyboard for it.
     */
    public static EditText getUserNameInput(rlive_LoginActivity activity) {
        return activity.userNameInput;
    }

    public static void hideKeyboardOf(rlive_LoginActivity activity) {
        activity.hideKeyboard();
    }

    public final void hideKeyboard() {
        KeyboardHelper.hideKeyboard(userNameInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the app as in the foreground; rlive_app clears this flag again in onTrimMemory.
        rlive_app.getInstance().inForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Each ad object is destroyed only if it was assigned, so an unset field is skipped.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // rlive_startAct is started after the default back handling, and finish is then called
        // explicitly as well.
        startActivity(new Intent(getApplicationContext(), rlive_startAct.class));
        finish();
        progressIndicator.setVisibility(View.GONE);
    }

    private class UserNameWatcher implements TextWatcher {

        public EditText input;

        public UserNameWatcher(EditText editText) {
            this.input = editText;
        }

        public void afterTextChanged(Editable arg0) {
        }

        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passing null to setError removes both the error message and its icon.
            input.setError(null);
        }
    }

}
