/*
 * Profile tab that fetches the user's nickname whenever it is resumed or unhidden, caches nickname
 * and id in BaseSharedPreferences, and routes taps to detail activities or a feedback popup.
 * Logout, user info and feedback each go to the server through OkGo; a successful logout clears
 * the stored credentials and posts a ChangeFragmentEvent. Each request that shows the loading
 * dialog hides it in both its success and error callbacks. Screen size is read once when listeners
 * are bound and later sizes the popup.
 */
package com.evdara.bbzf.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.FragmentUserBinding;
import com.evdara.bbzf.model.UserModel;
import com.evdara.bbzf.model.event.ChangeFragmentEvent;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.ui.user.activity.UserDataActivity;
import com.evdara.bbzf.ui.user.activity.UserHistoryActivity;
import com.example.smith.mytools.anim.TransAnimUtils;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.common.CommonUtils;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.popwindows.CustomPopWindow;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class UserFragment extends BaseFragment {

    private FragmentUserBinding binding;

    /**
     * Holds the most recently shown popup so a successful submitFeedback can dismiss it; each
     * opening replaces it.
     */
    private CustomPopWindow feedbackPopup;
    /**
     * Width and height from CommonUtils, filled in bindClickListeners before any popup can be
     * opened.
     */
    private int[] screenSize;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);

        bindClickListeners();

        return binding.getRoot();
    }

    private void bindClickListeners() {
        // Two activities, each given a type extra: the user-info row opens UserHistoryActivity
        // with 1 and the history row with 2, while the avatar opens UserDataActivity with 1 and
        // settings with 2.
        binding.btnLogout.setOnClickListener(v -> onLogoutClicked(v));
        binding.historyMytask.setOnClickListener(v -> onHistoryClicked(v));
        binding.userinfoLayout.setOnClickListener(v -> onUserDataClicked(v));
        binding.userAvatar.setOnClickListener(v -> onAvatarClicked(v));
        binding.settingsUser.setOnClickListener(v -> onSettingsClicked(v));
        binding.helpFeedback.setOnClickListener(v -> onFeedbackClicked(v));

        screenSize = CommonUtils.getScreenWidthAndHeight(getContext());
    }

    private void onLogoutClicked(View v) {
        logout();
    }

    private void onHistoryClicked(View v) {
        openUserHistory(2, v);
    }

    private void onUserDataClicked(View v) {
        openUserHistory(1, v);
    }

    private void onAvatarClicked(View v) {
        openUserData(1, v);
    }

    private void onSettingsClicked(View v) {
        openUserData(2, v);
    }

    private void onFeedbackClicked(View v) {
        showFeedbackPopup();
    }

    /**
     * Starts true and mirrors onHiddenChanged, so resuming the host while this fragment is hidden
     * skips the network load.
     */
    private boolean isVisibleToUser = true;

    @Override
    public void onResume() {
        super.onResume();

        if (isVisibleToUser) {
            loadUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the tab again reloads the nickname; hiding only records the flag.
        isVisibleToUser = !hidden;
        if (isVisibleToUser) {
            loadUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openUserData(int type, View view) {
        Intent intent = new Intent(getActivity(), UserDataActivity.class);
        intent.putExtra("type", type);
        TransAnimUtils.transAnmi(getActivity(), intent, view);
    }

    private void openUserHistory(int type, View view) {
        Intent intent = new Intent(getContext(), UserHistoryActivity.class);
        intent.putExtra("type", type);
        TransAnimUtils.transAnmi(getActivity(), intent, view);
    }

    private void logout() {
        OkGo.<LazyResponse<Void>>post(ApiUrls.logoutUrl)
                .execute(new ResponseCallback<LazyResponse<Void>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Stored values are cleared only after the server confirms; on error they
                        // stay and the exception message is toasted.
                        BaseSharedPreferences.getInstance().setString("USECOUNT", "");
                        BaseSharedPreferences.getInstance().setString("PASWORD", "");
                        BaseSharedPreferences.getInstance().setBoolean("ISLOGIN", false);

                        // Posts the same event type as a successful login, leaving the screen
                        // change to its subscribers; this fragment changes none of its own views.
                        EventBus.getDefault().post(new ChangeFragmentEvent());
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);

                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    private void loadUserInfo() {
        LoadingDialogUtils.Instance().showDialog(getContext(), "加载中...");

        OkGo.<LazyResponse<UserModel>>get(ApiUrls.userInfoUrl)
                .execute(new ResponseCallback<LazyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserModel>> response) {
                        // The nickname goes to the label and under USERNAME, the id under UID;
                        // other UserModel fields are not read.
                        binding.userNumb.setText(response.body().getData().getNickName());
                        BaseSharedPreferences.getInstance().setString("USERNAME", response.body().getData().getNickName());
                        BaseSharedPreferences.getInstance().setString("UID", response.body().getData().getId());
                        LoadingDialogUtils.Instance().hideDialog();
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserModel>> response) {
                        super.onError(response);

                        ToastUtils.showToast(response.getException().getMessage());

                        LoadingDialogUtils.Instance().hideDialog();
                    }
                });
    }
    //反馈界面
    public void showFeedbackPopup() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_feedback, null);
        EditText feedbackEdittv = contentView.findViewById(R.id.edt_feedback);
        Button feedbackBtn = contentView.findViewById(R.id.btn_feedback);
        // Three quarters of each screen dimension with division first: a 1080 by 1920 screen gives
        // 810 by 1440, and 1081 wide still gives 810. The background dims while it shows.
        feedbackPopup = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(screenSize[0] / 4 * 3, screenSize[1] / 4 * 3)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // The send key and the button apply the same empty check; the listener consumes the send
        // action even when the text is empty and returns false for other actions.
        feedbackEdittv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(feedbackEdittv.getText())) {
                    ToastUtils.showToast("您还没有输入呦～");
                } else {
                    submitFeedback(feedbackEdittv.getText().toString());
                }

                return true;
            }
            return false;
        });

        feedbackBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(feedbackEdittv.getText())) {
                ToastUtils.showToast("您还没有输入呦～");
            } else {
                submitFeedback(feedbackEdittv.getText().toString());
            }
        });


    }

    private void submitFeedback(String content) {
        LoadingDialogUtils.Instance().showDialog(getContext(), "提交中。。。");

        // Sends the text as the content parameter; on success the popup is dismissed, on error it
        // stays open with its text so the user can retry.
        OkGo.<LazyResponse<Void>>post(ApiUrls.feedbackAddUrl)
                .params("content", content)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        LoadingDialogUtils.Instance().hideDialog();
                        ToastUtils.showToast("提交成功...");
                        feedbackPopup.dissmiss();
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);

                        ToastUtils.showToast(response.getException().getMessage());
                        LoadingDialogUtils.Instance().hideDialog();
                    }
                });
    }

}
