/*
 * Runs a scripted chat screen: the user types into a text field and presses send, the typed text
 * is appended to a list shown in a vertical RecyclerView, and about two seconds later a canned
 * reply is appended. The send listener calls showMessage to add the user's text, then ladyTyping
 * to schedule the reply. It then clears the field and scrolls to the bottom when isLastVisible
 * reports that the last row is not fully shown. The shared field count picks which reply comes
 * next; ladyTyping reads it before the listener advances it, and it wraps back to 0 after 17
 * sends.
 */
package elvonex.talking.cat.chatfree.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import elvonex.talking.cat.chatfree.Adapters.MessageAdapter;
import elvonex.talking.cat.chatfree.Models.ResponseMessage;
import elvonex.talking.cat.chatfree.R;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MessageAdapter messageAdapter;
    /**
     * Holds every message in display order, user sends and replies alike; code appends here first
     * and then calls the adapter's notify methods so the RecyclerView redraws.
     */
    List<ResponseMessage> responseMessageList;
    ImageView iv_back,iv_send;
    EditText et_textArea;
    /**
     * Header label, set to "typing" on each send and back to "online" when the delayed reply is
     * appended.
     */
    TextView tv_online;
    /**
     * Index into the reply script, 0 to 16 between clicks; the send listener advances it after
     * each send and ladyTyping reads it to choose the reply.
     */
    int count = 0;
    long startTime;
    long currentTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_chat);
        tv_online = findViewById(R.id.ladybug_online);
        iv_back = findViewById(R.id.iv_back);
        iv_send = findViewById(R.id.iv_send);
        et_textArea = findViewById(R.id.textArea);
        recyclerView = findViewById(R.id.recycler);
        // Created before the adapter, which receives it as its data.
        responseMessageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(responseMessageList,ChatActivity.this);
        // Vertical and not reversed, so position 0 is at the top and the newest message, at
        // getItemCount() - 1, is at the bottom, which is where the send handler scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(messageAdapter);

        startTime = System.currentTimeMillis();
        currentTime = System.currentTimeMillis() - startTime;



        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HomeActivity as a new screen; this activity is not finished here.
                startActivity(new Intent(ChatActivity.this,HomeActivity.class));
            }
        });
        // Every send branch below runs showMessage before ladyTyping and clears the field only
        // after both, since showMessage reads the field's current text.
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With count 0 the adapter is notified again after showMessage already did so; the
                // extra calls repeat the same full refresh.
                if(count ==0){
                    showMessage();
                    ladyTyping();
                    // Stays until the runnable scheduled by ladyTyping sets the label back to
                    // online about 2000 ms later.
                    tv_online.setText("typing");
                    messageAdapter.notifyDataSetChanged();
                    messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    et_textArea.setText(null);
                    // Example: with rows 0 to 2 fully shown and the user's message just added as
                    // row 3, pos 2 is less than 4 - 1, so the list scrolls to row 3.
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count ==1){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    messageAdapter.notifyDataSetChanged();
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 2){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 3){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 4){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 5){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 6){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 7){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 8){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 9){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 10){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 11){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 12){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 13){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 14){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 15){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 16){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }
                else if(count == 17){
                    showMessage();
                    ladyTyping();
                    tv_online.setText("typing");
                    et_textArea.setText(null);
                    if (!isLastVisible()){
                        recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                    }

                }

                // The increment happens at once; ladyTyping has already taken this send's count,
                // so a send with count 16 gets the count == 16 reply and the next send starts the
                // script again at 0.
                count++;
                // Keeps count between 0 and 16 from one click to the next.
                if(count >=17){
                    count =0;
                }


            }
        });
        // Returning false leaves the keyboard action to the EditText's default handling; pressing
        // it does not send a message, only the send icon does.
        et_textArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                return false;
            }
        });





    }
    /**
     * Tells whether the last item is completely visible.
     * findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
     * fully shown.
     */
    boolean isLastVisible() {
        // The cast relies on the LinearLayoutManager set in onCreate; another manager type would
        // throw ClassCastException here.
        LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
        int pos = layoutManager.findLastCompletelyVisibleItemPosition();
        int numItems = recyclerView.getAdapter().getItemCount();
        // Example: 5 items with row 3 last fully shown gives 3 >= 4, false, so the caller scrolls;
        // with an empty adapter, -1 >= -1 is true and no scroll is asked for; with 1 item and none
        // fully shown, -1 >= 0 is false.
        return (pos >= numItems - 1);
    }



    /**
     * Appends the field's current text as a new message and refreshes the whole list; there is no
     * check for empty text, so an empty field still adds an empty message.
     */
    public void showMessage(){
        // The flag is true for text typed here and false for the scripted replies built in
        // ladyTyping, which is how the two kinds differ in the list.
        ResponseMessage message = new ResponseMessage(et_textArea.getText().toString(),true);
        responseMessageList.add(message);
        messageAdapter.notifyDataSetChanged();
       // notifyDataSetChanged already rebinds every row; the range change over 0 to getItemCount()
       // then marks the same rows changed again.
       messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());

    }
    /**
     * Schedules one scripted reply 2000 ms after the send that called it; each send posts its own
     * runnable, so quick sends get their replies in the same order, each about two seconds after
     * its send.
     */
    public void ladyTyping(){
        // The reply is the one for the count at this send, not at the time the runnable runs.
        final int count = this.count;
        // new Handler() binds to the calling thread's Looper, the main thread when called from the
        // click listener, so the runnable runs on that thread and can update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Chooses the reply text from the captured count; each branch appends one message
                // with the false flag and refreshes the adapter the same way showMessage does.
                if(count ==0){
                    ResponseMessage message = new ResponseMessage("Hi Friend",false);
                    // Appending at the end places the reply after the user message that triggered
                    // it, since showMessage appended that message before this runnable was posted.
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());

                    // Ends the typing state set by the send handler; with two replies pending, the
                    // first one to land already shows online while the second is still waiting.
                    tv_online.setText("online");
                }
                else if(count ==1){
                    ResponseMessage message = new ResponseMessage("I'm Fine what about you ? :D",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 2){
                    ResponseMessage message = new ResponseMessage("Cool,what's your name ?",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 3){
                    ResponseMessage message = new ResponseMessage("Nice to meet you, I'm Angela",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 4){
                    ResponseMessage message = new ResponseMessage("How old are you ?",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 5){
                    ResponseMessage message = new ResponseMessage("Yooo, I'm  a Glad to talk with you. <3",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 6){
                    ResponseMessage message = new ResponseMessage("Can i be you friends ?",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 7){
                    ResponseMessage message = new ResponseMessage("Nice, now your are our friend ;)",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 8){
                    ResponseMessage message = new ResponseMessage("Did you see the last song ?",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 9){
                    ResponseMessage message = new ResponseMessage("Okay wait for next one,it will be great",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 10){
                    ResponseMessage message = new ResponseMessage(" What do you like to do for fun ?",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 11){
                    // The two literals are joined into one reply text.
                    ResponseMessage message = new ResponseMessage("Cool i like to to spend cash and have fun with our friends and " +
                            "PARTYYYYYY",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 12){
                    ResponseMessage message = new ResponseMessage("Can you please give 5 stars ",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 13){
                    ResponseMessage message = new ResponseMessage("Great i appreciate it <3",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 14){
                    ResponseMessage message = new ResponseMessage("Tell me a joke plz plz !!",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 15){
                    ResponseMessage message = new ResponseMessage("Hehe... :P nice one",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 16){
                    // Count 16 is the last value a send can carry, so this reply ends one pass
                    // through the script before count wraps to 0.
                    ResponseMessage message = new ResponseMessage("take care, I'll text you soon bye",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }
                else if(count == 17){
                    ResponseMessage message = new ResponseMessage("I'll text you soon bye",false);
                    responseMessageList.add(message);
                    messageAdapter.notifyDataSetChanged();
                   messageAdapter.notifyItemRangeChanged(0,messageAdapter.getItemCount());
                    tv_online.setText("online");
                }

            }
        },2000);
    }










}
