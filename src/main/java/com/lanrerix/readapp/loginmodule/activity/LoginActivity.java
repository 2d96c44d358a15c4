/*
 * Runs the login screen, which offers QQ and WeChat sign-in and links to the user and privacy
 * agreements. initData creates the QQ Tencent instance and registers the WeChat API, then observes
 * LoginVM: qqLogin starts QQ authorization, weChatLogin sends a WeChat auth request, and
 * userInfoDialog delivers the account that comes back after binding. QQ results return through
 * onActivityResult into listener, which fetches the QQ profile and calls bindqq. WeChat results
 * arrive through WxPayManager, whose success code goes to bindwechatnew. A delivered account is
 * saved locally and broadcast app-wide before the screen closes.
 */
package com.lanrerix.readapp.loginmodule.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityLoginBinding;
import com.lanrerix.readapp.loginmodule.mode.TencentInfo;
import com.lanrerix.readapp.loginmodule.mode.TencentUserInfo;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.loginmodule.vm.LoginVM;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.dialog.TipDialog;
import com.lanrerix.readapp.widget.wxmanager.WxPayListener;
import com.lanrerix.readapp.widget.wxmanager.WxPayManager;
import com.lanrerix.readapp.widget.wxmanager.mode.WxInfo;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginVM> implements OAuthListener {

    /**
     * Created in initData on top of iwxapi and released in onDestroy.
     */
    WxPayManager wxPayManager;
    /**
     * Set by regToWx. It is used to check that WeChat is installed and to send the auth request,
     * and it is unregistered in onDestroy.
     */
    private IWXAPI iwxapi;
    Tencent mTencent;
    /**
     * Kept as a field so that the cancel button and onDestroy can both dismiss the dialog that is
     * currently open.
     */
    TipDialog tipDialog;

    @Override
    public void initData() {
        super.initData();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Has to run before WxPayManager is constructed below, because that constructor receives
        // iwxapi.
        regToWx();

        viewModel.qqLogin.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                doLogin();
            }
        });
        // onSuccess hands the WeChat authorization code to bindwechatnew. Failure and cancel do
        // nothing.
        wxPayManager = new WxPayManager(this, iwxapi, new WxPayListener() {
            @Override
            public void onSuccess(WxInfo info) {
                viewModel.bindwechatnew(info.getCode());
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onUserCancel(String msg) {
            }
        });

        // setSpan treats its end index as exclusive, so (4, 8) covers the four characters at
        // indices 4 to 7 of the login_user_protocol text and links them to the user agreement.
        // Indices 11 to 14 link to the privacy agreement. Each link opens WebActivity and passes
        // the host-based page address under the "url" key.
        SpannableString spanableInfo = new SpannableString(UiUtils.getString(R.string.login_user_protocol));
        spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", IdeaApi.getHost() + "client/Indexs/userprotocol.html");
                startActivity(WebActivity.class, bundle);
            }
        }), 4, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#35C6A0")), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginProtocolTv.setText(spanableInfo);
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects. Without it the
        // spans are drawn but cannot be clicked.
        binding.loginProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", IdeaApi.getHost() + "client/Indexs/PrivacyProtocol.html");
                startActivity(WebActivity.class, bundle);
            }
        }), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#35C6A0")), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginProtocolTv.setText(spanableInfo);
        binding.loginProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight stops a tapped link from flashing the default selection color.
        binding.loginProtocolTv.setHighlightColor(getResources().getColor(
                android.R.color.transparent));
        viewModel.weChatLogin.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The request is sent only if WeChat is installed; otherwise the user just sees a
                // toast asking them to install it. The request asks for the snsapi_userinfo scope
                // and carries the given state string.
                if (iwxapi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    iwxapi.sendReq(req);
                } else {
                    ToastUtils.normal("请先安装微信");
                }
            }
        });
        binding.LoginEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewModel.userInfoDialog.observe(this, new Observer<UserLoginInfo.UserInfoBean>() {
            @Override
            public void onChanged(@Nullable final UserLoginInfo.UserInfoBean userInfoBean) {
                // A null value is ignored. When is_exist is 1, the account is applied only after
                // the user confirms in a TipDialog. Otherwise it is applied at once and a toast
                // names the binding type. A reg_type other than 1, 2 or 3 leaves the dialog
                // message unset and shows no toast.
                if (userInfoBean != null) {
//                    is_exist (int)      是否存在
                    if (userInfoBean.getIs_exist() == 1) {
                        tipDialog = new TipDialog(LoginActivity.this);
                        switch (userInfoBean.getReg_type()) {
//                            reg_type (int)      注册方式
//                            1：微信登录
//                            2：qq登录
//                            3：手机号登录
                            case 1:
                                tipDialog.setMessage(UiUtils.getString(R.string.login_binding_wechat_tip));
                                break;
                            case 2:
                                tipDialog.setMessage(UiUtils.getString(R.string.login_binding_QQ_tip));
                                break;
                            case 3:
                                tipDialog.setMessage(UiUtils.getString(R.string.login_binding_mobile_tip));
                                break;
                        }
                        tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming stores the password under "p", the account under "a"
                                // and the whole bean as JSON under "userInfo". It then installs
                                // the bean in the Single holder and broadcasts the nickname and
                                // avatar on the alter_nike_name and alter_head_name tokens before
                                // closing the screen.
                                SPUtils.getInstance().put("p", userInfoBean.getPassword());
                                SPUtils.getInstance().put("a", userInfoBean.getAccount());
                                SPUtils.getInstance().put("userInfo", new Gson().toJson(userInfoBean));
                                Single.getInstance().setUserInfoBean(userInfoBean);
                                Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getNick_name(), "alter_nike_name");
                                Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getAvatar(), "alter_head_name");
                                ToastUtils.normal("更新成功");
                                finish();
                            }
                        });
                        tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        // The observer can fire while the activity is already closing, and a
                        // dialog shown then would attach a window to an activity that is going
                        // away.
                        if (!isFinishing()) {
                            tipDialog.show();
                        }
                    } else {
                        // Performs the same persistence and broadcasts as the confirm path, in a
                        // slightly different order, without asking the user.
                        SPUtils.getInstance().put("userInfo", new Gson().toJson(userInfoBean));
                        SPUtils.getInstance().put("p", userInfoBean.getPassword());
                        SPUtils.getInstance().put("a", userInfoBean.getAccount());
                        Single.getInstance().setUserInfoBean(userInfoBean);
                        Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getNick_name(), "alter_nike_name");
                        Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getAvatar(), "alter_head_name");
                        switch (userInfoBean.getReg_type()) {
                            case 1:
                                ToastUtils.normal(UiUtils.getString(R.string.login_binding_wechat));
                                break;
                            case 2:
                                ToastUtils.normal(UiUtils.getString(R.string.login_binding_qq));
                                break;
                            case 3:
                                ToastUtils.normal(UiUtils.getString(R.string.login_binding_mobile));
                                break;
                        }
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void regToWx() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the QQ login activity
        if (requestCode == 11101) {
            // Hands the QQ login result to listener. Its onComplete validates the response, and
            // its doComplete continues the login.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * Forwards span clicks to a View.OnClickListener. The empty updateDrawState skips
     * ClickableSpan's default styling, so the link has no underline or default link color; its
     * color comes from the separate ForegroundColorSpan.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing an open dialog here keeps its window from outliving the activity.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (iwxapi != null) {
            iwxapi.unregisterApp();
        }
        wxPayManager.unregisterApp();
    }

    private void doLogin() {
        // Requests the "all" scope. The outcome comes back through onActivityResult and is routed
        // to listener.
        mTencent.login(this, "all", listener);
    }

    /**
     * A field initializer, so it already exists when initData or onActivityResult use it. Only
     * doComplete is overridden; login errors and cancellation fall through to BaseUiListener's
     * empty handlers.
     */
    IUiListener listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            // Maps the login JSON onto TencentInfo. The open ID and token must be set on mTencent
            // before getQQToken so that the profile request is authorized. expires_in is
            // concatenated with "" because setAccessToken takes the expiry as a string.
            final TencentInfo mTencentInfo = new Gson().fromJson(values.toString(), TencentInfo.class);

            mTencent.setOpenId(mTencentInfo.getOpenid());
            mTencent.setAccessToken(mTencentInfo.getAccess_token(), mTencentInfo.getExpires_in() + "");
            UserInfo mUserInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
            mUserInfo.getUserInfo(new IUiListener() {

                @Override
                public void onComplete(Object response) {
                    // The profile response is converted the same way and sent, together with the
                    // open ID, to bindqq.
                    final TencentUserInfo userInfo = new Gson().fromJson(response.toString(), TencentUserInfo.class);
                    viewModel.bindqq(userInfo, mTencentInfo.getOpenid());
                }

                @Override
                public void onError(UiError e) {
                    ToastUtils.normal(e.errorMessage);
                }

                @Override
                public void onCancel() {
                }

            });
        }
    };

    /**
     * The three OAuthListener callbacks only log their event.
     */
    @Override
    public void onAuthGotQrcode(String s, byte[] bytes) {
        KLog.i("onAuthGotQrcode");

    }

    @Override
    public void onQrcodeScanned() {
        KLog.i("onQrcodeScanned");
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String s) {
        KLog.i("onAuthFinish");
    }

    /**
     * Base class for the QQ callbacks. onComplete rejects a null response or an empty JSON object
     * with a failure toast and passes anything else to doComplete. Error and cancel do nothing.
     */
    private class BaseUiListener implements IUiListener {
        private Context mContext;
        private String mScope;

        public BaseUiListener() {
        }

        public BaseUiListener(Context context, String scope) {
            mContext = context;
            mScope = scope;
        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.normal("登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.normal("登录失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }
}
