/*
 * Supplies the category screen with two pages of types, built from the boy and girl lists of a
 * TypeConvertInfo fetched by getType, and reports load state through loadStatus. Each page is a
 * CategoryItemVM bound to item_vp_category. A tap on a type arrives as a bus message on the
 * category_item token and opens CategoryDetailActivity with that type's name and id.
 */
package com.lanrerix.readapp.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.activity.CategoryDetailActivity;
import com.lanrerix.readapp.categorymodule.mode.TypeConvertInfo;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;
import com.lanrerix.readapp.categorymodule.vm.CategoryItemVM;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.RxUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CategoryVM extends BaseViewModel {

    public @NonNull ObservableList<CategoryItemVM> items = new ObservableArrayList<>();
    /**
     * Binds each CategoryItemVM to the layout's viewModel variable.
     */
    public @NonNull ItemBinding<CategoryItemVM> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_vp_category);
    /**
     * 0 means loaded, 1 means the request failed, 2 means no data came back.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public CategoryVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(CategoryVM.this, "category_item", TypeInfo.class, new BindingConsumer<TypeInfo>() {
            @Override
            public void call(TypeInfo typeInfo) {
                // The type name and id are passed under the keys name and id.
                Bundle bundle = new Bundle();
                bundle.putString("name", typeInfo.getType_name());
                bundle.putInt("id", typeInfo.getType_id());
                startActivity(CategoryDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Clears first so a repeat load replaces the pages instead of appending. It always adds
     * exactly two pages: index 0 from getBoy and index 1 from getGirl. A null list becomes an
     * empty page rather than being skipped, so the page count never changes.
     */
    public void addPage(TypeConvertInfo convertInfo) {
        items.clear();
        for (int i = 1; i <= 2; i++) {
            CategoryItemVM categoryItemVM;
            if(i == 1){
                categoryItemVM = new CategoryItemVM(this,convertInfo.getBoy() ==null?new ArrayList<>():convertInfo.getBoy());
            }else {
                categoryItemVM = new CategoryItemVM(this,convertInfo.getGirl() ==null?new ArrayList<>():convertInfo.getGirl());
            }
            items.add(categoryItemVM);
        }
    }

    public void getType(){
        IdeaApi.getApiService().getType().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<TypeConvertInfo>>(){
                    @Override
                    public void onSuccess(BasicResponse<TypeConvertInfo> response) {
                        // An empty response leaves items untouched, so pages from an earlier load
                        // stay visible with status 2.
                        if(response == null || response.getData() == null){
                            loadStatus.setValue(2);
                            //页面无内容
                        }else{
                            addPage(response.getData());
                            loadStatus.setValue(0);
                            //成功
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<TypeConvertInfo> response) {
                        // Base failure handling runs first, then the view is told the load failed.
                        super.onFail(response);
                        loadStatus.setValue(1);
                    }
                });
    }
}
