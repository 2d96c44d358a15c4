/*
 * Receives one payment outcome: success with a WxInfo, failure or cancel with a message.
 */
package com.lanrerix.readapp.widget.wxmanager;

import com.lanrerix.readapp.widget.wxmanager.mode.WxInfo;

public interface WxPayListener {
    void  onSuccess(WxInfo wxInfo);
    void  onFail(String msg);
    void  onUserCancel(String msg);
}
