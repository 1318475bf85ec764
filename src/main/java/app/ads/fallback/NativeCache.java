package app.ads.fallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * House-ad entries ("title", "text", "link") that the download services cached; the native ad
 * helpers show one of them when the ad networks have none.
 */
public class NativeCache {
    public static ArrayList<JSONObject> cachedAds = new ArrayList<>();
}
