/*
 * Volley error listener attached to the service passed in. For a server error that carries a
 * response, it decodes the body bytes with the charset named in the response headers and parses
 * them as a JSON object. Encoding or JSON failures are only printed. No error type changes any
 * service state or retries the request.
 */
package app.ads;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService_new;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadMessageListener implements com.android.volley.Response.ErrorListener {
    public final FirebaseDownloadService_new service;

    public DownloadMessageListener(FirebaseDownloadService_new service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;
        if ((error instanceof com.android.volley.ServerError) && response != null) {
            try {
                // parseCharset falls back to ISO-8859-1 when the Content-Type header names no
                // charset, so a body without one is still decoded.
                String content = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
                // A body that is not a JSON object throws JSONException, which is caught below and
                // printed.
                JSONObject jsonObject = new JSONObject(content);
                Log.e("", "");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        if (!(error instanceof com.android.volley.NetworkError) && !(error instanceof com.android.volley.ServerError) && !(error instanceof com.android.volley.AuthFailureError)
                && !(error instanceof com.android.volley.ParseError) && !(error instanceof com.android.volley.NoConnectionError)) {
            boolean handled = error instanceof com.android.volley.TimeoutError;
        }

    }
}
