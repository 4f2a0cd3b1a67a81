/*
 * Turns a list of ResponseMessage into chat rows. getItemViewType picks a layout resource from
 * isMe, onCreateViewHolder inflates that same resource, and onBindViewHolder puts the message text
 * into the holder's textView. The adapter keeps the caller's list, not a copy, so messages the
 * caller adds are what it reports and binds.
 */
package elvonex.talking.cat.chatfree.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import elvonex.talking.cat.chatfree.Models.ResponseMessage;
import elvonex.talking.cat.chatfree.R;

import java.util.List;

/**
 * Shows the chat's shared message list in order. The view type is the item layout: the user's
 * messages on the right, replies on the left.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Held by reference, so every count and position is read from the caller's current list.
     */
    List<ResponseMessage> responseMessageList;
    Context context;

    public MessageAdapter(List<ResponseMessage> responseMessageList, Context context) {
        this.responseMessageList = responseMessageList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id itself as the type lets onCreateViewHolder inflate viewType with
        // no lookup table.
        return responseMessageList.get(position).isMe() ? R.layout.item_message_me : R.layout.item_message_reply;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(responseMessageList.get(position).getTextMessage());
    }

    @Override
    public int getItemCount() {
        return responseMessageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both item layouts need a TextView with id textMessage, since onBindViewHolder writes
            // to it without a check.
            textView = itemView.findViewById(R.id.textMessage);
        }
    }
}
