/*
 * Checks HomeActivity's two taps. The ladybug opens the chat only after the interstitial ad
 * reports closed, and rate starts a view intent for the app's store page.
 */
package elvonex.talking.cat.chatfree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import elvonex.talking.cat.chatfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void ladybugOpensTheChatWhenTheInterstitialCloses() {
        activity.findViewById(R.id.ladybug_layout).performClick();
        // Nothing starts on the click itself, because the ad's closed callback is posted to the
        // main looper rather than run at once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Running the posted callback fires onAdClosed, which the test expects to start
        // ChatActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePage() {
        activity.findViewById(R.id.rateme).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=elvonex.talking.cat.chatfree",
                intent.getDataString());
    }
}
