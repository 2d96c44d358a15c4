/*
 * Builds a confirm/cancel tip dialog from a data-bound layout that is inflated in the constructor,
 * so the message, button texts and click handlers can be set before show(). The confirm button
 * runs the caller's listener and then dismisses the dialog. The cancel listener is attached
 * unwrapped, so that button closes nothing unless the listener does. On creation, the window width
 * becomes three quarters of the display width.
 */
package com.lanrerix.readapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.DialogTipBinding;

public class TipDialog extends Dialog {
    DialogTipBinding tipBinding;

    public TipDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public TipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Binding in the constructor rather than in onCreate means the views already exist when
        // the setters below are called on a dialog that has not been shown yet.
        tipBinding = DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(R.layout.dialog_tip, null));
        super.setContentView(tipBinding.getRoot());
    }

    public void setMessage(String message) {
        tipBinding.DialogTitle.setText(message);
    }

    public void setConfirmText(String confirmText) {
        tipBinding.DialogAffirmRtv.setText(confirmText);
    }

    public void setOnConfirmClickListener(final View.OnClickListener listener) {
        tipBinding.DialogAffirmRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), and a null listener throws a
                // NullPointerException only when the button is clicked.
                listener.onClick(v);
                dismiss();
            }
        });
    }

    public void setCancelText(String cancelText) {
        tipBinding.DialogCancelRtv.setText(cancelText);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        // Unlike the confirm button, there is no dismiss() wrapper here.
        tipBinding.DialogCancelRtv.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams params = this.getWindow().getAttributes();  // 获取对话框当前的参数值

        //获取屏幕尺寸
        Point outSize = new Point();
        display.getSize(outSize);

        // The multiply happens before the integer divide, so a 1080-pixel display gives 810 and a
        // 1081-pixel one gives 3243/4 = 810.
        params.width = outSize.x * 3/4; //布局宽度占屏幕的3/4
        // Changes to params take effect only once passed back here.
        getWindow().setAttributes(params);
    }

}
