/*
 * Holds a method, a URL, an optional body and callbacks. send starts a new thread with a
 * ConnectionRunnable built on this object. sendRequest does the blocking exchange and reports back
 * through onHttpError or onHttpComplete.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.http.ConnectionRunnable;

/**
 * One HTTP request; send() runs it on a new thread and the answer or the error goes to events,
 * on that thread.
 */
public class AsyncHttpURLConnection {
    public final String method;
    public final String url;
    public final String message;
    public final AsyncHttpEvents events;

    public interface AsyncHttpEvents {
        void onHttpError(String errorMessage);

        void onHttpComplete(String response);
    }

    public AsyncHttpURLConnection(String method, String url, String message, AsyncHttpEvents events) {
        this.method = method;
        this.url = url;
        this.message = message;
        this.events = events;
    }

    public void send() {
        new Thread(new ConnectionRunnable(this)).start();
    }

    public void sendRequest() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // A null message means no body: setDoOutput stays false and the request goes out with
            // the method alone, as for a GET.
            if (message != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(message.getBytes("UTF-8"));
            }
            // getResponseCode sends the request and waits for the status. Any code other than 200,
            // even 201 or 204, is reported as an error that includes the code.
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                events.onHttpError("Non-200 response to " + method + " to URL: " + url + " : " + responseCode);
                connection.disconnect();
                return;
            }
            InputStream in = connection.getInputStream();
            // The pattern \\A matches only at the start of the input, so the single token is the
            // whole stream. An empty body yields no token, and the response passed on is an empty
            // string.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String response = scanner.hasNext() ? scanner.next() : "";
            in.close();
            connection.disconnect();
            events.onHttpComplete(response);
        } catch (IOException e) {
            // This also covers a malformed URL, an invalid method and failures while writing the
            // body, since all of these throw IOException subtypes.
            events.onHttpError("HTTP " + method + " to " + url + " error: " + e.getMessage());
        }
    }
}
