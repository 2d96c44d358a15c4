/*
 * Serialisable holder for the fields of a WeChat authorisation response, so the whole object can
 * travel as one intent extra. Only code and errCode can be read back. Country, lang, state and url
 * have setters alone.
 */
package com.lanrerix.readapp.widget.wxmanager.mode;

import java.io.Serializable;

/**
 * WeChat authorisation result, passed from WXEntryActivity to WxPayManager as an intent extra.
 */
public class WxInfo implements Serializable {
    private String code;
    private String country;
    private String lang;
    private String state;
    private String url;
    /**
     * 0 success, -1 failure, -2 cancelled by the user.
     */
    private int errCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
