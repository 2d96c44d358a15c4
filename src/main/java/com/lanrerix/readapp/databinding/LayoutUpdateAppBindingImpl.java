/*
 * Concrete binding for layout_update_app with no variables and no observed fields. The public
 * constructor maps the root and the two id-tagged views into three slots and hands the views to
 * the base class. It then calls invalidateAll, which sets the single dirty bit and schedules a
 * rebind. hasPendingBindings stays true until executeBindings swaps the flags to zero, and that
 * run binds nothing.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerix.readapp.R;

/**
 * This binding for layout_update_app has no expressions. It only resolves the two views and the
 * root.
 */
public class LayoutUpdateAppBindingImpl extends LayoutUpdateAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the casts in the private constructor: slot 1 is cast to
        // TextView and slot 2 to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateContentTv, 1);
        sViewsWithIds.put(R.id.updateBtn, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, but invalidateAll in the constructor overwrites it with 0x1 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutUpdateAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root and 1 and 2 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutUpdateAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root, which
        // lets a later bind call find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; this only clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
