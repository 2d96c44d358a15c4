/*
 * Wraps one TypeInfo list as a list item: it builds a CategoryHomeAdapter over that list and, when
 * a row is tapped, sends the tapped TypeInfo through the default Messenger under the
 * "category_item" token, where any receiver registered for that token can react.
 */
package com.lanrerix.readapp.categorymodule.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.categorymodule.adapter.CategoryHomeAdapter;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

public class CategoryItemVM extends ItemViewModel {


    public ObservableField<CategoryHomeAdapter> mCategoryHomeAdapter = new ObservableField<>();

    public List<TypeInfo> typeInfo;

    public CategoryItemVM(@NonNull BaseViewModel viewModel, List<TypeInfo> typeInfo) {
        super(viewModel);

        this.typeInfo = typeInfo;

        mCategoryHomeAdapter.set(new CategoryHomeAdapter(typeInfo));

        mCategoryHomeAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the adapter's current data, so it follows any later change
                // made to that data.
                Messenger.getDefault().send(mCategoryHomeAdapter.get().getData().get(position),"category_item");

            }
        });


    }
}
