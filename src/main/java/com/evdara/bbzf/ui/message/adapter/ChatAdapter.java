/*
 * Binds each TIMMessage of a chat to one row with two text views, using the right one for the
 * user's own messages and the left one for the peer's. It reads the list it is given directly, so
 * the owner adds to that list and calls notifyDataSetChanged.
 */
package com.evdara.bbzf.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * The messages of a chat: the peer's on the left, the user's own on the right.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private Context context;
    /**
     * Held as given and shared with the caller.
     */
    private List<TIMMessage> messages;

    public ChatAdapter(Context context, List<TIMMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        TIMMessage msg = messages.get(position);
        // Only element 0 is read, and it is cast to TIMTextElem.
        String text = ((TIMTextElem) msg.getElement(0)).getText();
        // Both views are set on every bind, because a recycled row may have last shown the other
        // side.
        holder.left.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        holder.right.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        (msg.isSelf() ? holder.right : holder.left).setText(text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        private final TextView left;
        private final TextView right;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            left = itemView.findViewById(R.id.tv_left);
            right = itemView.findViewById(R.id.tv_right);
        }
    }
}
