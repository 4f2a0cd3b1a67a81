/*
 * Checks that SplashScreen leads to HomeActivity in two ways: by its own timer after two seconds
 * of main-looper time, or at once on a touch. It also checks that a touch leaves no timer to start
 * home a second time.
 */
package elvonex.talking.cat.chatfree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import elvonex.talking.cat.chatfree.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static void assertStartsHome(ShadowActivity splash) {
        assertEquals(HomeActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOpensTwoSecondsLater() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing may start before the looper clock is advanced.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStartsHome(shadowOf(activity));
    }

    @Test
    public void aTouchOpensHomeAtOnceAndOnlyOnce() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A single ACTION_DOWN at point (10, 10), stamped with the current uptime, is all the
        // touch sent; no ACTION_UP follows.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.splahTouch)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertStartsHome(shadowOf(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity removes the intent it returns, so null here means the two seconds
        // started nothing further.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
