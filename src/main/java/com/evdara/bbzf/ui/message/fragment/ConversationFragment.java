/*
 * Lists the conversations from TIMManager and opens ChatActivity for the tapped one. Every refresh
 * reloads the whole list, updates the empty-state tip and passes the summed unread count to
 * HomeActivity. Refresh runs on resume, when the fragment is shown again and when any new message
 * arrives. The message listener lives from onCreateView to onDestroyView.
 */
package com.evdara.bbzf.ui.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdara.bbzf.HomeActivity;
import com.evdara.bbzf.R;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.evdara.bbzf.ui.message.adapter.ConversationAdapter;
import com.example.smith.mytools.base.BaseFragment;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * The logged-in user's conversations, newest first; a tap opens the chat. Reloads when shown and
 * when a message arrives, and hands the total unread count to HomeActivity's badge.
 */
public class ConversationFragment extends BaseFragment implements TIMMessageListener {
    private ConversationAdapter adapter;
    private TextView tipsView;
    /**
     * The list from the last refresh; openChat indexes into it, so positions match what the
     * adapter shows.
     */
    private List<TIMConversation> conversations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        tipsView = view.findViewById(R.id.tv_tips);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationAdapter(getContext());
        adapter.setOnItemClickListener(position -> openChat(position));
        recyclerView.setAdapter(adapter);
        // Registered once per created view and removed in onDestroyView.
        TIMManager.getInstance().addMessageListener(this);
        return view;
    }

    private void refresh() {
        // Each refresh fetches a new list and gives it to the adapter.
        conversations = TIMManager.getInstance().getConversationList();
        adapter.setConversations(conversations);
        // The tip shows only when there are no conversations.
        tipsView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        // The total goes to the host's badge, so the host must be HomeActivity or the cast fails;
        // for example, counts 2, 0 and 3 give 5.
        long unread = 0;
        for (TIMConversation conversation : conversations) {
            unread += conversation.getUnreadMessageNum();
        }
        ((HomeActivity) getActivity()).setUnreadCount(unread);
    }

    private void openChat(int position) {
        TIMConversation conversation = conversations.get(position);
        // Uses the variant without the new-task flag, since the fragment's context is its
        // activity; null text opens the chat with an empty input.
        ChatActivity.start(getContext(), conversation.getPeer(), conversation.getType(),
                TIMFriendshipManager.getInstance().getNickname(conversation.getPeer()), null);
    }

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        // A new message in any conversation reloads the list and the badge.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from ChatActivity, which marks messages read, shows the lowered unread counts.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment by transaction does not trigger onResume, so the list is
        // refreshed here as well.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TIMManager.getInstance().removeMessageListener(this);
    }
}
