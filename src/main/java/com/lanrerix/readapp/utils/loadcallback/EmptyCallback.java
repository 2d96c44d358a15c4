/*
 * Supplies the view_empty layout as the empty-state screen for LoadSir.
 */
package com.lanrerix.readapp.utils.loadcallback;

import com.lanrerix.readapp.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }
}
