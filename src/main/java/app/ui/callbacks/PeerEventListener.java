/*
 * Adapts CallSession.SessionListener to the call activity. Each peer state change, together with
 * the accompanying set of states, is forwarded unchanged to onPeerStateChanged on whatever thread
 * the session calls from.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import app.videocall.rtc.CallSession;

import java.util.Set;

/**
 * Passes the session event on to the Connectioncall.
 */
public class PeerEventListener implements CallSession.SessionListener
{
    public final rlive_Connectioncall connection;
    
    public PeerEventListener(rlive_Connectioncall connection)
    {
        this.connection = connection;
    }
    
    @Override
    public void onPeerStateChanged(CallSession.PeerState peerState, Set<CallSession.PeerState> set)
    {
        connection.onPeerStateChanged(peerState, set);
    }
}
