/*
 * Runs the account requests for the login, registration, SMS and password-reset screens and
 * reports the results to a LoginView. Each public method posts to one endpoint and, on success,
 * calls the matching view callback; an error becomes a toast with the exception message. Login has
 * two stages: the server login returns IM credentials, and imLogin signs in to Tencent IM with
 * them. Only after that is the user marked as logged in and the view told. detach clears the view,
 * so callbacks that arrive after the screen has gone skip it.
 */
package com.evdara.bbzf.ui.user.presenter;

import android.util.Log;

import com.evdara.bbzf.model.LoginIMBean;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.smith.tencentim.IMManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

public class LoginPresenter {
    private LoginView view;
    /**
     * These are the callbacks the hosting screen implements, and each fires when its request
     * succeeds.
     */
    public interface LoginView {
        void onLoginSuccess();
        void onRegisterSuccess();
        void onSmsSent();
        void onResetSuccess();
    }

    public LoginPresenter(LoginView view){
        this.view=view;
    }
    /**
     * The password is sent exactly as given, and the same string is cached under PASWORD.
     */
    public void login(final String phone, final String password){
        OkGo.<LazyResponse<LoginIMBean>>post(ApiUrls.loginUrl)
                .params("phone",phone)
                .params("password", password)
                .execute(new ResponseCallback<LazyResponse<LoginIMBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<LoginIMBean>> response) {
                        // Success here only means the server accepted the credentials. The flow
                        // continues in imLogin with the IM name and signature from the response.
                        imLogin(phone,response.body().getData());

                        // The password is cached as soon as the server login succeeds, while the
                        // IM login is still pending.
                        BaseSharedPreferences.getInstance().setString("PASWORD",password);
                    }

                    @Override
                    public void onError(Response<LazyResponse<LoginIMBean>> response) {
                        super.onError(response);
                        // The loading dialog is hidden here or at the end of imLogin, so every
                        // login outcome closes it; register, SMS and reset never touch it.
                        LoadingDialogUtils.Instance().hideDialog();
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }
    //用户登录 先获取接口 在获取IM信息 进行IM登录
      private void imLogin(String mobilePhone, final LoginIMBean imBean) {

        // This call is asynchronous. The login flags are written only in its success callback, so
        // a failed IM login leaves ISLOGIN unset by this code.
        IMManager.login(imBean.getUserImName(), imBean.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LoadingDialogUtils.Instance().hideDialog();
                ToastUtils.showToast("IM登录失败，code： " + code + "  message: " + desc);
                Log.e("imlogin", code + "==" + desc);
            }

            @Override
            public void onSuccess() {
                BaseSharedPreferences.getInstance().setBoolean("ISLOGIN", true);
                BaseSharedPreferences.getInstance().setString("USECOUNT", mobilePhone);
                LoadingDialogUtils.Instance().hideDialog();
                // The null check covers a screen that was detached while the requests were still
                // in flight.
                if (view != null) {
                    view.onLoginSuccess();
                }
                TIMFriendshipManager.ModifyUserProfileParam modify = new TIMFriendshipManager.ModifyUserProfileParam();
                // The IM nickname is the stored USERNAME, or the phone number itself when none is
                // stored.
                String name = BaseSharedPreferences.getInstance().getString("USERNAME");//人名
                if (name==null) {
                    name = mobilePhone;//手机号
                }
               modify.setNickname(name);
                // A failed profile update is only logged, because the login already counts as done
                // at this point.
                TIMFriendshipManager.getInstance().modifyProfile(modify, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("IMsaveMessage", "modify profile failed, code:" + code + ", des:" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("IMsaveMessage", "modify profile success");
                    }
                });
            }
        });
    }

    public void register(String phone, String smsCode, String password){
        OkGo.<LazyResponse<Void>>post(ApiUrls.registerUrl)
                .params("phone",phone)
                .params("password", password)
                .params("smsCode",smsCode)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        if (view != null) {
                            view.onRegisterSuccess();
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        ToastUtils.showToast( response.getException().getMessage());
                    }
                });

    }
    /**
     * messageType is sent unchanged as the "type" parameter.
     */
    public void sendSmsCode(String phone,int messageType){
        OkGo.<LazyResponse<Void>>post(ApiUrls.sendSmsUrl)
                .params("phone",phone)
                .params("type",messageType)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        if (view != null) {
                            view.onSmsSent();
                        }
                    }
                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        ToastUtils.showToast( response.getException().getMessage());
                    }
                });

    }
    public void resetPassword(String phone,String smsCode, String password){
        OkGo.<LazyResponse<Void>>post(ApiUrls.forgetPasswordUrl)
                .params("phone",phone)
                .params("password", password)
                .params("smsCode",smsCode)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        if (view != null) {
                            view.onResetSuccess();
                        }
                        // After a reset, the new password replaces the cached one in the same key
                        // that login writes.
                        BaseSharedPreferences.getInstance().setString("PASWORD",password);
                    }
                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        ToastUtils.showToast( response.getException().getMessage());
                    }
                });

    }
    /**
     * Call this when the screen goes away. Pending requests still finish, but they no longer reach
     * the view.
     */
    public void detach(){
        view=null;
    }
}
