/*
 * Binds the editor-recommended books at the top of the boys' or girls' channel: cover, title, a
 * heat level in a font loaded from assets, and a background chosen by channel type. After layout,
 * a posted task measures the description one character at a time with getCharWidth. From the first
 * character that leaves no room for three dots, the rest of the text moves into a second view.
 * getCharWidth reuses the first view to measure, so that view's text is restored afterwards, and
 * test then logs the width three ways.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * @Desc 男生/女生频道 顶部主编推荐
 */
public class BoyAndGirlTopAdapter extends BaseQuickAdapter<FindBoyAndGirlInfo.ZhubiantuijianBean, BaseViewHolder> {
    private String space;
    /**
     * Only 0 selects the boys' background; any other value selects the girls' background.
     */
    private int type;//0男1女

    public BoyAndGirlTopAdapter(@Nullable List<FindBoyAndGirlInfo.ZhubiantuijianBean> data, int type) {
        super(R.layout.item_boy_and_girl_top, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, FindBoyAndGirlInfo.ZhubiantuijianBean item) {
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoyAndGirlTopImg), item.getImage());
        helper.setText(R.id.itemBoyAndGirlTopBookName, item.getTitle());
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.cardView), 0, 3, 0.6f);
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBoyAndGirlImgQmuil), 0, 3, 0.6f);
        if (type == 0) {
            helper.setBackgroundRes(R.id.itemBoyAndGirlTopHotCl, R.mipmap.hot_background_for_boy);
        } else {
            helper.setBackgroundRes(R.id.itemBoyAndGirlTopHotCl, R.mipmap.hot_background_for_girls);
        }
        ((TextView) helper.getView(R.id.itemBoyAndGirlTopHotNum)).setTypeface(Typeface.createFromAsset(UiUtils.getContext().getAssets(), "bahnschrift.ttf"));
        ((TextView) helper.getView(R.id.itemBoyAndGirlTopHotNum)).setText(String.valueOf(item.getLevel()) + "°");

        TextView tv = (TextView) helper.getView(R.id.itemBoyAndGirlTopBookContent);
        tv.setText(item.getDescription());
        // Posting defers the split until the view has been laid out, so getMeasuredWidth gives the
        // real line width and not a value from before layout.
        tv.post(new Runnable() {
            @Override
            public void run() {
                //在TextView的post中获取View的宽度
                float width = tv.getMeasuredWidth();
                // This call replaces tv's text with a single dot, which is why width is read first
                // and the description is set again after the loop.
                float dotWidth = getCharWidth(tv, '.');
                KLog.i("TextView width " + width);
                //接下来用逐字符测量, 然后累加计算本汉字位置, 如果超过width, 说明该字不能显示, 加到下一行本
                // A recycled row may still show the previous book's tail there, so it starts empty.
                helper.setText(R.id.itemBoyAndGirlTopBookContentAdd, "");
                int sum = 0;
                for (int i = 0; i < item.getDescription().length(); i++) {
                    char c = item.getDescription().charAt(i);
                    float cw = getCharWidth(tv, c);
                    // sum is an int, so each float width is truncated as it is added, and the
                    // check below compares these truncated totals.
                    sum += cw;
                    KLog.i("#" + i + ": " + c + ", width=" + cw + ", sum=" + sum);
                    // Room for three dots is kept. With width 300 and a dot width of 5, the cut
                    // falls at the first character where sum reaches 285. If nothing reaches it,
                    // the second view stays empty.
                    if ((sum + (dotWidth * 3)) >= width) {
                        KLog.i("TextView shows #" + i + " char: " + item.getDescription().substring(0, i));
                        //截取剩余的字符串设置到下一行的textview
                        helper.setText(R.id.itemBoyAndGirlTopBookContentAdd, item.getDescription().substring(i, item.getDescription().length()));
                        break;
                    }
                }
                // Puts back the description that the getCharWidth calls replaced with single
                // characters.
                tv.setText(item.getDescription());
                test(tv, item.getDescription());
            }
        });


    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = UiUtils.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }


    //计算每个字符的宽度
    public float getCharWidth(TextView tv, char ch) {
        float width = 0;
        tv.setText(String.valueOf(ch));
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tv.measure(w, h);
        width = tv.getMeasuredWidth();
        return width;
    }

    /**
     * Logs the text's width as measured by the view, by a new 15sp TextPaint, and by the view's
     * own paint; it changes nothing on screen.
     */
    public void test(TextView tv, String text) {
        //具体的测量方式如下：
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tv.measure(w, h);
        int measuredWidth = tv.getMeasuredWidth();

        TextPaint tp1 = new TextPaint();
        //将传入的字体大小设置成sp
        tp1.setTextSize(15 * UiUtils.getResources().getDisplayMetrics().scaledDensity);
        float measureText = tp1.measureText(text);


        TextPaint tp2 = tv.getPaint();
        float measureText1 = tp2.measureText(text);

        KLog.e("测试字符串:" + text);
        KLog.e("getMeasuredWidth:" + measuredWidth);
        KLog.e("newPaint measureText:" + measureText);
        KLog.e("textView getPaint measureText:" + measureText1);

    }

}
