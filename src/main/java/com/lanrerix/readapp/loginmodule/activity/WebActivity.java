/*
 * Displays a web page whose address arrives in the "url" extra, under a title bar whose left
 * button closes the activity. The two agreement pages get fixed titles chosen in initData, while
 * any other page takes its title from chromeClient once the page reports one. initParam must store
 * url first, because both initData and chromeClient read it.
 */
package com.lanrerix.readapp.loginmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityWebBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class WebActivity extends BaseActivity<ActivityWebBinding, BaseViewModel> {

    private String url;

    @Override
    public void initParam() {
        super.initParam();
        url = getBundle().getString("url");
    }

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Pages other than the two protocols, such as banner pages, carry their own title.
            if (!url.contains("userprotocol") && !url.contains("PrivacyProtocol")) {
                binding.WebEtb.setTitle(title);
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        binding.WebEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For example, an address ending in client/Indexs/PrivacyProtocol.html fails the first
        // test and gets the privacy title here. chromeClient then ignores the title that page
        // reports.
        if (url.contains("userprotocol")) {
            binding.WebEtb.setTitle("用户协议");
        } else if (url.contains("PrivacyProtocol")) {
            binding.WebEtb.setTitle("隐私协议");
        }
        binding.Webview.setWebChromeClient(chromeClient);
        binding.Webview.loadUrl(url);
        binding.Webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
