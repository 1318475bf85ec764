// Stand-in for the push SDK start (com.onesignal.OneSignal: startInit(ctx) starts an init builder, inFocusDisplaying
// sets how notifications show while the app is in focus, then unsubscribe-when-disabled, and init() initializes).
// No network: it only keeps its state.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The builder whose init() ran last. */
    public static Builder started;

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            started = this;
        }
    }
}
