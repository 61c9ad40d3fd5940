/*
 * Shows a list of brokers, one item_broker row each with name, years of experience and avatar,
 * plus a dial button and a chat button. setBrokers replaces the list, saves the first broker's IM
 * name under the shared-preferences key SPECIALIM, and redraws. onBindViewHolder reads the list by
 * position and wires each row's buttons to callBroker or startChat with that position. A chat
 * opens only when the ISLOGIN preference is true, and its opening text includes the HOUSENAME
 * preference.
 */
package com.evdara.bbzf.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.glide.GlideHelper;
import com.evdara.bbzf.model.BrokerModel;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.toast.ToastUtils;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class BrokerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BrokerModel> brokers;
    private Context context;

    /**
     * The list is kept by reference. SPECIALIM is written only for a non-empty list, so passing
     * null or an empty list leaves the earlier stored value in place.
     */
    public void setBrokers(List<BrokerModel> brokers) {
        this.brokers = brokers;
        if(brokers!=null&&brokers.size()>0){
            BaseSharedPreferences.getInstance().setString("SPECIALIM",brokers.get(0).getUserImName());
        }
        notifyDataSetChanged();
    }

    public BrokerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_broker, viewGroup, false);
        return new BrokerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever returns BrokerViewHolder, so this check passes for every
        // holder this adapter creates.
        if (viewHolder instanceof BrokerViewHolder) {
            ((BrokerViewHolder) viewHolder).name.setText(brokers.get(i).getName());
            ((BrokerViewHolder) viewHolder).desc.setText("工作经验: " + brokers.get(i).getYear() + "年");
            GlideHelper.load(context, brokers.get(i).getCard(), ((BrokerViewHolder) viewHolder).avatar);

            ((BrokerViewHolder) viewHolder).phoneButton.setOnClickListener(view -> {
                callBroker(i,view);
            });

            ((BrokerViewHolder) viewHolder).chatButton.setOnClickListener(view -> {
                startChat(i,view);
            });

        }
    }

    private void callBroker(int i, View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Uri data = Uri.parse("tel:" + brokers.get(i).getSpecialPhone());
        Intent intent = new Intent(Intent.ACTION_DIAL, data);
        context.startActivity(intent);
    }

    private void startChat(int i, View view) {

        // When ISLOGIN is false only a toast appears and no chat starts. Otherwise the chat is
        // one-to-one (C2C), with the broker's IM name as the peer and the broker's name as the
        // title.
        if (BaseSharedPreferences.getInstance().getBoolean("ISLOGIN")) {
            String houseName = BaseSharedPreferences.getInstance().getString("HOUSENAME");
            ChatActivity.start(context, brokers.get(i).getUserImName(), TIMConversationType.C2C,
                    brokers.get(i).getName(), "当前客户正在咨询 : " + houseName);
        } else {
            ToastUtils.showToast("您还未登录,请先登录!");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind runs before setBrokers supplies data.
        return brokers == null ? 0 : brokers.size();
    }

    /**
     * Looks up the row's five views once per inflated row so that binds reuse them.
     */
    class BrokerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView name;
        private final TextView desc;
        private final TextView phoneButton;
        private final TextView chatButton;

        public BrokerViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc);
            phoneButton = itemView.findViewById(R.id.btn_phone);
            chatButton = itemView.findViewById(R.id.btn_chat);
        }
    }
}
