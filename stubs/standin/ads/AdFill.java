// Stand-in control for the ad SDK stand-ins (com.google.android.gms.ads, com.facebook.ads, com.appnext,
// com.startapp): no network; a load fills only when a test's own call set a fill for that network.
package standin.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class AdFill {
    public static final String ADMOB = "admob", FACEBOOK = "facebook", APPNEXT = "appnext", STARTAPP = "startapp";

    /** network -> texts of its test ad, in the order its SDK names them (AdMob: headline, body, call to action,
     * advertiser; Facebook: headline, body; Appnext: title, description, rating). No entry: no fill. */
    public static final HashMap<String, String[]> fills = new HashMap<>();

    public static void set(String network, String... texts) {
        fills.put(network, texts);
    }

    public static String[] of(String network) {
        return fills.get(network);
    }

    /** The i-th text of a test ad, null where the fill gave none (as for an ad without that asset). */
    public static String text(String[] texts, int i) {
        return i < texts.length ? texts[i] : null;
    }

    public static void reset() {
        fills.clear();
    }

    /** Load results reach the listeners later on the main looper, as the SDKs' do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
