/*
 * Shows the call screen: it inflates the layout, requests a native banner ad, finds the buttons
 * and attaches this package's listener classes, each of which holds this fragment and reads its
 * public fields. Call actions go through CallControls, which onAttach takes from the host
 * activity, so that activity must implement it. State shared with the listeners lives in public
 * fields such as cameraSwitched, micEnabled and scalingType, and a static handler lets other code
 * post a hang-up message. onStart applies the launch arguments once the views exist.
 */
package app.videocall.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.ads.NativeAdHelper;

import landevex.randomchat.live.talktostrangers.R;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;

import org.webrtc.RendererCommon;

public class VideoCallFragment extends Fragment {
    public View rootView;
    public TextView contactName;
    public TextView captureFormatText;
    public SeekBar captureSlider;
    public ImageView disconnectButton,moreButton;
    /**
     * Static, so it refers to the CallHandler of the most recently created view; each onCreateView
     * replaces it.
     */
    public static Handler handler;
    public ToggleButton cameraSwitchButton;
    public ImageButton scalingButton;
    public ToggleButton micToggle;
    /**
     * Set only by CameraToggleListener; true while the camera toggle is checked.
     */
    public boolean cameraSwitched;
    /**
     * Defaults to true; onStart overwrites it from the arguments, and false hides the camera
     * toggle.
     */
    public boolean videoCall = true;
    public LinearLayout backgroundLayout, videoLayout, moreLayout,buttonsContainer;
    public FloatingActionButton cameraFab, videoFab, reportFab,  audioFab;
    /**
     * Set to fill in onCreateView and flipped by ScalingModeListener.
     */
    public RendererCommon.ScalingType scalingType;
    /**
     * Boxed and null until MicToggleListener first runs.
     */
    public Boolean micEnabled;
    /**
     * The host activity, cast in onAttach; null before attach.
     */
    public CallControls callControls;

    public static boolean isCameraSwitched(VideoCallFragment fragment) {
        return fragment.cameraSwitched;
    }

    public static ToggleButton getCameraSwitchButton(VideoCallFragment fragment) {
        return fragment.cameraSwitchButton;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setCameraSwitched(VideoCallFragment fragment, boolean cameraSwitched) {
        fragment.cameraSwitched = cameraSwitched;
        return cameraSwitched;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement CallControls.
        callControls = (CallControls) activity;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rlive_fragment_call, container, false);
        FrameLayout adContainer = rootView.findViewById(R.id.nativeAdContainer2);
        NativeAdHelper.loadFbNativeBannerAd(getActivity(),adContainer);
        // Replaces the static handler with one bound to this fragment.
        initHandler();

        contactName = rootView.findViewById(R.id.Video_contactname_call);
        disconnectButton = rootView.findViewById(R.id.video_call_disconnect);
        cameraSwitchButton = rootView.findViewById(R.id.video_call_switch_camera);
        scalingButton = rootView.findViewById(R.id.video_call_scaling_mode);
        micToggle = rootView.findViewById(R.id.video_call_toggle_mic);
        captureFormatText = rootView.findViewById(R.id.capture_format_text_call);
        captureSlider = rootView.findViewById(R.id.capture_format_slider_call);
        buttonsContainer = rootView.findViewById(R.id.buttons_videocall_container);
        backgroundLayout = rootView.findViewById(R.id.Videocall_background);
        videoLayout = rootView.findViewById(R.id.Videocall_layout);
        moreLayout =(LinearLayout) rootView.findViewById(R.id.Videomore_lay);
        moreButton =(ImageView) rootView.findViewById(R.id.Video_more);
        // The more button opens the report dialog.
        moreButton.setOnClickListener(new ReportButtonListener(VideoCallFragment.this));
        // Add button listeners.
        disconnectButton.setOnClickListener(new HangupClickListener(VideoCallFragment.this));
        cameraSwitchButton.setOnCheckedChangeListener(new CameraToggleListener(VideoCallFragment.this));
        scalingButton.setOnClickListener(new ScalingModeListener(VideoCallFragment.this));
        // Starts at fill, the mode ScalingModeListener switches away from on its first click.
        scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        micToggle.setOnCheckedChangeListener(new MicToggleListener(VideoCallFragment.this));

        FloatingActionMenu fabMenu = rootView.findViewById(R.id.fabMenu);
        // close(false) collapses the floating menu without animation.
        fabMenu.close(false);

        cameraFab = rootView.findViewById(R.id.fab_switch_camera);
        audioFab = rootView.findViewById(R.id.fab_switch_audio);
        videoFab = rootView.findViewById(R.id.fab_switch_video);
        reportFab = rootView.findViewById(R.id.fab_report_user);
        reportFab.setOnClickListener(new ReportFabListener(VideoCallFragment.this));

        // The camera and audio buttons work by clicking their toggles, so the toggle listeners
        // attached above must already be in place.
        cameraFab.setOnClickListener(new CameraSwitchListener(VideoCallFragment.this));

        audioFab.setOnClickListener(new MicSwitchListener(VideoCallFragment.this));

        // The video button gets a listener that does nothing.
        videoFab.setOnClickListener(new NoopClickListener(VideoCallFragment.this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        // Without arguments, the contact name stays as inflated and videoCall keeps its current
        // value.
        if (args != null) {
            // The room id is shown as the contact name; a missing key yields null.
            String roomId = args.getString("org.appspot.apprtc.ROOMID");
            contactName.setText(roomId);
            videoCall = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
        }
        if (!videoCall) {
            cameraSwitchButton.setVisibility(View.INVISIBLE);
        }
        // The capture format text and slider are hidden on every start.
        captureFormatText.setVisibility(View.GONE);
        captureSlider.setVisibility(View.GONE);
    }

    public final void initHandler() {
        handler = new CallHandler(this);
    }

    /**
     * Implemented by the host activity; the listeners route call actions through these methods.
     */
    public interface CallControls {
        void switchCamera();

        boolean isVideoEnabled();

        /**
         * Its result sets the mic toggle's opacity: true gives full, false gives 0.3.
         */
        boolean onToggleMic();

        void hangUp();
        void applyScalingType(RendererCommon.ScalingType scalingType);
    }

    /**
     * Builds and shows a new centered dialog from the report layout on each call, with
     * ReportDialogListener handling clicks inside it.
     */
    public void showReportDialog(Context context) {
        DialogPlusBuilder alertBuilder = DialogPlus.newDialog(context);
        alertBuilder.setContentHolder(new ViewHolder(R.layout.alert_dialog_report));
        alertBuilder.setGravity(Gravity.CENTER);
        alertBuilder.setOnClickListener(new ReportDialogListener(VideoCallFragment.this));
        DialogPlus alert = alertBuilder.create();
        alert.show();
    }
}
