/*
 * Runnable that starts a request on its connection when run.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

public final class lambdasy implements Runnable {
    @Override
    public final void run() {
        connection.sendRequest();
    }

    /**
     * Must be set before run, or run throws NullPointerException.
     */
    public AsyncHttpURLConnection connection;
}
