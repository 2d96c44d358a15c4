/*
 * Relays the result of a WeChat SDK call back to the app. initData creates the SDK object and
 * hands it the launch intent, and onNewIntent does the same for later intents, so the SDK calls
 * onReq or onResp. onResp copies the auth response into a WxInfo, broadcasts it under the action
 * WxPayManager listens for, and closes the screen. bindwechatnew sends a login code with the
 * current user id to the server.
 */
package com.lanrerix.readapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityNullBinding;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.widget.wxmanager.mode.WxInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;

public class WXEntryActivity extends BaseActivity<ActivityNullBinding,BaseViewModel> implements
	IWXAPIEventHandler{

	private  IWXAPI api;

	@Override
	public void initData() {
		super.initData();
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest intent rather than the launching one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		KLog.i(""+baseReq.openId);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// The cast requires a SendAuth.Resp; any other response type throws ClassCastException
		// here.
		SendAuth.Resp resp= (SendAuth.Resp) baseResp;
		WxInfo wxInfo =new WxInfo();
		wxInfo.setCode(resp.code);
		wxInfo.setCountry(resp.country);
		wxInfo.setLang(resp.lang);
		wxInfo.setState(resp.state);
		wxInfo.setUrl(resp.url);
		wxInfo.setErrCode(baseResp.errCode);//0 支付成功，-1支付失败，-2用户取消支付
		Intent intent =new Intent("lawuuser.wxcallback");
		// Restricting the broadcast to this package lets it reach the non-exported receiver
		// registered on API 33 and above.
		intent.setPackage(getPackageName());
		intent.putExtra("WXPAY",wxInfo);
		sendBroadcast(intent);
		// Finishes once the single response has been forwarded.
		finish();

	}
	/**
	 * 绑定微信
	 * @param code
	 */
	public void bindwechatnew(String code) {

		Map<String, Object> map =new HashMap<>() ;
		map.put("userid", GetLoginData.getUserId());
		map.put("code", code);
		// bindToLifecycle ties the request to this activity's lifecycle; onSuccess does nothing
		// with the response.
		IdeaApi.getApiService().bindwechatnew(map)
				.compose(RxUtils.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>(true) {
					@Override
					public void onSuccess(BasicResponse<UserLoginInfo> response) {


					}
				});

	}


	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_null;
	}

	@Override
	public int initVariableId() {
		return BR.viewModel;
	}
}
