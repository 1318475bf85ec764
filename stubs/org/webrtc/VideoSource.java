// Stand-in for the native WebRTC engine (org.webrtc): the source a local video track is made from.
package org.webrtc;

public class VideoSource {
}
