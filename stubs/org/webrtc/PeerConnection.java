// Stand-in for the native WebRTC engine (org.webrtc): an in-process peer connection. Its descriptions list
// the tracks it holds, it gathers one local ICE candidate once it has a local description, and ICE is
// connected once it holds both descriptions and a remote candidate. Callbacks come on the caller's thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public enum IceConnectionState { NEW, CONNECTED, DISCONNECTED, CLOSED }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState state);

        void onAddStream(MediaStream stream);
    }

    private static int candidatePort = 50000;

    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceCandidate localCandidate;
    private IceConnectionState iceState = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * streamIds is ignored; only the sender list decides the m-lines of later offers and answers.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describeTracks()));
    }

    public void createAnswer(SdpObserver sdpObserver) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describeTracks()));
    }

    private String describeTracks() {
        // Only session lines and one m-line per sender are written, with none of the codecs, ICE
        // credentials or fingerprint that real WebRTC gives. Each mid is the sender's index.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.identityHashCode(this) + " 2 IN IP4 127.0.0.1\r\ns=-\r\n");
        for (int mid = 0; mid < senders.size(); mid++) {
            MediaStreamTrack track = senders.get(mid).track();
            sdp.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF\r\n")
                    .append("a=mid:").append(mid).append("\r\n")
                    .append("a=msid:ARDAMS ").append(track.id()).append("\r\n");
        }
        return sdp.toString();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        if (localCandidate == null) {
            // The port is static, so connections get 50000, 50001 and so on. No socket is opened.
            localCandidate = new IceCandidate("0", 0,
                    "candidate:1 1 udp 2122260223 127.0.0.1 " + candidatePort++ + " typ host");
            observer.onIceCandidate(localCandidate);
        }
        checkConnected();
    }

    // The remote tracks are the ones the description lists.
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        MediaStream stream = new MediaStream();
        String kind = null;
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
            } else if (line.startsWith("a=msid:")) {
                String id = line.substring(line.indexOf(' ') + 1);
                if ("video".equals(kind)) {
                    stream.videoTracks.add(new VideoTrack(id));
                } else {
                    stream.audioTracks.add(new AudioTrack(id));
                }
            }
        }
        observer.onAddStream(stream);
        sdpObserver.onSetSuccess();
        checkConnected();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    // Losing the last remote candidate disconnects ICE.
    public boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate c : candidates) {
            for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                if (remoteCandidates.get(i).sdp.equals(c.sdp)) {
                    remoteCandidates.remove(i);
                }
            }
        }
        if (iceState == IceConnectionState.CONNECTED && remoteCandidates.isEmpty()) {
            iceState = IceConnectionState.DISCONNECTED;
            observer.onIceConnectionChange(iceState);
        }
        return true;
    }

    private void checkConnected() {
        // No connectivity check runs: both descriptions and any one remote candidate count as
        // connected.
        if (iceState != IceConnectionState.CONNECTED && localDescription != null && remoteDescription != null
                && !remoteCandidates.isEmpty()) {
            iceState = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(iceState);
        }
    }

    public boolean getStats(StatsObserver statsObserver) {
        List<StatsReport> reports = new ArrayList<>();
        double now = System.currentTimeMillis();
        for (RtpSender sender : senders) {
            MediaStreamTrack track = sender.track();
            reports.add(new StatsReport("ssrc_" + track.id() + "_send", "ssrc", now, new StatsReport.Value[]{
                    new StatsReport.Value("googTrackId", track.id()),
                    new StatsReport.Value("mediaType", track.kind()),
                    new StatsReport.Value("enabled", String.valueOf(track.enabled()))}));
        }
        // These values mirror this object's state; no traffic is measured.
        reports.add(new StatsReport("Conn-0", "googCandidatePair", now, new StatsReport.Value[]{
                new StatsReport.Value("googActiveConnection", String.valueOf(iceState == IceConnectionState.CONNECTED)),
                new StatsReport.Value("googLocalAddress", localCandidate == null ? "" : localCandidate.sdp),
                new StatsReport.Value("googRemoteCandidates", String.valueOf(remoteCandidates.size()))}));
        statsObserver.onComplete(reports.toArray(new StatsReport[0]));
        return true;
    }

    // Closing gives up the local candidate and reports the closed state.
    public void close() {
        if (localCandidate != null) {
            observer.onIceCandidatesRemoved(new IceCandidate[]{localCandidate});
        }
        iceState = IceConnectionState.CLOSED;
        observer.onIceConnectionChange(iceState);
    }
}
