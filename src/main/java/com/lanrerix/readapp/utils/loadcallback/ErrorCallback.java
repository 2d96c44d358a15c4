/*
 * Supplies the layout_error layout as the error-state screen for LoadSir.
 */
package com.lanrerix.readapp.utils.loadcallback;

import com.lanrerix.readapp.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }

}
