/*
 * Runs the match-call screen: a camera preview on a SurfaceView sits over a VideoView that plays
 * one video picked at random from the app-wide list. onCreate loads a native banner ad when the
 * stored ad status is "1", finds the views and takes the surface holder. It then opens camera 1,
 * registers the surface callback and picks the video. Loading overlays are shown while the video
 * is set up, and the prepared and completion listeners built with this activity take it from
 * there. Back and onClick both stop playback and return to rlive_Login.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.VideoSurfaceCallback;
import app.ui.callbacks.PreviewPreparedListener;
import app.ui.callbacks.VideoCompletionListener;
import app.ads.NativeAdHelper;
import app.ads.AdPrefs;
import app.util.VideoItem;

import landevex.randomchat.live.talktostrangers.R;

import java.util.ArrayList;
import java.util.Collections;

public class rlive_viewfull extends AppCompatActivity {

    public SurfaceView surfaceView;
    public VideoView videoView;
    /**
     * Opened by setupCamera; stays null if that open fails.
     */
    public Camera camera;
    public boolean previewing;
    public LinearLayout loadingLayout;
    /**
     * Holds the very list object from rlive_app, not a copy, so shuffling it reorders the shared
     * list too.
     */
    public ArrayList<VideoItem> videoList;
    public SurfaceHolder surfaceHolder;
    public LinearLayout cameraLoadingLayout;
    /**
     * Written by openFrontCamera with the index of the last front camera it opened; 0 until then.
     */
    public int cameraId = 0;

    /**
     * Static access to the front-camera lookup for code that holds only the activity.
     */
    public static Camera frontCameraOf(rlive_viewfull activity) {
        return activity.openFrontCamera();
    }

    public final void initViews() {
        this.surfaceView = findViewById(R.id.surfaceView1);
        this.loadingLayout = findViewById(R.id.llLoad);
        this.cameraLoadingLayout = findViewById(R.id.llLoadCamera);
        this.videoView = findViewById(R.id.mpw_video_player);
    }

    /**
     * Tries every camera that faces front. Returns null when none match or every open fails; a
     * later match replaces an earlier one.
     */
    public final Camera openFrontCamera() {
        Camera camera;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        camera = null;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i);
                    this.cameraId = i;
                } catch (RuntimeException e) {
                    Log.d("error", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        return camera;
    }

    public final void setupCamera() {
        try {
            // Opens camera index 1 directly rather than searching with openFrontCamera. If this
            // throws, the surface callback and settings below are skipped too, since they share
            // the try block.
            this.camera = Camera.open(1);
            this.previewing = false;
            this.surfaceHolder.addCallback(new VideoSurfaceCallback(this));
            this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            // With a transparent format, drawing the surface on top keeps the preview above the
            // video view in the same window.
            this.surfaceView.setZOrderOnTop(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the preview to match the screen. Degrees come from the display rotation, and an
     * unknown value counts as 0. Front cameras are mirrored, so their sum is negated. Example: a
     * front sensor at 270 with the screen at ROTATION_90 gives (270+90)%360 = 0, then (360-0)%360
     * = 0; a back sensor at 90 with ROTATION_0 gives (90-0+360)%360 = 90.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        int degrees;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            degrees = 0;
        } else if (rotation != Surface.ROTATION_90) {
            degrees = 180;
            if (rotation != Surface.ROTATION_180) {
                degrees = 270;
                if (rotation != Surface.ROTATION_270) {
                    degrees = 0;
                }
            }
        } else {
            degrees = 90;
        }
        camera.setDisplayOrientation(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - ((cameraInfo.orientation + degrees) % 360)) % 360 : (cameraInfo.orientation - degrees + 360) % 360);
    }

    public final void playRandomVideo() {
        try {
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.cameraLoadingLayout.setVisibility(View.VISIBLE);
            // Shuffling, then taking index 0, picks a random item, and getImage supplies the video
            // URI. An empty list throws on get(0) and a null list on shuffle; both are caught and
            // printed, leaving the loading overlays visible.
            Collections.shuffle(this.videoList);
            this.videoView.setVideoURI(Uri.parse(this.videoList.get(0).getImage()));
            Log.d("TAG", this.videoList.get(0).getImage());
            // Playback is not started here; these listeners receive the prepared and completion
            // events.
            this.videoView.setOnPreparedListener(new PreviewPreparedListener(this));
            this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        this.videoView.stopPlayback();
        // cleanup has an empty body, so stopping playback, starting the login screen and finishing
        // are what leave this screen.
        cleanup();
        startActivity(new Intent(this, rlive_Login.class));
        finish();
    }

    public void onClick(View view) {
        this.videoView.stopPlayback();
        cleanupOnClick();
        // Uses the application context for the intent; otherwise matches onBackPressed, with
        // cleanupOnClick in place of cleanup.
        startActivity(new Intent(getApplicationContext(), rlive_Login.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rlive_match_call);

        // Only the exact string "1" enables the banner ad.
        if (new AdPrefs(this).getAdStatus().equals("1")) {
            NativeAdHelper.loadFbNativeBannerAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer2));
        }

        initViews();
        // Must be set before setupCamera, which registers its callback on this holder.
        this.surfaceHolder = this.surfaceView.getHolder();
        try {
            this.videoList = new ArrayList<>();
            // The fresh list is replaced at once and remains only if getInstance or the field read
            // throws, in which case playRandomVideo meets an empty list.
            this.videoList = rlive_app.getInstance().videos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupCamera();
        playRandomVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    /**
     * Passes its arguments unchanged to setCameraDisplayOrientation.
     */
    public static void setCameraOrientation(Activity activity, int cameraId, Camera camera) {
        setCameraDisplayOrientation(activity, cameraId, camera);
    }

    @SuppressLint({"MissingPermission"})
    public void cleanup() {
    }

    @SuppressLint({"MissingPermission"})
    public void cleanupOnClick() {
    }
}
