/*
 * Both sized builders only pick a layout and hand it to createView, which needs
 * NativeCache.cachedAds to be filled first. A JSONException from a missing "title", "text" or
 * "link" key reaches the caller.
 */
package app.ads.fallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import landevex.randomchat.live.talktostrangers.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a native ad view from a random cached house ad: its title and text, and a button that
 * opens its link.
 */
public class NativeAdViewFactory {

    public View createLargeFallbackView(Context context) throws JSONException {
        return createView(context, R.layout.fallback_large);
    }

    public View createSmallFallbackView(Context context) throws JSONException {
        return createView(context, R.layout.fallback_small);
    }

    public View createView(Context context, int layout) throws JSONException {
        // The list must hold at least one ad, because nextInt(0) throws IllegalArgumentException.
        // With three cached ads the index is 0, 1 or 2, each equally likely.
        JSONObject ad = NativeCache.cachedAds.get(new Random().nextInt(NativeCache.cachedAds.size()));
        // The view is inflated with no parent, so the returned view is not attached to anything
        // yet.
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(R.id.fallback_title)).setText(ad.getString("title"));
        ((TextView) view.findViewById(R.id.fallback_text)).setText(ad.getString("text"));
        // The link is parsed once here, so every click opens the same Uri. A missing "link" key
        // throws before any click listener is set.
        Uri link = Uri.parse(ad.getString("link"));
        view.findViewById(R.id.fallback_button).setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, link)));
        return view;
    }
}
