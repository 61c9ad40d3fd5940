/*
 * Login, registration and password-reset screen that swaps between four layouts inside one
 * inflated view by toggling widget visibility. A chooser state shows two entry buttons, and the
 * forget-password link reuses the registration inputs for a reset. Clicks validate input, MD5-hash
 * passwords and hand off to LoginPresenter, which answers through the LoginView callbacks. After
 * an SMS code is sent, a Timer thread ticks once a second and posts to uiHandler, which alone
 * updates the code button; currentState decides which presenter call the shared buttons make and
 * where Back goes.
 */
package com.evdara.bbzf.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.LoginFormBinding;
import com.evdara.bbzf.model.event.ChangeFragmentEvent;
import com.evdara.bbzf.ui.user.presenter.LoginPresenter;
import com.evdara.bbzf.ui.user.activity.RegistAgreementActivity;
import com.evdara.bbzf.util.Md5Utils;
import com.example.smith.mytools.base.BaseFragment;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginPresenter.LoginView {

    private LoginFormBinding binding;
    /**
     * Screen states compared by setState, the show methods, onClick and the back-key listener;
     * currentState survives view recreation because onResume reapplies it.
     */
    private final int stateSms = 1, stateLogin = 2, stateRegist = 3, stateForgetPassword = 4;
    private int currentState = stateSms;
    private LoginPresenter loginPresenter;
    /**
     * Non-null only while a countdown runs; startCountdown ignores calls while it is set, so
     * cancelCountdown must null it before a new countdown can start.
     */
    private Timer countdownTimer;
    /**
     * Countdown end in epoch milliseconds, 0 meaning not started; the first tick sets it and
     * cancelCountdown resets it, so each run gets a fresh 60 seconds.
     */
    private long countdownEndTime = 0;
    /**
     * Written on the Timer thread and read by uiHandler on the main thread when it rebuilds the
     * button label.
     */
    private long countdownSeconds;
    /**
     * Message codes for uiHandler, not screen states: 0 shows the remaining seconds with the
     * button disabled, 1 restores the default label.
     */
    private final int stateNone = 0;
    private final int stateDefault = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        bindClickListeners();

        // Detached and dropped in onDestroyView, so a new presenter is made with each new view.
        loginPresenter = new LoginPresenter(this);

        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.bgLogin.setOnClickListener(this);
        binding.bgRegist.setOnClickListener(this);
        binding.btnGetRegistNumb.setOnClickListener(this);
        binding.tvUserConfig.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.btnRegist.setOnClickListener(this);
    }

    private void setState(int state) {
        switch (state) {
            case stateForgetPassword:
                showForgetPasswordState();
                break;
            case stateLogin:
                showLoginState();
                break;
            case stateRegist:
                showRegistState();
                break;
            case stateSms:
                showSmsState();
                break;

        }
    }

    /**
     * Reset form: reuses the registration inputs and SMS button with a submit label, and hides the
     * agreement link and code hint that only registration shows.
     */
    private void showForgetPasswordState() {
        currentState = stateForgetPassword;

        binding.bgLogin.setVisibility(View.GONE);
        binding.bgRegist.setVisibility(View.GONE);

        binding.viewLogin.setVisibility(View.GONE);
        binding.viewRegist.setVisibility(View.GONE);

        binding.etLoginphone.setVisibility(View.GONE);
        binding.etLoginpassaword.setVisibility(View.GONE);
        binding.tvForgetPassword.setVisibility(View.GONE);
        binding.btnLogin.setVisibility(View.GONE);

        binding.etRegistphone.setVisibility(View.VISIBLE);
        binding.etRegistpassword.setVisibility(View.VISIBLE);
        binding.etRegistpsswordag.setVisibility(View.VISIBLE);
        binding.etRegistCode.setVisibility(View.VISIBLE);
        binding.btnGetRegistNumb.setVisibility(View.VISIBLE);

        binding.btnRegist.setVisibility(View.VISIBLE);
        binding.btnRegist.setText(getResources().getString(R.string.submit));

        binding.tvUserConfig.setVisibility(View.GONE);
        binding.tvForgetCodeHint.setVisibility(View.GONE);
    }


    private void showRegistState() {
        currentState = stateRegist;

        binding.bgLogin.setVisibility(View.GONE);
        binding.bgRegist.setVisibility(View.GONE);

        binding.viewLogin.setVisibility(View.GONE);
        binding.viewRegist.setVisibility(View.GONE);

        binding.etLoginphone.setVisibility(View.GONE);
        binding.etLoginpassaword.setVisibility(View.GONE);
        binding.tvForgetPassword.setVisibility(View.GONE);
        binding.btnLogin.setVisibility(View.GONE);

        binding.etRegistphone.setVisibility(View.VISIBLE);
        binding.etRegistpassword.setVisibility(View.VISIBLE);
        binding.etRegistpsswordag.setVisibility(View.VISIBLE);
        binding.etRegistCode.setVisibility(View.VISIBLE);
        binding.btnGetRegistNumb.setVisibility(View.VISIBLE);

        binding.btnRegist.setVisibility(View.VISIBLE);
        binding.btnRegist.setText(getResources().getString(R.string.regist));

        binding.tvUserConfig.setVisibility(View.VISIBLE);
        binding.tvForgetCodeHint.setVisibility(View.VISIBLE);
    }


    private void showLoginState() {
        currentState = stateLogin;

        binding.bgLogin.setVisibility(View.GONE);
        binding.bgRegist.setVisibility(View.GONE);

        binding.viewLogin.setVisibility(View.GONE);
        binding.viewRegist.setVisibility(View.GONE);

        binding.etLoginphone.setVisibility(View.VISIBLE);
        binding.etLoginpassaword.setVisibility(View.VISIBLE);
        binding.tvForgetPassword.setVisibility(View.VISIBLE);
        binding.btnLogin.setVisibility(View.VISIBLE);

        binding.etRegistphone.setVisibility(View.GONE);
        binding.etRegistpassword.setVisibility(View.GONE);
        binding.etRegistpsswordag.setVisibility(View.GONE);
        binding.etRegistCode.setVisibility(View.GONE);
        binding.btnGetRegistNumb.setVisibility(View.GONE);

        binding.btnRegist.setVisibility(View.GONE);
        binding.tvUserConfig.setVisibility(View.GONE);
        binding.tvForgetCodeHint.setVisibility(View.GONE);
    }

    /**
     * Chooser state. It also resets the code button and stops any running countdown, so leaving
     * the register or reset form clears a pending cooldown.
     */
    private void showSmsState() {
        currentState = stateSms;

        binding.bgLogin.setVisibility(View.VISIBLE);
        binding.bgRegist.setVisibility(View.VISIBLE);

        binding.viewLogin.setVisibility(View.VISIBLE);
        binding.viewRegist.setVisibility(View.VISIBLE);

        binding.etLoginphone.setVisibility(View.GONE);
        binding.etLoginpassaword.setVisibility(View.GONE);
        binding.tvForgetPassword.setVisibility(View.GONE);
        binding.btnLogin.setVisibility(View.GONE);

        binding.etRegistphone.setVisibility(View.GONE);
        binding.etRegistpassword.setVisibility(View.GONE);
        binding.etRegistpsswordag.setVisibility(View.GONE);
        binding.etRegistCode.setVisibility(View.GONE);
        binding.btnGetRegistNumb.setVisibility(View.GONE);

        binding.btnRegist.setVisibility(View.GONE);
        binding.tvUserConfig.setVisibility(View.GONE);
        binding.tvForgetCodeHint.setVisibility(View.GONE);

        binding.btnGetRegistNumb.setText(getResources().getString(R.string.user_regist_getphone));
        binding.btnGetRegistNumb.setEnabled(true);

        cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A freshly inflated binding starts from layout defaults, so the stored state is reapplied
        // to it.
        setState(currentState);

        registerBackKeyListener();
    }

    /**
     * The root view must be focusable and focused to get key events. Back on key-up returns any
     * form to the chooser and is consumed; in the chooser it returns false so the host handles
     * Back.
     */
    private void registerBackKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                    && currentState != stateSms) {
                showSmsState();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        loginPresenter.detach();
        loginPresenter = null;

        // Cancelling the timer and then removing queued uiHandler messages keeps countdown ticks
        // from touching the binding after the view is gone.
        cancelCountdown();

        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Synchronized because the main thread (showSmsState, onDestroyView) and the Timer thread (the
     * expiry branch) both call it.
     */
    private synchronized void cancelCountdown() {
        countdownEndTime = 0;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bg_login:
                showLoginState();
                break;
            case R.id.bg_regist:
                showRegistState();
                break;
            case R.id.btn_get_regist_numb: {
                String account = binding.etRegistphone.getText().toString();
                // The number must be exactly 11 characters; otherwise a toast asks for a correct
                // phone number and nothing is sent.
                if (TextUtils.isEmpty(account) || account.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                // One button serves both forms: reset sends type 2, registration type 1, any other
                // state sends nothing. The countdown starts only when the presenter calls
                // onSmsSent.
                if (currentState == stateForgetPassword) {
                    loginPresenter.sendSmsCode(account, 2);
                } else if (currentState == stateRegist) {
                    loginPresenter.sendSmsCode(account, 1);
                }
            }
            break;
            case R.id.btn_login: {

                String account = binding.etLoginphone.getText().toString();
                String password = binding.etLoginpassaword.getText().toString();
                // Emptiness is checked before length, so a blank phone gets the
                // account-or-password toast rather than the phone-number one.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入账号或密码");
                    return;
                }

                if (account.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                LoadingDialogUtils.Instance().showDialog(getContext());
                // Only the MD5 digest of the password reaches the presenter, as in registration
                // and reset.
                loginPresenter.login(account, Md5Utils.md5(password));
                break;
            }
            case R.id.btn_regist: {
                String account = binding.etRegistphone.getText().toString();
                String password = binding.etRegistpassword.getText().toString();
                String password_ag = binding.etRegistpsswordag.getText().toString();
                String smsCode = binding.etRegistCode.getText().toString();

                // All four fields must be non-empty and the passwords must match exactly; "abc1"
                // and "abc1 " differ and are rejected.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(password_ag) || TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast("请按提示输入完整的信息");
                    return;
                }

                if (!password.equals(password_ag)) {
                    ToastUtils.showToast("两次输入的密码不一致 请重新确认");
                    return;
                }

                // This button is shared by the register and reset forms, so currentState picks the
                // call.
                if (currentState == stateForgetPassword) {
                    loginPresenter.resetPassword(account, smsCode, Md5Utils.md5(password));
                } else if (currentState == stateRegist) {
                    loginPresenter.register(account, smsCode, Md5Utils.md5(password));
                }
            }
            break;
            case R.id.tv_forget_password:
                showForgetPasswordState();
                break;
            case R.id.tv_user_config:
                startActivity(new Intent(getContext(), RegistAgreementActivity.class));
                break;

        }

    }

    @Override
    public void onLoginSuccess() {
        EventBus.getDefault().post(new ChangeFragmentEvent());
    }

    /**
     * Both success paths toast and move to the login form so the user can sign in.
     */
    @Override
    public void onRegisterSuccess() {
        ToastUtils.showToast("注册成功");
        showLoginState();
    }

    @Override
    public void onSmsSent() {
        startCountdown();
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.showToast("找回密码成功");
        showLoginState();
    }

    /**
     * Created with the fragment, so it runs on that thread's Looper and lets Timer ticks update
     * the button from there.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == stateNone) {
                binding.btnGetRegistNumb.setEnabled(false);
                binding.btnGetRegistNumb.setText(countdownSeconds + "秒");
            } else if (msg.what == stateDefault) {
                binding.btnGetRegistNumb.setText("获取验证码");
                binding.btnGetRegistNumb.setEnabled(true);
            }
        }
    };

    /**
     * Ticks immediately and then every 1000 ms; a call while a timer exists is ignored, so
     * repeated sends don't stack timers.
     */
    private void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    // The first tick anchors the end 60000 ms ahead, showing 60; a later tick with
                    // 59400 ms left shows 59 because the division truncates.
                    if (countdownEndTime == 0) {
                        countdownEndTime = now + 60 * 1000;
                    }

                    if (countdownEndTime != 0) {
                        if (countdownEndTime > now) {
                            long leftMS = countdownEndTime - now;
                            countdownSeconds = leftMS / 1000;
                            uiHandler.sendEmptyMessage(stateNone);
                        } else {
                            // Once the end has passed, the timer cancels itself, which also resets
                            // countdownEndTime, and then the button is restored.
                            cancelCountdown();
                            uiHandler.sendEmptyMessage(stateDefault);
                        }
                    }
                }
            }, 0, 1000);
        }
    }
}
