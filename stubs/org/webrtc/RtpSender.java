// Stand-in for the native WebRTC engine (org.webrtc): sends one local track with one encoding.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;
    private final RtpParameters parameters = new RtpParameters();

    RtpSender(MediaStreamTrack track) {
        this.track = track;
        parameters.encodings.add(new RtpParameters.Encoding());
    }

    public MediaStreamTrack track() {
        return track;
    }

    // A copy: changes count only once they are given back through setParameters.
    public RtpParameters getParameters() {
        RtpParameters copy = new RtpParameters();
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            RtpParameters.Encoding e = new RtpParameters.Encoding();
            e.maxBitrateBps = encoding.maxBitrateBps;
            copy.encodings.add(e);
        }
        return copy;
    }

    public boolean setParameters(RtpParameters p) {
        for (int i = 0; i < p.encodings.size(); i++) {
            parameters.encodings.get(i).maxBitrateBps = p.encodings.get(i).maxBitrateBps;
        }
        return true;
    }
}
