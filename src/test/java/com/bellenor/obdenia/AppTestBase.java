package com.bellenor.obdenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.obdenia.activity.search.AcActivityNew;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.api.APIClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import bookingserver.BookingServer;
import md.svs.app.R;

/**
 * Base of the tests that run the app against the booking-server replacement: starts the server
 * once; after each test lets the server calls under way end, then stops Koin and forgets the app's GlobalContext
 * (Robolectric makes a new Application, which starts both, for every test) and FileProvider's roots; and lets the
 * app's background work and main-thread messages run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @BeforeClass
    public static void startServer() {
        BookingServer.startOnce();
    }

    @After
    public void stopKoin() throws Exception {
        // the server calls still under way end and hand on their answers while this test's app runs: a late answer
        // would otherwise reach the next test's main thread before its Application exists
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) APIClient.getClient(false).callFactory()).dispatcher();
        waitFor("the app's server calls", () -> calls.runningCallsCount() == 0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        GlobalContext.INSTANCE.stopKoin();
        Field singleton = Class.forName("com.bellenor.obdenia.common.GlobalContext").getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // FileProvider keeps each authority's roots, read from the first test's files dir, for the whole run
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper and waits (up to 15 s) until the condition holds, e.g. a server answer has been shown. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app starts another activity, checks its class, and starts it as the system would. */
    protected static <T extends Activity> T nextStarted(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Lays the screen out and draws it as a phone's 1080 x 1920 screen does (tests run at w360dp-h640dp-xxhdpi). */
    protected static void drawOnPhone(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** Whether some of the view shows on the phone's screen (drawOnPhone first), not scrolled away or pushed off it. */
    protected static boolean onPhoneScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() > 0;
    }

    /** Touches the middle of the view with this id where the phone's screen shows it (drawOnPhone first), as a finger does. */
    protected static void touch(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    protected static void touch(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(EditTextSpecialHint field, String text) {
        field.getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the activity. */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types the query into the place field (layout) of the place search and picks its first answer. */
    protected static void pick(AcActivityNew ac, int layout, String query) {
        ((EditText) ac.findViewById(layout).findViewById(R.id.editText)).setText(query);
        ListView list = ac.findViewById(R.id.listView);
        waitFor("places for " + query, () -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), list.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views under root, root first, depth first. */
    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>(List.of(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        return all;
    }

    /** The first view under root that matches, or null. */
    protected static View find(View root, Predicate<View> matches) {
        return views(root).stream().filter(matches).findFirst().orElse(null);
    }
}
