/*
 * Drives ChatActivity under Robolectric. setUp builds and resumes a fresh activity for each test.
 * send types into the text area and clicks the send icon, and waitSeconds moves the main looper's
 * clock so delayed replies run. shown reads a row back through the adapter, tagging it with the
 * layout its view type chose.
 */
package elvonex.talking.cat.chatfree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import elvonex.talking.cat.chatfree.Adapters.MessageAdapter;
import elvonex.talking.cat.chatfree.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ChatActivity activity;
    private EditText textArea;
    private TextView status;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        textArea = activity.findViewById(R.id.textArea);
        status = activity.findViewById(R.id.ladybug_online);
    }

    private void send(String text) {
        textArea.setText(text);
        activity.findViewById(R.id.iv_send).performClick();
    }

    /**
     * The main looper only runs posted work when its clock is advanced, so replies scheduled for
     * later stay pending until this call.
     */
    private void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The message at position as the screen shows it: "me: text" or "reply: text". */
    private String shown(int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        int type = adapter.getItemViewType(position);
        // A fresh holder is made and bound instead of reading a laid-out child, so rows off screen
        // can still be read.
        MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder) adapter.createViewHolder(recycler, type);
        adapter.bindViewHolder(holder, position);
        return (type == R.layout.item_message_me ? "me: " : "reply: ") + holder.textView.getText();
    }

    @Test
    public void sendShowsTheMessageThenTheReplyTwoSecondsLater() {
        send("Hi");
        assertEquals(1, activity.messageAdapter.getItemCount());
        assertEquals("me: Hi", shown(0));
        assertEquals("", textArea.getText().toString());
        assertEquals("typing", status.getText().toString());

        // Two seconds is the delay these tests expect before the reply appears and the status goes
        // from typing back to online.
        waitSeconds(2);
        assertEquals(2, activity.messageAdapter.getItemCount());
        assertEquals("reply: Hi Friend", shown(1));
        assertEquals("online", status.getText().toString());
        assertTrue(activity.isLastVisible());
    }

    @Test
    public void eachSendGetsTheNextScriptedReplyAndTheScriptWrapsAfter17() {
        // Two sends before any wait put the messages at 0 and 1 and their replies at 2 and 3, with
        // the replies in send order.
        send("one");
        send("two");
        waitSeconds(2);
        assertEquals("reply: Hi Friend", shown(2));
        assertEquals("reply: I'm Fine what about you ? :D", shown(3));
        // Sends 3 to 17 each add a message and its reply at positions 4 to 33, so reply 17 sits at
        // 33. The eighteenth send puts its message at 34 and the wrapped first reply at 35.
        for (int i = 3; i <= 17; i++) {
            send("message " + i);
            waitSeconds(2);
        }
        assertEquals("reply: take care, I'll text you soon bye", shown(33));
        send("again");
        waitSeconds(2);
        assertEquals("reply: Hi Friend", shown(35));
    }

    @Test
    public void backOpensHome() {
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
