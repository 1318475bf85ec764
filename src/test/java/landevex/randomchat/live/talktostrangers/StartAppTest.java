/*
 * Robolectric tests that walk the app's start from the splash activity: its permission request,
 * the answer sent back as an activity result, and either the next screen or a repeated request.
 * The static helpers take the OS's role. answerPermissions posts the answer, runStartedServices
 * creates and runs each queued service, nextScreen skips intents that have no component, and
 * screenshot draws the reached screen to a PNG. launch calls StandInServer.start() first so the
 * started services have a server to reach.
 */
package landevex.randomchat.live.talktostrangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Splash;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * The start job, run as the OS would run it: launcher, the three permissions it asks for, the services
 * it starts, the 1.5 s wait, then the start screen. `launch` is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * The three permissions in the order the result arrays below follow, where 0 means granted and
     * -1 means denied.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void launch() throws Exception {
        StandInServer.start();
        rlive_Splash splash = reach(Robolectric.buildActivity(rlive_Splash.class).setup());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash requests with code 1, the same code answerPermissions sends back.
        assertEquals(1, request.requestCode);
        // Grants in the shadow application as well, so later permission checks see the grant and
        // not only the result callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answerPermissions(splash, request.requestedPermissions, new int[]{0, 0, 0});
        runStartedServices();
        // Moves the main looper past the 1500 ms delay, after which the splash starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = nextScreen(splash);
        assertEquals(rlive_startAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the start screen from the exact intent the splash sent, so its extras carry over.
        rlive_startAct start = reach(Robolectric.buildActivity(rlive_startAct.class, next).setup());
        screenshot(start, "target/start-screen.png");
    }

    @Test
    public void refusedPermissionIsAskedAgainAndGoesNoFurther() {
        rlive_Splash splash = Robolectric.buildActivity(rlive_Splash.class).setup().get();
        // refused once: the OS may still ask
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        // Camera is denied while the rationale flag is true. The splash must ask again with code 1
        // for all three permissions and open no screen, even after 3 s.
        answerPermissions(splash, PERMISSIONS, new int[]{0, -1, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ShadowActivity.PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
        // A different request object shows that a second request was made; a check on the first,
        // still-recorded request would not show that.
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
        assertEquals(PERMISSIONS.length, again.requestedPermissions.length);
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());

        // refused for good: the OS would answer at once, so it is not asked again
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // With the rationale flag false, the splash makes no new request, so the last request is
        // still the same object.
        answerPermissions(splash, PERMISSIONS, new int[]{0, -1, 0});
        assertSame(again, shadowOf(splash).getLastRequestedPermission());
        assertNull(nextScreen(splash));
    }

    /** Delivers the user's answer to the permission request as the OS does, through the activity result. */
    static void answerPermissions(Activity activity, String[] permissions, int[] results) {
        // The who string "@android:requestPermissions:" makes Activity's dispatchActivityResult
        // treat this as a permission answer and pass these two arrays to
        // onRequestPermissionsResult. The request code 1 must match the splash's.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                from(String.class, "@android:requestPermissions:"), from(int.class, 1), from(int.class, Activity.RESULT_OK),
                from(Intent.class, answer), from(String.class, "answer"));
    }

    /** The next screen the activity started, passing over the OS's permission dialogs. */
    static Intent nextScreen(Activity activity) {
        Intent intent;
        // Permission requests are recorded as started intents with no component, so they are
        // skipped. Returns null once the queue is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static <T extends Activity> T reach(ActivityController<T> controller) {
        // Prints each reached screen, so a run's output shows how far the start got.
        System.out.println("reached: " + controller.get().getClass().getSimpleName());
        return controller.get();
    }

    /** Does the OS's part for each service the app started: creates and starts it, lets it work. */
    @SuppressWarnings("unchecked")
    static void runStartedServices() throws Exception {
        Intent intent;
        // Drains the queue of started services. A service queued by one run earlier in this loop
        // is also picked up.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // startCommand(0, 1) passes flags 0 and start id 1.
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            System.out.println("service started: " + type.getSimpleName());
            // Allows up to 200 rounds of idling plus 25 ms, about 5 s. A service that has not
            // stopped itself by then is only reported; the test does not fail.
            for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            System.out.println("service " + (shadowOf(service).isStoppedBySelf() ? "done: " : "still running: ") + type.getSimpleName());
        }
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // GraphicsMode NATIVE on the class makes draw produce real pixels. The decor view must
        // already be laid out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // For PNG, which is lossless, the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
