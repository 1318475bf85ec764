/*
 * Subclasses call loadAds from onCreate, passing a URL and their own listeners for the JSON reply
 * and for errors. CacheTask then copies the array elements into the static NativeCache.cachedAds
 * list on a background thread and stops the service on the main thread. onDestroy stops the queue
 * that loadAds creates, so loadAds must have run before the service is destroyed.
 */
package landevex.randomchat.live.talktostrangers.rlive_code;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import app.ads.fallback.NativeCache;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What FirebaseDownloadService and FirebaseDownloadService_new share: a started service that asks
 * for one house-ad list with Volley, caches its entries and stops itself.
 */
public abstract class HouseAdService extends Service {

    public JSONArray responseArray;
    public RequestQueue requestQueue;

    public final void loadAds(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
        // The timeout is 30000 ms with one retry. With a multiplier of 1.0, Volley doubles the
        // timeout to 60000 ms for that retry before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service only runs when it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still pending are not handled
        // after the service is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Adds each entry to NativeCache off the main thread, then stops the service.
     */
    public class CacheTask extends AsyncTask<Object, Integer, String> {

        public JSONArray jArray;

        public CacheTask(JSONArray jArray, String name) {
            this.jArray = jArray;
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    // cachedAds is static and only ever appended to, so running the task twice
                    // with the same array stores each entry twice.
                    NativeCache.cachedAds.add(jArray.getJSONObject(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread after doInBackground. It reaches stopSelf through the
            // enclosing service instance.
            stopSelf();
        }
    }
}
