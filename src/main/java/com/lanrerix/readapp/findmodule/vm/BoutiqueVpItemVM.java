/*
 * Backs one banner page in the boutique pager; BoutiqueVM.addPage creates it with the parent view
 * model and one BannerBean. Its bound imgClick posts that bean through Messenger under
 * "boutique_banner", where BoutiqueVM.registerRxBus routes it by banner type to a book, a web page
 * or a named activity.
 */
package com.lanrerix.readapp.findmodule.vm;

import android.support.annotation.NonNull;

import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

//精品ViewPager 的子项ViewModel
public class BoutiqueVpItemVM extends ItemViewModel {
    public BoutiqueInfo.BannerBean bannerBean;
    public BoutiqueVpItemVM(@NonNull BaseViewModel viewModel, BoutiqueInfo.BannerBean bannerBean) {
        super(viewModel);
        this.bannerBean = bannerBean;
    }
    public BindingCommand imgClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().send(bannerBean,"boutique_banner");
        }
    });
}
