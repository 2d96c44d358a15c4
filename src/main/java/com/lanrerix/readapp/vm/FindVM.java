/*
 * Holds a visibility value for the find screen's title and a command that opens search. The three
 * bus tokens find_title, find_title_boy and find_title_girl each update titleColor in the same
 * way, so whichever message arrives last decides the value.
 */
package com.lanrerix.readapp.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanrerix.readapp.findmodule.activity.SearchActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class FindVM extends BaseViewModel {
    /**
     * Holds View.VISIBLE or View.GONE, never INVISIBLE, as set by the handlers below.
     */
    public ObservableField<Integer> titleColor = new ObservableField<>();

    public FindVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(FindVM.this, "find_title", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer visibility) {
                // Only VISIBLE passes through; INVISIBLE or any other value becomes GONE.
                if(visibility==View.VISIBLE){
                    titleColor.set(View.VISIBLE);
                }else{
                    titleColor.set(View.GONE);
                }
            }
        });
        Messenger.getDefault().register(FindVM.this, "find_title_boy", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer visibility) {
                if(visibility==View.VISIBLE){
                    titleColor.set(View.VISIBLE);
                }else{
                    titleColor.set(View.GONE);
                }
            }
        });
        Messenger.getDefault().register(FindVM.this, "find_title_girl", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer visibility) {
                if(visibility==View.VISIBLE){
                    titleColor.set(View.VISIBLE);
                }else{
                    titleColor.set(View.GONE);
                }
            }
        });
    }


    public BindingCommand searchClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens SearchActivity directly by class.
            startActivity(SearchActivity.class);
        }
    });
}
