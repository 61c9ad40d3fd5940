/*
 * Shows one row per TIMConversation: the peer's nickname, the text and time of its last message,
 * and its unread count. setConversations replaces the list and redraws; until it is called the
 * list is null and there are no rows. Each row view carries its bound position as a tag, which the
 * adapter's single click handler reads back to call OnItemClickListener.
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
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row a conversation: the peer's name, the last message with its time and the unread count.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> implements View.OnClickListener {
    private Context context;
    private List<TIMConversation> conversations;
    private OnItemClickListener listener;
    /**
     * Month and day with 24-hour time; the year is left out.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<TIMConversation> conversations) {
        this.conversations = conversations;
        // Redraws every row, since the new list can differ in size and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
        // The adapter itself is the click listener for every row; the position comes from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ConversationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled view reports the position it currently
        // shows.
        holder.itemView.setTag(position);
        TIMConversation conversation = conversations.get(position);
        TIMMessage last = conversation.getLastMsg();
        holder.name.setText(TIMFriendshipManager.getInstance().getNickname(conversation.getPeer()));
        // The last message's element 0 is read as text.
        holder.message.setText(((TIMTextElem) last.getElement(0)).getText());
        // timestamp() is treated as seconds and multiplied into milliseconds for Date; for
        // example, 1500 becomes 1,500,000 ms.
        holder.time.setText(format.format(new Date(last.timestamp() * 1000)));
        long unread = conversation.getUnreadMessageNum();
        holder.unread.setText(String.valueOf(unread));
        // The count is hidden when it is zero.
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Null until setConversations is called, so the list has zero rows until then.
        return conversations == null ? 0 : conversations.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer set in onBindViewHolder; taps are ignored when no listener is
            // set.
            listener.onItemClick((Integer) v.getTag());
        }
    }

    class ConversationViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView message;
        private final TextView time;
        private final TextView unread;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            message = itemView.findViewById(R.id.tv_message);
            time = itemView.findViewById(R.id.tv_time);
            unread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
