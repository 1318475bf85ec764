package app.ui.callbacks;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

public class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final rlive_viewfull activity;

    public VideoSurfaceCallback(rlive_viewfull activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
                               int width, int height) {
        // Stop a running preview before pointing the camera at the changed surface.
        if (activity.previewing) {
            activity.camera.stopPreview();
            activity.previewing = false;
        }
        // Errors are logged; failing before startPreview leaves previewing false.
        try {
            activity.camera.setPreviewDisplay(surfaceHolder);
            activity.camera.startPreview();
            activity.previewing = true;
            rlive_viewfull.setCameraOrientation(activity, activity.cameraId, activity.camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Reacquired on every surface creation, matching the release in surfaceDestroyed; a camera
        // still held (the one setupCamera opened) is released first, as it can't be opened twice.
        if (activity.camera != null) {
            activity.camera.release();
        }
        activity.camera = rlive_viewfull.frontCameraOf(activity);
        Camera.Parameters parameters = activity.camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_AUTO)) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        activity.camera.stopPreview();
        activity.camera.release();
        // A released Camera must not be reused, so the field is cleared.
        activity.camera = null;
        activity.previewing = false;
    }
}
