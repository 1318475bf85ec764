/*
 * Callbacks raised by the room signaling client: joining the room (with whether this side starts
 * the offer), the peer's descriptions and candidates, candidate removals, a "bye" from the peer,
 * and channel errors.
 */
package app.videocall.rtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface IceCandidateSink {
    class ConnectionEvent {
        public boolean initiator;

        public ConnectionEvent(boolean initiator) {
            this.initiator = initiator;
        }
    }

    void onConnectedToRoom(ConnectionEvent params);

    void onRemoteDescription(SessionDescription sdp);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onChannelClose();

    void onChannelError(String description);
}
