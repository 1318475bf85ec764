/*
 * When created, starts the shared HouseAdService download from the house_ads_url resource, with
 * FirebaseResponseHandler and JsonMessageListener as reply and error listeners.
 */
package landevex.randomchat.live.talktostrangers.rlive_code;

import app.ads.FirebaseResponseHandler;
import app.ads.JsonMessageListener;

import landevex.randomchat.live.talktostrangers.R;

import org.json.JSONArray;

/**
 * Started service that caches the house ads of the house_ads_url setting.
 */
public class FirebaseDownloadService extends HouseAdService {

    @Override
    public void onCreate() {
        super.onCreate();
        loadAds(getString(R.string.house_ads_url), new FirebaseResponseHandler(this), new JsonMessageListener(this));
    }

    /**
     * An inner class, so it needs an instance of this service; the inherited onPostExecute stops
     * that instance.
     */
    public class ResponseTask extends CacheTask {
        public ResponseTask(JSONArray jArray, String name) {
            super(jArray, name);
        }
    }
}
