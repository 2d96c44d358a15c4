/*
 * Shows an update prompt from a data-bound layout inflated in the constructor, with a message text
 * and a single update button. Callers set the message, the button text and its click handler after
 * construction. The handler is attached unwrapped, so clicking the button does not dismiss the
 * dialog by itself.
 */
package com.lanrerix.readapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.LayoutUpdateAppBinding;

public class UpdateDialog extends Dialog {
    LayoutUpdateAppBinding binding;

    public UpdateDialog(@NonNull Context context) {
        this(context,R.style.bottom_dialog);
    }

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Inflating and binding here lets the setters work before show().
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_update_app,null));
        super.setContentView(binding.getRoot());
    }

    public void setMessage(String message){
        binding.updateContentTv.setText(message);
    }

    public void setUpdateClick(View.OnClickListener listener){
        binding.updateBtn.setOnClickListener(listener);
    }

    public void setUpdateText(String text){
        binding.updateBtn.setText(text);
    }

    /**
     * Returns the Button view itself rather than its text, so callers can change any of the
     * button's properties.
     */
    public Button getUpdateText(){ return binding.updateBtn; }
}
