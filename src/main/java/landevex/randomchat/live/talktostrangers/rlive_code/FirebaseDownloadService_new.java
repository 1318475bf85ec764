/*
 * When created, starts the shared HouseAdService download from the house_ads_new_url resource,
 * with DownloadResponseListener and DownloadMessageListener as reply and error listeners.
 */
package landevex.randomchat.live.talktostrangers.rlive_code;

import app.ads.DownloadMessageListener;
import app.ads.DownloadResponseListener;

import landevex.randomchat.live.talktostrangers.R;

import org.json.JSONArray;

/**
 * Started service that caches the house ads of the house_ads_new_url setting.
 */
public class FirebaseDownloadService_new extends HouseAdService {

    @Override
    public void onCreate() {
        super.onCreate();
        loadAds(getString(R.string.house_ads_new_url), new DownloadResponseListener(this), new DownloadMessageListener(this));
    }

    /**
     * An inner class, so it needs an instance of this service; the inherited onPostExecute calls
     * stopSelf on that instance.
     */
    public class ResponseArrayTask extends CacheTask {
        public ResponseArrayTask(JSONArray jArray, String name) {
            super(jArray, name);
        }
    }
}
