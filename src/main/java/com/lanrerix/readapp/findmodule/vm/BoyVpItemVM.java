/*
 * Backs one banner page of a pager by holding a single BannerBean. Its parent view model goes to
 * ItemViewModel. The bound imgClick command posts the bean through Messenger under "boy_banner",
 * so the screen that opens is chosen by whichever receiver registers that token.
 */
package com.lanrerix.readapp.findmodule.vm;

import android.support.annotation.NonNull;

import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

//男生ViewPager 的子项ViewModel
public class BoyVpItemVM extends ItemViewModel {
    public BoutiqueInfo.BannerBean bannerBean;
    public BoyVpItemVM(@NonNull BaseViewModel viewModel, BoutiqueInfo.BannerBean bannerBean) {
        super(viewModel);
        this.bannerBean = bannerBean;
    }
    public BindingCommand imgClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().send(bannerBean,"boy_banner");

        }
    });
}
