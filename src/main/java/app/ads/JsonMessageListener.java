package app.ads;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error listener that decodes a cached body as JSON for one message type. The parsed object is not
 * kept.
 */
public class JsonMessageListener implements d.a.b.s.a_2 {
    public final FirebaseDownloadService service;

    public JsonMessageListener(FirebaseDownloadService service) {
        this.service = service;
    }

    @Override
    public void a(d.a.b.x message) {
        d.a.b.m cache = message.a;
        if ((message instanceof d.a.b.v) && cache != null) {
            try {
                // An unsupported charset name throws UnsupportedEncodingException, and malformed
                // JSON throws JSONException. Both are only printed.
                String content = new String(cache.b, d.a.b.a.h_2.a(cache.c));
                JSONObject jsonObject = new JSONObject(content);
                Log.e("", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

        if (!(message instanceof d.a.b.l_2) && !(message instanceof d.a.b.v) && !(message instanceof d.a.b.a_2)
                && !(message instanceof d.a.b.o) && !(message instanceof d.a.b.n)) {
            boolean handled = message instanceof d.a.b.w;
        }
    }

}
