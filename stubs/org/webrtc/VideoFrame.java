// Stand-in for the native WebRTC engine (org.webrtc): a video frame (the stand-in carries no pixels).
package org.webrtc;

public class VideoFrame {
}
