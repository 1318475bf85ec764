/*
 * Background service that fetches a JSON video list with Volley when it is created and hands the
 * parsed entries to the application object. onCreate works out the URL and calls loadVideos, which
 * queues a GET request whose response and error go to RandomVideoResponseListener and
 * MessageFilterListener. VideoParseTask, when run, turns a JSONArray into VideoItem objects on a
 * worker thread and appends them to the service's videoList. Back on the main thread, it publishes
 * that list to rlive_app and stops the service, but only when its name is Randomvideo.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import app.ui.callbacks.MessageFilterListener;
import app.ui.callbacks.RandomVideoResponseListener;
import app.util.VideoItem;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_utils.JsonData;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class rlive_FirebaseService extends Service {

    public JSONArray videoArray;
    public RequestQueue requestQueue;
    public JsonObjectRequest request;
    public ArrayList<VideoItem> videoList;
    public JSONObject responseObject;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        requestQueue = Volley.newRequestQueue(this);
        JsonData jd=new JsonData();
        String jsonS;
        // The request URL comes from decrypting this hex string with JsonData, or from the
        // video_list_url setting when that fails.
        try {
            jsonS= new String(jd.decrypt("28299F5CC94AA3740F79CF1E9E15B036B936639F2CD25BE8E1DFF1D10100E49CE16DDD6F87B0A77A5947216FBA89884926E269F935A6C16257C23602334E2785"));
        } catch (Exception e) {
            e.printStackTrace();
            jsonS = getString(R.string.video_list_url);
        }
        // trim removes surrounding whitespace from either the decrypted text or the fallback
        // string before it is used as the URL.
        String jsonurl=jsonS.trim();
        loadVideos(jsonurl);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        return null;
    }

    public class VideoParseTask extends AsyncTask<Object, Integer, String> {

        public JSONArray jArray;
        public String name;

        public VideoParseTask(JSONArray jArray, String name) {
            this.jArray = jArray;
            this.name = name;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object... params) {

            try {
                try {
                    // A malformed entry ends the loop through the catch below; items parsed before
                    // it stay in videoList, and onPostExecute still runs and can publish them.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject entry = jArray.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        item.setVideoId(entry.getString("Video_Id"));
                        item.setName(entry.getString("video_image"));
                        item.setImage(entry.getString("Video_Name"));
                        videoList.add(item);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    System.gc();
                }
            } finally {
                Log.e("Insert ", "Success");
            }
            return null;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only a task named Randomvideo, compared ignoring case, publishes its list and stops
            // the service; any other name changes neither. The field receives the same list
            // object, not a copy.
            if (name.equalsIgnoreCase("Randomvideo")) {
               rlive_app.getInstance().videos = new ArrayList<>();
                rlive_app.getInstance().videos = videoList;
                rlive_FirebaseService.this.stopSelf();
            }
        }
    }


    /**
     * videoList is reset here, so each load starts from an empty list; the queue it replaces is
     * stopped.
     */
    public final void loadVideos(String url) {
        requestQueue.stop();
        requestQueue = Volley.newRequestQueue(this);
        videoList=new ArrayList<>();
        Uri builtUri;
        Uri parsedUri = Uri.parse(url);
        Uri.Builder uriBuilder = parsedUri.buildUpon();
        // The builder adds nothing, so builtUri carries the same URL that was parsed.
        builtUri = uriBuilder.build();
        request = new JsonObjectRequest(Request.Method.GET, builtUri.toString(), null, new RandomVideoResponseListener(this), new MessageFilterListener(this));
        // The first attempt waits 30000 ms. Volley adds timeout times multiplier on each retry, so
        // the single retry waits 60000 ms before the error listener is called.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The tag lets the queue cancel this request through cancelAll with the same tag.
        request.setTag("MY_TAG");
        requestQueue.add(request);
    }


    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        // Stops the current queue's dispatcher threads as the service goes away.
        requestQueue.stop();
        super.onDestroy();
        stopSelf();
    }
}
