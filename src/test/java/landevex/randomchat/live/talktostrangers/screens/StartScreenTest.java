/*
 * Robolectric tests of the start screen: its button launches, the first-run privacy dialog, the
 * rating dialog, the launch-counted rate prompt and the exit dialog. State passes between runs
 * through the default preferences' "agreed" flag and RatingPrompt's stored count. Each test reads
 * the newest dialog from ShadowAlertDialog and the launched intent through started().
 */
package landevex.randomchat.live.talktostrangers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.rating.RatingDialog;
import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_LoginActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_TermsAndConditionActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rate.prompt.core.RatingPrompt;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    Application app = RuntimeEnvironment.getApplication();
    /**
     * The store link that the rate button and the exit dialog's neutral button are expected to
     * open.
     */
    String market = "market://details?id=" + app.getPackageName();

    /** A later run: the privacy dialog was seen already. */
    rlive_startAct open() {
        // commit() writes at once, before the screen is built, so setup finds agreed set and skips
        // the privacy dialog. The newest dialog is then the rating dialog.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("agreed", true).commit();
        return Robolectric.buildActivity(rlive_startAct.class).setup().get();
    }

    /**
     * Idling after the click runs any work the click posted before the test checks the result.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String started(rlive_startAct activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was launched, the class name for an explicit intent, and
        // otherwise the action and the data joined by a space.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void buttonsAndTermsTextOpenTheirScreens() {
        rlive_startAct start = open();
        // Live chat and start both open name entry, while more apps and the terms text both open
        // the terms screen.
        start.findViewById(R.id.btnlivechat).performClick();
        assertEquals(rlive_LoginActivity.class.getName(), started(start));
        start.findViewById(R.id.btnmoreapp).performClick();
        assertEquals(rlive_TermsAndConditionActivity.class.getName(), started(start));
        start.findViewById(R.id.tvTermsCondition).performClick();
        assertEquals(rlive_TermsAndConditionActivity.class.getName(), started(start));
        start.findViewById(R.id.btnstart).performClick();
        assertEquals(rlive_LoginActivity.class.getName(), started(start));

        start.findViewById(R.id.btnshareus).performClick();
        // Sharing goes through a chooser whose wrapped intent carries text ending in the store
        // details path.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        start.findViewById(R.id.btnrateus).performClick();
        // By default nothing checks whether any app handles the link, so the market URI is
        // launched as it is.
        assertEquals("android.intent.action.VIEW " + market, started(start));
        // no store app: the web page instead
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on and only an http browser registered, launching the market URI
        // finds no handler. The screen must then fall back to the web store page.
        shadowOf(app).checkActivities(true);
        start.findViewById(R.id.btnrateus).performClick();
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/details?id=" + app.getPackageName(), started(start));
    }

    @Test
    public void privacyDialogOnFirstRunOnly() {
        rlive_startAct start = Robolectric.buildActivity(rlive_startAct.class).setup().get();
        // On a first run the flag is already stored as true right after setup, before the box is
        // ticked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("agreed", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog's view is a LinearLayout holding the checkbox first and the policy WebView
        // second.
        LinearLayout content = (LinearLayout) shadowOf(dialog).getView();
        CheckBox box = (CheckBox) content.getChildAt(0);
        assertEquals("file:///android_asset/pripolicy.html", shadowOf((WebView) content.getChildAt(1)).getLastLoadedUrl());

        // Ticking and then unticking leaves agreed false, so the field follows the box's current
        // state.
        box.setChecked(true);
        box.setChecked(false);
        assertFalse(start.agreed);
        // The negative button accepts. With the box unticked it only shows a toast and the dialog
        // stays; with the box ticked it closes the dialog and sets agreed.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Accept privacy policy and enjoy video calling", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        box.setChecked(true);
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(start.agreed);

        // A second run, with the flag stored, shows the rating dialog instead of the privacy one.
        Robolectric.buildActivity(rlive_startAct.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof RatingDialog);
    }

    @Test
    public void ratingDialogStarsSubmitAndClose() {
        rlive_startAct start = open();
        RatingDialog rating = (RatingDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        assertEquals(5, rating.ratingBar.mPartialViews.size());
        // Clicking the third star fills it within 100 ms while the fourth stays empty, which gives
        // a rating of 3.
        rating.ratingBar.mPartialViews.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1f, rating.ratingBar.mPartialViews.get(2).fill, 0f);
        assertEquals(0f, rating.ratingBar.mPartialViews.get(3).fill, 0f);

        click(rating, AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.intent.action.VIEW " + market, started(start));
        assertFalse(rating.isShowing());
        // The listener logs under tag RATELISTERNER, in order: the rating change, the submit with
        // 3.0, then the dismiss.
        assertEquals("[onRatingChanged 3.0, onSubmit 3.0, onDismiss ]", ShadowLog.getLogsForTag("RATELISTERNER").stream().map(l -> l.msg).toList().toString());
    }

    @Test
    public void ratePromptShowsFromThe30thStartAndItsButtonsCloseIt() {
        // The stored count starts at 28 and each open adds one. The 29th start shows no prompt, so
        // the rating dialog stays newest; the 30th and 31st both show it, so it appears from 30
        // on.
        app.getSharedPreferences(RatingPrompt.PREFS, 0).edit().putInt(RatingPrompt.COUNT_KEY, 28).commit();
        open(); // 29th start: no prompt
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof RatingDialog);
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            open(); // 30th start, then 31st
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());
            click(prompt, button);
            assertFalse(prompt.isShowing());
        }
        // The positive button logs the update click and the negative one the later click.
        assertEquals("[Update Button Clicked, Later Button Clicked]", ShadowLog.getLogsForTag("RatingPrompt").stream().map(l -> l.msg).toList().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        rlive_startAct start = open();
        // Back opens the exit dialog. Neutral opens the store, negative only closes the dialog,
        // and positive finishes the screen.
        start.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(exit).getMessage().toString());
        click(exit, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("android.intent.action.VIEW " + market, started(start));

        start.onBackPressed();
        exit = ShadowAlertDialog.getLatestAlertDialog();
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }
}
