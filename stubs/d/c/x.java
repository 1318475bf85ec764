// Stand-in for the Facebook SDK start (obfuscated d.c.x: a(appId) sets the application id, c(context)
// initializes the SDK). No network: it only keeps its state.
package d.c;

import android.content.Context;

public class x {
    public static String appId;
    public static Context context;

    public static void a(String applicationId) {
        appId = applicationId;
    }

    public static void c(Context ctx) {
        context = ctx;
    }
}
