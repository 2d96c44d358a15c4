/*
 * Listens for payment results broadcast inside the app and hands each one to a WxPayListener. Each
 * constructor registers a receiver for the "lawuuser.wxcallback" action. The two that take order
 * ids also create and register their own SDK instance. The receiver reads the WxInfo extra and
 * picks a listener method from its error code. unregisterApp ends this lifetime by releasing the
 * SDK, the receiver, the listener and the context, so it belongs after the last expected result.
 */
package com.lanrerix.readapp.widget.wxmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lanrerix.readapp.widget.wxmanager.mode.WxInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class WxPayManager {
     Context context;
     WxCallBackReceiver mReceiver;
     List<String> orderId;
     WxPayListener wxPayListener;
    IWXAPI iwxapi;
    public WxPayManager(Context context,List<String> orderId,WxPayListener wxPayListener){
        this.context= (Context) new WeakReference(context).get();
        this.orderId =orderId;
        // The receiver is registered before the listener is assigned; onReceive checks for null,
        // so a result arriving in between is dropped rather than failing.
        registerWxCallBackReceiver();
        this.wxPayListener=wxPayListener;
     iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public WxPayManager(Context mContext, String orderId, WxPayListener wxPayListener) {
        this.context= (Context) new WeakReference(mContext).get();
        registerWxCallBackReceiver();
        this.wxPayListener=wxPayListener;
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Uses the given IWXAPI as is; unlike the other constructors it does not call registerApp on
     * it.
     */
    public WxPayManager(Context mContext, IWXAPI  iwxapi, WxPayListener wxPayListener) {
        this.context= (Context) new WeakReference(mContext).get();
        registerWxCallBackReceiver();
        this.wxPayListener=wxPayListener;
        this. iwxapi=iwxapi;
    }

    public void unregisterApp() {
        if (iwxapi!=null)
              iwxapi.unregisterApp();
        // The receiver is unregistered before context is set to null, because unregistering goes
        // through context.
        unregisterReceiver();
        wxPayListener=null;
        context=null;
    }

    private void registerWxCallBackReceiver(){
    mReceiver = new WxCallBackReceiver();
   IntentFilter filter = new IntentFilter("lawuuser.wxcallback");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33, RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, such as the
        // one WXEntryActivity sends with its package set.
        context.registerReceiver(mReceiver,filter,Context.RECEIVER_NOT_EXPORTED);
    } else {
        context.registerReceiver(mReceiver,filter);
    }
    }

    private void unregisterReceiver() {
    if(mReceiver!=null)
        context.unregisterReceiver(mReceiver);
    }


    private class WxCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据不同的结果操作UI 或Toast提示用户操作结果
            WxInfo wxInfo = (WxInfo) intent.getSerializableExtra("WXPAY");
            // An intent without the WXPAY extra is ignored.
            if(wxInfo==null){
                return;
            }
            // Codes map as 0 to success, -1 to failure and -2 to user cancel; any other code gets
            // no callback. Each branch checks the listener because unregisterApp sets it to null.
            if(wxInfo.getErrCode()==0){
             if(  wxPayListener!=null)
             wxPayListener.onSuccess(wxInfo);
            }else if(wxInfo.getErrCode()==-1){
                if(  wxPayListener!=null)
                wxPayListener.onFail("失败");
            }else if(wxInfo.getErrCode()==-2){
                if(  wxPayListener!=null)
                    wxPayListener.onUserCancel("用户取消");
            }
        }
    }

    private class Temp {
        private List<String> orderIds;
        private int totalAmount;

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
