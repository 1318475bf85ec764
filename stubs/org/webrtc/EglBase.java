// Stand-in for the native WebRTC engine (org.webrtc): the shared GL context (no GL here; keeps released state).
package org.webrtc;

public class EglBase {
    public static class Context {
    }

    private final Context context = new Context();
    public boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
        released = true;
    }
}
