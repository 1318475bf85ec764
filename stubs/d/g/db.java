// Stand-in for the push SDK start (obfuscated d.g.db: o(ctx) starts an init builder, b_2.a(n) sets how
// notifications show while the app is in focus, a(boolean) unsubscribe-when-disabled, a() initializes).
// No network: it only keeps its state.
package d.g;

import android.content.Context;

public class db {
    /** The builder whose a() ran last. */
    public static b_2 started;

    public enum n { Notification }

    public static b_2 o(Context context) {
        return new b_2(context);
    }

    public static class b_2 {
        public final Context context;
        public n inFocusDisplaying;
        public boolean unsubscribeWhenDisabled;

        public b_2(Context context) {
            this.context = context;
        }

        public b_2 a(n displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public b_2 a(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void a() {
            started = this;
        }
    }
}
