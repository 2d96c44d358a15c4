/*
 * Shows the about screen: the installed version name and a protocol line in which two character
 * ranges become colored, tappable links. Each link opens the in-app web screen, passing a page URL
 * built from the API host under the "url" key. The title bar's left button closes the screen. Link
 * color comes from a separate foreground span, because the custom clickable span draws no link
 * styling of its own.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityAboutBinding;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.UiUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();

        binding.easyTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            // Flag 0 requests no extra package details; only versionName is read, and the label
            // becomes "V " followed by it.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.AboutVersion.setText("V " + pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SpannableString mSpannableString = new SpannableString(UiUtils.getString(R.string.about_protocol));

        // Characters 5 to 8 become the first link, since the end index 9 is exclusive.
        mSpannableString.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("url", IdeaApi.getHost() + "client/Indexs/userprotocol.html");
                startActivity(WebActivity.class, bundle);
            }
        }), 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Coloring needs its own span because Clickable skips ClickableSpan's default link color
        // and underline.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#35C6A0")), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.AboutProtocol.setText(mSpannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // draw but do nothing. The transparent highlight keeps a tap from leaving a colored box
        // behind.
        binding.AboutProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.AboutProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        //隐私政策跳转
        Clickable mPrivateClickableSpan = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", IdeaApi.getHost() + "client/Indexs/PrivacyProtocol.html");
                startActivity(WebActivity.class, bundle);
            }
        });
        // The second link covers characters 10 to 13, so the string resource must be at least 14
        // characters long or setSpan throws IndexOutOfBoundsException.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#35C6A0")), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(mPrivateClickableSpan, 10, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The text is set again so the view shows the string with both link spans.
        binding.AboutProtocol.setText(mSpannableString);
        binding.AboutProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Adapts a plain click listener to ClickableSpan. The empty updateDrawState leaves the paint
     * untouched, so no underline or link color is applied.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

}
