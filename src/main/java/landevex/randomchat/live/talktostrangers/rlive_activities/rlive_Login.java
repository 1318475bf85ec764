/*
 * Screen that shows ads and, each time it resumes, restarts a counter driven by a runnable posted
 * to a Handler. startLogin resets count, draws a random stopCount, then posts counterUpdater,
 * which holds this activity. The static accessors expose count, stopCount and handler to any code
 * holding the activity. Back opens rlive_LoginActivity, and the imgMatch view opens
 * rlive_SearchActivity.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdIds;
import app.ads.NativeAdHelper;
import app.ui.callbacks.LoginCounterUpdater;

import landevex.randomchat.live.talktostrangers.R;

import java.util.Random;

public class rlive_Login extends AppCompatActivity {

    public Handler handler = new Handler();
    public Runnable counterUpdater = new LoginCounterUpdater(this);
    /**
     * Starts at 0; startLogin sets it to 8500 before counterUpdater is first posted.
     */
    public int count = 0;

    /**
     * Returns a value from min inclusive to max exclusive; max must be greater than min or nextInt
     * throws. For example, (8900, 9500) gives 8900 to 9499.
     */
    public static int randomInt(int min, int max) {
        return random.nextInt((max - min)) + min;
    }

    public static Random random = new Random();

    public static int getCounter(rlive_Login login) {
        return login.count;
    }

    public static int incrementCounter(rlive_Login login) {
        // Returns the value before the increment: with count 8500 it returns 8500 and leaves count
        // at 8501.
        return login.count++;
    }

    public static long getStopCount(rlive_Login login) {
        return login.stopCount;
    }

    public static Handler getHandler(rlive_Login login) {
        return login.handler;
    }
    /**
     * Set only by startLogin, to a value from 8900 to 9499; it is held as a long although it comes
     * from an int.
     */
    public long stopCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlive_login2);

        AdIds.initAds(this);
        AdIds.showInterstitialOnce(this);
        ImageView bannerView = findViewById(R.id.banner);
        FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);


        NativeAdHelper.loadFbNativeAd(this, frameLayout, bannerView);

    }

    /**
     * Runs on every onResume: count restarts at 8500, stopCount is drawn from 8900 to 9499, and
     * counterUpdater is posted with no delay.
     */
    public final void startLogin() {
        count = 8500;
        stopCount = randomInt(8900, 9500);
        // Even with a delay of 0 the runnable is queued on the main looper, so it runs after
        // onResume returns, not inside it.
        handler.postDelayed(counterUpdater, 0);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, rlive_LoginActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        startLogin();
    }

    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgMatch:
                startActivity(new Intent(this, rlive_SearchActivity.class));
            default:
                break;
        }
    }

}
