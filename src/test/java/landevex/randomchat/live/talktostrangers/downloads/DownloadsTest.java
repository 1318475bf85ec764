/*
 * Robolectric tests of the app's download services, its ad data and its error listeners against
 * the local test server. Expected values come from the JSON files under stubs/data, read by the
 * data helper. Services are built with Robolectric and polled through await until they stop
 * themselves. Results land in app-wide holders: rlive_app.getInstance().videos, and the static
 * NativeCache.cachedAds, which the ad tests clear first. Some tests call listeners and parse tasks
 * directly on a service that was never created.
 */
package landevex.randomchat.live.talktostrangers.downloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.DownloadMessageListener;
import app.ads.JsonMessageListener;
import app.ads.fallback.NativeAdViewFactory;
import app.ads.fallback.NativeCache;
import app.ui.callbacks.RandomVideoResponseListener;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_FirebaseService;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;
import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService;
import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService_new;
import landevex.randomchat.live.talktostrangers.rlive_model.ApiUtils;
import landevex.randomchat.live.talktostrangers.rlive_model.Extra_Data;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    static JSONObject data(String file) throws Exception {
        // Resolves the file under stubs/data from the working directory and parses the whole file
        // as one UTF-8 JSON object.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data", file)), "UTF-8"));
    }

    static void await(BooleanSupplier done) throws Exception {
        // Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s in all.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean stopped(Service service) {
        // The shadow reports whether the service called stopSelf, which is the end signal these
        // tests wait for.
        return shadowOf(service).isStoppedBySelf();
    }

    @Test
    public void videoListServiceFillsAppVideosAndStops() throws Exception {
        // Only create() is needed to start the work. The list is read after the service has
        // stopped itself.
        rlive_FirebaseService service = Robolectric.buildService(rlive_FirebaseService.class).create().get();
        await(() -> stopped(service));
        JSONArray expected = data("videos.json").getJSONArray("Randomvideo");
        ArrayList<app.util.VideoItem> videos = rlive_app.getInstance().videos;
        assertEquals(expected.length(), videos.size());
        // The third entry's Video_Name must come back from getImage, which checks the field
        // mapping and not just the count.
        assertEquals(expected.getJSONObject(2).getString("Video_Name"), videos.get(2).getImage());
    }

    @Test
    public void responseWithoutKeyStartsNoTask() throws Exception {
        // Built without create(), so no download starts and only the listener call below acts.
        rlive_FirebaseService service = Robolectric.buildService(rlive_FirebaseService.class).get();
        // A response without the Randomvideo key starts no task. videoArray and the app list stay
        // null and the service keeps running.
        new RandomVideoResponseListener(service).onResponse(new JSONObject("{\"videos\":[]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.videoArray);
        assertNull(rlive_app.getInstance().videos);
        assertFalse(stopped(service));
    }

    @Test
    public void entryMissingKeyEndsLoopKeepingEarlierItems() throws Exception {
        rlive_FirebaseService service = Robolectric.buildService(rlive_FirebaseService.class).get();
        // videoList is set by hand because create() never ran.
        service.videoList = new ArrayList<>();
        // The second entry lacks Video_Name. Parsing ends there, so only entry "1" is kept and the
        // complete third entry is dropped, yet the service still stops.
        JSONArray entries = new JSONArray("[{\"Video_Id\":\"1\",\"video_image\":\"i\",\"Video_Name\":\"v\"},"
                + "{\"Video_Id\":\"2\",\"video_image\":\"i\"},{\"Video_Id\":\"3\",\"video_image\":\"i\",\"Video_Name\":\"v\"}]");
        service.new VideoParseTask(entries, "Randomvideo").execute();
        await(() -> stopped(service));
        assertEquals(1, rlive_app.getInstance().videos.size());
        assertEquals("1", rlive_app.getInstance().videos.get(0).videoId);
    }

    @Test
    public void houseAdServicesFillCacheAndStop() throws Exception {
        // The static cache is cleared so the count below holds only the ads from these two
        // services.
        NativeCache.cachedAds.clear();
        FirebaseDownloadService first = Robolectric.buildService(FirebaseDownloadService.class).create().get();
        FirebaseDownloadService_new second = Robolectric.buildService(FirebaseDownloadService_new.class).create().get();
        await(() -> stopped(first) && stopped(second));
        JSONArray ads = data("houseads.json").getJSONArray("response");
        JSONArray adsNew = data("houseads_new.json").getJSONArray("response");
        // Both services add to the same cache, so its size is the sum of the two response arrays.
        assertEquals(ads.length() + adsNew.length(), NativeCache.cachedAds.size());
        ArrayList<String> titles = new ArrayList<>();
        for (JSONObject ad : NativeCache.cachedAds) titles.add(ad.getString("title"));
        assertTrue(titles.contains(ads.getJSONObject(0).getString("title")));
        assertTrue(titles.contains(adsNew.getJSONObject(0).getString("title")));
    }

    @Test
    public void fallbackViewShowsTextsAndButtonOpensLink() throws Exception {
        NativeCache.cachedAds.clear();
        NativeCache.cachedAds.add(new JSONObject("{\"title\":\"T\",\"text\":\"X\",\"link\":\"http://localhost:8089/apps/t\"}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdViewFactory factory = new NativeAdViewFactory();
        // Both the large and the small view are built from the one cached ad and checked the same
        // way.
        for (View view : new View[]{factory.createLargeFallbackView(activity), factory.createSmallFallbackView(activity)}) {
            assertEquals("T", ((TextView) view.findViewById(R.id.fallback_title)).getText().toString());
            assertEquals("X", ((TextView) view.findViewById(R.id.fallback_text)).getText().toString());
            view.findViewById(R.id.fallback_button).performClick();
            // getNextStartedActivity takes the intent off the queue, so the second view's click is
            // read fresh.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://localhost:8089/apps/t", opened.getDataString());
        }
    }

    @Test
    public void adConfigFillsEveryField() throws Exception {
        // execute() runs the call synchronously, and the config is taken from
        // body().getResponse().
        Extra_Data config = ApiUtils.getAPIService().getExtraData().execute().body().getResponse();
        JSONObject expected = data("extradata.json").getJSONObject("sdk_responce");
        // Each declared String field must equal the value under the same name in sdk_responce.
        // Fields of other types are skipped.
        for (Field field : Extra_Data.class.getDeclaredFields()) {
            if (field.getType() == String.class) assertEquals(expected.getString(field.getName()), field.get(config));
        }
    }

    @Test
    public void errorListenersReadServerErrorBody() throws Exception {
        ServerError error = new ServerError(new NetworkResponse("{\"error\":\"down\"}".getBytes("UTF-8")));
        // Clears the log so that only the two listener calls below are counted.
        ShadowLog.clear();
        new JsonMessageListener(Robolectric.buildService(FirebaseDownloadService.class).get()).onErrorResponse(error);
        new DownloadMessageListener(Robolectric.buildService(FirebaseDownloadService_new.class).get()).onErrorResponse(error);
        // Each listener must write exactly one entry under the empty tag.
        assertEquals(2, ShadowLog.getLogsForTag("").size());
    }
}
