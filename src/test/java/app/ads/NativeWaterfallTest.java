/*
 * Checks that NativeAdHelper fills a large slot and a banner slot from the first source that
 * answers, in the order Facebook, the AdMob template, the appnext layouts, and then a house ad
 * from NativeCache. AdFill picks the answering network, and setUp empties the static cache so each
 * test starts with no fill and no house ad. The separate icon view is expected to be hidden in the
 * Facebook, AdMob and house-ad cases and visible when nothing fills. The texts helper turns a view
 * tree into one string, so a single assert can check both the content and the order of the visible
 * texts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.fallback.NativeCache;

import landevex.randomchat.live.talktostrangers.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ads.AdFill;

@RunWith(RobolectricTestRunner.class)
public class NativeWaterfallTest {

    Activity activity;
    FrameLayout large, banner;
    ImageView icon;

    @Before
    public void setUp() {
        AdFill.reset();
        NativeCache.cachedAds.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        large = new FrameLayout(activity);
        banner = new FrameLayout(activity);
        icon = new ImageView(activity);
    }

    void load() {
        // Only the large loader gets the icon view, whose visibility the tests check; both loads
        // run before one shared idle().
        NativeAdHelper.loadFbNativeAd(activity, large, icon);
        NativeAdHelper.loadFbNativeBannerAd(activity, banner);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts of a view tree, joined with '|'. */
    static String texts(View view) {
        // Hidden and gone views are skipped along with their children, so a template that is not
        // in use adds no text.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView, including a Button, ends the walk for that branch and adds its text with a
        // trailing '|', for example "FB title|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited in layout order, so the joined string also checks the order in
            // which the texts appear.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void facebookAdRenderedWithBlueBorder() {
        AdFill.set(AdFill.FACEBOOK, "FB title", "FB body");
        load();
        for (FrameLayout c : new FrameLayout[]{large, banner}) {
            // Exactly one child means the slot holds only the rendered ad view.
            assertEquals(1, c.getChildCount());
            assertEquals("FB title|FB body|", texts(c));
            // A padding of 3 together with the color 0xFF2B71DA on the container is the blue
            // border around the Facebook ad.
            assertEquals(3, c.getPaddingLeft());
            assertEquals(0xFF2B71DA, ((ColorDrawable) c.getBackground()).getColor());
        }
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void facebookErrorShowsAdMobTemplate() {
        AdFill.set(AdFill.ADMOB, "AM head", "AM body", "Open", "AM Inc");
        load();
        // The inflated view contains both templates; the large slot must show only
        // my_template_large and the banner only my_template_small.
        View largeTemplate = large.getChildAt(0).findViewById(R.id.my_template_large);
        View smallTemplate = banner.getChildAt(0).findViewById(R.id.my_template_small);
        assertEquals(View.VISIBLE, largeTemplate.getVisibility());
        assertEquals(View.GONE, large.getChildAt(0).findViewById(R.id.my_template_small).getVisibility());
        assertEquals(View.VISIBLE, smallTemplate.getVisibility());
        assertEquals(View.GONE, banner.getChildAt(0).findViewById(R.id.my_template_large).getVisibility());
        // The expected order is headline, advertiser, body, call to action. That follows the
        // template layout, not the order in which setNativeAd writes the texts (headline, body,
        // call to action, advertiser).
        assertEquals("AM head|AM Inc|AM body|Open|", texts(largeTemplate));
        assertEquals("AM head|AM Inc|AM body|Open|", texts(smallTemplate));
        // The template's own icon is filled from the ad, while the outside icon view is hidden.
        assertTrue(((ImageView) largeTemplate.findViewById(R.id.template_icon)).getDrawable() != null);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void adMobErrorFillsAppnextLayouts() {
        AdFill.set(AdFill.APPNEXT, "AN title", "AN text", "4.5");
        load();
        // The appnext layouts are filled by id. The large slot uses the ids ending in lrg and also
        // shows a rating; the banner shows only a title and description.
        assertEquals("AN title", ((TextView) large.findViewById(R.id.na_titlelrg)).getText().toString());
        assertEquals("4.5", ((TextView) large.findViewById(R.id.ratinglrg)).getText().toString());
        assertEquals("AN text", ((TextView) large.findViewById(R.id.descriptionlrg)).getText().toString());
        assertEquals("AN title", ((TextView) banner.findViewById(R.id.na_title)).getText().toString());
        assertEquals("AN text", ((TextView) banner.findViewById(R.id.description)).getText().toString());
        // Makes sure the AdMob template did not also put its texts into the large slot.
        assertFalse(texts(large).contains("AM"));
    }

    @Test
    public void appnextErrorShowsHouseAdWhenCached() throws Exception {
        // First pass: every network fails and the cache is empty, so both titles stay empty and
        // the icon stays visible.
        load();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("", ((TextView) large.findViewById(R.id.na_titlelrg)).getText().toString());
        assertEquals("", ((TextView) banner.findViewById(R.id.na_title)).getText().toString());

        // One cached entry with title, text and link keys, placed in the same static list that
        // CacheTask appends to.
        NativeCache.cachedAds.add(new JSONObject().put("title", "House").put("text", "Our app").put("link", "http://localhost/"));
        // Loading again once the cache has an entry leaves exactly one child per slot, showing the
        // house ad's title.
        load();
        for (FrameLayout c : new FrameLayout[]{large, banner}) {
            assertEquals(1, c.getChildCount());
            assertEquals("House", ((TextView) c.findViewById(R.id.fallback_title)).getText().toString());
        }
        assertEquals(View.GONE, icon.getVisibility());
    }
}
