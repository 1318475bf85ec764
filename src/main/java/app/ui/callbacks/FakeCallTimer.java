/*
 * Counts down for a time the caller chooses. At the end it checks whether the call is a fake one:
 * if so, it disconnects, opens rlive_viewfull and finishes the call activity; otherwise it only
 * logs.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

public class FakeCallTimer extends CountDownTimer {
    public final rlive_Connectioncall call;

    public FakeCallTimer(rlive_Connectioncall call, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.call = call;
    }

    /**
     * Only onFinish matters here; the interval passed to super just sets how often this empty
     * method runs.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Ticking not needed
    }

    @Override
    public void onFinish() {
        // isFakeCall is checked when the timer ends, not when it starts, so a call that changes
        // state during the countdown is judged by its final state.
        if (rlive_Connectioncall.isFakeCall(call)) {
            call.disconnect();
            call.startActivity(new Intent(call, rlive_viewfull.class));
            call.finish();
            Log.d("dasdsasdas", "rlive_startAct fake call");
        } else {
            Log.d("dasdsasdas", "rlive_startAct live call");
        }
    }
}
