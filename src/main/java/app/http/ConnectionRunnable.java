/*
 * Wraps one AsyncHttpURLConnection in a Runnable, so running it on any thread or executor calls
 * sendRequest on that connection.
 */
package app.http;

import landevex.randomchat.live.talktostrangers.rlive_utils.AsyncHttpURLConnection;

public class ConnectionRunnable implements Runnable {

    public final AsyncHttpURLConnection connection;

    public ConnectionRunnable(AsyncHttpURLConnection connection) {
        this.connection = connection;
    }

    public void run() {
        this.connection.sendRequest();
    }
}
