/*
 * Shows a start button and a terms link, and at creation opens a warning dialog when any entry of
 * Consts.PERMISSIONS is not granted. startSearch sends one GET to the search_url resource on a
 * fresh Volley queue and hands the JSON reply to SearchResponseListener and any error to
 * ServerMessageListener, both built with this activity. startVideoCall packs a room id, a
 * video-call flag, a bitrate and a run time into an intent for rlive_Connectioncall and starts it
 * from the given activity.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.CancelDialogClickListener;
import app.ui.callbacks.SearchResetClickListener;
import app.ui.callbacks.SearchResponseListener;
import app.ui.callbacks.ServerMessageListener;
import app.ui.callbacks.TermsClickListener;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_utils.Consts;
import landevex.randomchat.live.talktostrangers.rlive_utils.PermissionsChecker;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Search screen: a tap asks the server for a room and starts the call in it.
 */
public class rlive_SearchActivity extends AppCompatActivity {
    /**
     * Public fields, filled once by the findViewById calls in onCreate; nothing in this class
     * changes their visibility afterwards.
     */
    public LinearLayout startLayout, loadingLayout;
    public ImageView startView;
    public AVLoadingIndicatorView loadingView;
    /**
     * Stays null until the first startSearch call, which sets it.
     */
    public RequestQueue requestQueue;
    public String roomId, success;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlive_activity_search);
        startLayout = findViewById(R.id.startLayout);
        startView = findViewById(R.id.startView);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingView = findViewById(R.id.loadingView);
        startView.setOnClickListener(new SearchResetClickListener(this));
        findViewById(R.id.termsView).setOnClickListener(new TermsClickListener(this));
        // The call needs the camera and the microphone; the user is told before any search.
        if (new PermissionsChecker(this).lacksPermissions(Consts.PERMISSIONS)) {
            // The dialog offers only a Cancel button; when every permission is already granted, no
            // dialog is shown at all.
            new AlertDialog.Builder(this)
                    .setMessage("The video call needs the camera and microphone permissions.")
                    .setNegativeButton("Cancel", new CancelDialogClickListener(this))
                    .show();
        }
    }

    /**
     * Each call builds a new RequestQueue and stores it in requestQueue, replacing the one from
     * the previous call.
     */
    public void startSearch() {
        requestQueue = Volley.newRequestQueue(this);
        // A null body makes this a plain GET. The URL comes from string resources, not from code.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, getString(R.string.search_url), null,
                new SearchResponseListener(this), new ServerMessageListener(this)));
    }

    /**
     * Starts the call screen in the given room. With useValuesFromIntent the video bitrate is taken
     * from this activity's own intent; runTimeMs > 0 ends the call after that time.
     */
    public static void startVideoCall(Activity activity, String roomId, boolean commandLineRun, boolean loopback,
                                      boolean useValuesFromIntent, int runTimeMs) {
        Intent intent = new Intent(activity, rlive_Connectioncall.class);
        intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
        intent.putExtra("org.appspot.apprtc.VIDEO_CALL", true);
        // Without useValuesFromIntent the bitrate is 0. With it, the value from this activity's
        // own intent is copied over, e.g. 1700 stays 1700, and a missing extra also gives 0.
        intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE",
                useValuesFromIntent ? activity.getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0) : 0);
        intent.putExtra("org.appspot.apprtc.RUNTIME", runTimeMs);
        activity.startActivity(intent);
    }
}
