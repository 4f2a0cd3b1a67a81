/*
 * Walks the app from its launcher to a chat transcript under Robolectric. run opens each screen
 * from the intent the previous one started, advancing the main looper between steps so timed and
 * posted work fires. open builds the activity an intent names and prints it at once. show prints a
 * screen's visible texts and, when the screen has a recycler, each message with its sender.
 */
package elvonex.talking.cat.chatfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import elvonex.talking.cat.chatfree.Adapters.MessageAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as its host, from the launcher that the manifest declares, and
 * uses it as a person would: lets the splash pass, taps the ladybug, sends each message of
 * -Dmessages (separated by |) and waits for its reply, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Two seconds of looper time lets the splash start home by its timer; the next line picks
        // up that intent.
        waitSeconds(2);
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        home.findViewById(R.id.ladybug_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the blank interstitial closes
        Activity chat = open(shadowOf(home).getNextStartedActivity());
        // split takes a regex, so the bar is escaped. With no property the result is one empty
        // string, and empty pieces from doubled or leading bars are skipped below.
        for (String message : System.getProperty("messages", "").split("\\|")) {
            if (message.isEmpty()) {
                continue;
            }
            ((EditText) chat.findViewById(R.id.textArea)).setText(message);
            chat.findViewById(R.id.iv_send).performClick();
            waitSeconds(2);
        }
        show(chat);
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws if the intent names a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent keeps its extras, and setup takes the activity through create, start
        // and resume so its views exist for printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    /** Prints the screen's texts, then the chat's messages in order with whose each one is. */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        if (recycler == null) {
            return;
        }
        RecyclerView.Adapter adapter = recycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder) adapter.createViewHolder(recycler, type);
            adapter.bindViewHolder(holder, i);
            System.out.println((type == R.layout.item_message_me ? "  me:    " : "  reply: ") + holder.textView.getText());
        }
    }

    private static void printTexts(View view) {
        // show prints the recycler's rows through its adapter, so its children are not walked here
        // and each message prints once.
        if (view instanceof RecyclerView) {
            return;
        }
        // Only shown, non-empty TextViews print; an EditText or Button with text counts too, since
        // each is a TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
