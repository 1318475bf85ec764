// Stand-in for the native WebRTC engine (org.webrtc): a session description as plain text.
package org.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, ANSWER;

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase());
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
