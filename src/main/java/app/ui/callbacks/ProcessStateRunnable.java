/*
 * Carries one connection event to rlive_Connectioncall.handleConnectionEvent when run. The event
 * is captured at construction, so each later event needs a new instance.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import app.videocall.rtc.IceCandidateSink;

/**
 * Processes the connection state on the main thread.
 */
public class ProcessStateRunnable implements Runnable
{
    public final rlive_Connectioncall connection;
    public final IceCandidateSink.ConnectionEvent state;
    
    
    public ProcessStateRunnable(rlive_Connectioncall connection, IceCandidateSink.ConnectionEvent state)
   
    {
        this.connection = connection;
        this.state = state;
    }
    
    @Override
    public void run()
    {
        connection.handleConnectionEvent(state);
    }
}
