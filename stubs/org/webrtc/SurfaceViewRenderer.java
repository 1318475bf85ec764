// Stand-in for the native WebRTC engine (org.webrtc): a video view that draws nothing and keeps its settings.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stores its settings and draws nothing: onFrame ignores every frame, which the WebRTC renderer
 * would draw.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public EglBase.Context eglContext;
    public RendererCommon.RendererEvents rendererEvents;
    public RendererCommon.ScalingType scalingType;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        eglContext = sharedContext;
        rendererEvents = events;
    }

    public void setScalingType(RendererCommon.ScalingType type) {
        scalingType = type;
    }

    public void release() {
        eglContext = null;
        rendererEvents = null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
