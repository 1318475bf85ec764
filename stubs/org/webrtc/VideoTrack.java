// Stand-in for the native WebRTC engine (org.webrtc): a video track that keeps the sinks it renders to.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    public final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id, "video");
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
