/*
 * Bottom settings panel of the reader. onCreate sets the window, finds the views, fills them from
 * ReadSettingManager and only then attaches the listeners. That order keeps the initial setChecked
 * calls from firing the listeners and writing the same values straight back. Text size and page
 * style changes go through the PageLoader, which stores them and redraws. Volume-key paging is
 * written straight to ReadSettingManager. onStart recolours the panel for day or night each time
 * it is shown.
 */
package com.lanrerix.readapp.readmodul.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.readmodul.local.ReadSettingManager;
import com.lanrerix.readapp.readmodul.widget.page.PageLoader;

/**
 * <pre>
 *     desc   : 阅读设置: text size, page background and volume-key paging
 * </pre>
 * Shown at the bottom of the reader. Text size and background go through the PageLoader, which
 * stores them and paginates again; volume-key paging is stored for the reader's key handling.
 */
public class ReadSettingDialog extends Dialog {
    /**
     * Inclusive bounds: the minus and plus buttons stop at these values.
     */
    private static final int MIN_TEXT_SIZE = 12;
    private static final int MAX_TEXT_SIZE = 40;

    /**
     * The reader's loader. The dialog only forwards changes to it and never closes it.
     */
    private PageLoader mPageLoader;

    private LinearLayout mLlRoot;
    private TextView mTvFontLabel;
    private TextView mTvFontMinus;
    private TextView mTvFont;
    private TextView mTvFontPlus;
    private TextView mTvStyleLabel;
    private RadioGroup mRgPageStyle;
    private CheckBox mCbVolume;

    /**
     * The size in sp shown in mTvFont. The buttons step from this copy, and setTextSize keeps it
     * in step with the label and the loader.
     */
    private int mTextSize;

    public ReadSettingDialog(Activity activity, PageLoader pageLoader) {
        super(activity, R.style.read_setting_dialog);
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        setUpWindow();
        initView();
        initWidget();
        initClick();
    }

    /**
     * Makes the panel span the full screen width and sit at the bottom edge, only as tall as its
     * content.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initView() {
        mLlRoot = findViewById(R.id.readSettingLl);
        mTvFontLabel = findViewById(R.id.readSettingTvFontLabel);
        mTvFontMinus = findViewById(R.id.readSettingTvFontMinus);
        mTvFont = findViewById(R.id.readSettingTvFont);
        mTvFontPlus = findViewById(R.id.readSettingTvFontPlus);
        mTvStyleLabel = findViewById(R.id.readSettingTvStyleLabel);
        mRgPageStyle = findViewById(R.id.readSettingRgPageStyle);
        mCbVolume = findViewById(R.id.readSettingCbVolume);
    }

    private void initWidget() {
        ReadSettingManager settingManager = ReadSettingManager.getInstance();
        mTextSize = settingManager.getTextSize();
        mTvFont.setText(String.valueOf(mTextSize));
        // the buttons are in the order of the page styles
        int style = settingManager.getPageStyle();
        // A stored style at or beyond the button count leaves no button checked instead of
        // throwing. The cast expects every child of the group to be a RadioButton.
        if (style >= 0 && style < mRgPageStyle.getChildCount()) {
            ((RadioButton) mRgPageStyle.getChildAt(style)).setChecked(true);
        }
        mCbVolume.setChecked(settingManager.isVolumeTurnPage());
    }

    private void initClick() {
        mTvFontMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 12 the click does nothing. From 13 it goes to 12, and a further click returns
                // here.
                if (mTextSize <= MIN_TEXT_SIZE) return;
                setTextSize(mTextSize - 1);
            }
        });

        mTvFontPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise at 40: from 39 one click reaches 40 and the next is ignored.
                if (mTextSize >= MAX_TEXT_SIZE) return;
                setTextSize(mTextSize + 1);
            }
        });

        mRgPageStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id, so the style is the checked button's index among the
                // group's children. If that view is not a direct child, indexOfChild gives -1 and
                // nothing is changed.
                int style = group.indexOfChild(group.findViewById(checkedId));
                if (style >= 0) {
                    mPageLoader.setPageStyle(style);
                }
            }
        });

        mCbVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only stored here; the reader's key handling reads it back.
                ReadSettingManager.getInstance().setVolumeTurnPage(isChecked);
            }
        });
    }

    /**
     * Only called with values within 12 to 40. For example, 18 plus one click gives 19, which
     * updates the label and makes PageLoader store it and paginate again at the text being read.
     */
    private void setTextSize(int textSize) {
        mTextSize = textSize;
        mTvFont.setText(String.valueOf(mTextSize));
        mPageLoader.setTextSize(mTextSize);
    }

    /**
     * The panel takes the night or day colours of the reader each time it shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Read on every show, because PageLoader.setNightMode may have changed it while the panel
        // was hidden.
        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        int bgColor = ContextCompat.getColor(getContext(),
                isNightMode ? R.color.nb_read_bg_night : R.color.white);
        int textColor = ContextCompat.getColor(getContext(),
                isNightMode ? R.color.nb_read_font_night_bottom : R.color.tv_666666);
        mLlRoot.setBackgroundColor(bgColor);
        // mCbVolume can take part because a CheckBox is a TextView.
        TextView[] textViews = {mTvFontLabel, mTvFontMinus, mTvFont, mTvFontPlus, mTvStyleLabel, mCbVolume};
        for (TextView textView : textViews) {
            textView.setTextColor(textColor);
        }
    }
}
