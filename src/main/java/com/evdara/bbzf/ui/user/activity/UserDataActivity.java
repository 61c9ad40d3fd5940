/*
 * Lets the user change either their password or their display name on one shared screen, chosen by
 * the intent's "type" extra. initView adapts the form to the mode. The confirm button checks the
 * input and stores it in the password or nickName field. submitChange then posts both fields and
 * the type to the update endpoint. When a password change succeeds, the new hash is also cached in
 * shared preferences before the screen closes.
 */
package com.evdara.bbzf.ui.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.evdara.bbzf.R;
import com.evdara.bbzf.databinding.LoginBaseBinding;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.util.Md5Utils;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils;
import com.example.smith.mytools.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UserDataActivity extends BaseActivity {
    /**
     * The mode comes from the intent: 2 switches the form to name entry, and 1 makes the confirm
     * and success handlers treat the input as a password.
     */
    private int type;
    private String password="";
    private String nickName="";
    private LoginBaseBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_data);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        type=getIntent().getIntExtra("type",0);
       initTransitions(binding.avatarView);
      // Name mode makes the first field plain text for the name and hides the second field, which
      // only serves to repeat a password.
      if ( type==2){//姓名
          binding.accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
          binding.accountEdit.setHint(getResources().getString(R.string.user_input_name));
          binding.passwordEdit.setVisibility(View.INVISIBLE);
          binding.hintText.setText(getResources().getString(R.string.user_change_resouse));
      }else {//密码
          binding.hintText.setText(getResources().getString(R.string.user_change_pasword));
      }
        binding.titleText.setOnClickListener(view -> onBackClick(view));
        binding.loginButton.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
    private void onConfirmClick(View view){
        // Password mode needs both fields filled and equal. For example, "abc" and "abd" stop with
        // a mismatch toast before any request is sent.
        if(type==1) {
            password=binding.accountEdit.getText().toString();
            String password2=binding.passwordEdit.getText().toString();
            if(TextUtils.isEmpty(password)||TextUtils.isEmpty(password2)){
                ToastUtils.showToast("请先按提示输入信息");
                return;
            }if (!password2.equals(password)){
                ToastUtils.showToast("两次输入的密码不一致");
                return;
            }
        }else {
            nickName=binding.accountEdit.getText().toString();
            if(TextUtils.isEmpty(nickName)){
                ToastUtils.showToast("请先按提示输入信息");
                return;
            }
        }
        submitChange();
    }
    /**
     * Both password and nickName are always sent. The one that was not edited keeps its field's
     * initial value, and type goes along with them.
     */
    private void submitChange(){
        LoadingDialogUtils.Instance().showDialog(this,"提交中。。。");
        // The password is sent as its MD5 hash, the same form that is cached locally on success.
        OkGo.<LazyResponse<Void>>post(ApiUrls.updateInfoUrl)
                .params("password", Md5Utils.md5(password))
                .params("type",type)
                .params("nickName",nickName)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        if(type==1) {
                            BaseSharedPreferences.getInstance().setString("PASWORD",Md5Utils.md5(password));
                        }
                        ToastUtils.showToast("修改成功");
                        LoadingDialogUtils.Instance().hideDialog();
                        onBackPressed();
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        // The loading dialog is hidden on both outcomes. On error the screen stays
                        // open so the user can try again.
                        ToastUtils.showToast(response.getException().getMessage());
                        LoadingDialogUtils.Instance().hideDialog();
                    }
                });
    }
}
