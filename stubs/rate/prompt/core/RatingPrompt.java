// Stand-in for rate.prompt.core.RatingPrompt (a rate-prompt library no registry serves): counts its create
// calls in SharedPreferences; the prompt shows on the call whose count reaches the given one and every call after.
package rate.prompt.core;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrompt {

    /** The library's log tag. */
    public static final String TAG = "RatingPrompt";

    public static final String PREFS = "rating_prompt", COUNT_KEY = "create_count";

    public static RatingBuilder create(Context context, int showFrom) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(COUNT_KEY, 0) + 1;
        prefs.edit().putInt(COUNT_KEY, count).apply();
        return new RatingBuilder(context, count >= showFrom);
    }
}
