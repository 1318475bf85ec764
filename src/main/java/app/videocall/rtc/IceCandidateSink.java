package app.videocall.rtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.List;

public interface IceCandidateSink {
    class ConnectionEvent {
        public boolean initiator;
        public String roomId;
        public String clientId;
        public String roomUrl;
        public SessionDescription offerSdp;
        public List<IceCandidate> iceCandidates;

        public ConnectionEvent(boolean initiator, String roomId, String clientId, String roomUrl,
                               SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.initiator = initiator;
            this.roomId = roomId;
            this.clientId = clientId;
            this.roomUrl = roomUrl;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    void onConnectedToRoom(ConnectionEvent params);

    void onRemoteDescription(SessionDescription sdp);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onChannelClose();

    void onChannelError(String description);
}
