/*
 * Holds the adapter for the recommended-books guide page and relays the user's actions over the
 * Messenger bus. The adapter is built only when a GuidePrepareInfo arrives on
 * "guide_prepare_data"; until then mGuidePrepare holds null. A child tap becomes a GuideTemp with
 * the row's book and an action code, sent on "guide_add_book_rack", and the enter button sends on
 * "guide_enter".
 */
package com.lanrerix.readapp.loginmodule.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.adapter.GuidePrepare;
import com.lanrerix.readapp.loginmodule.mode.GuidePrepareInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class GuidePrepareVM extends ItemViewModel {

    public ObservableField<GuidePrepare> mGuidePrepare=new ObservableField<>();

    public GuidePrepareVM(@NonNull BaseViewModel viewModel) {
        super(viewModel);
        // Registered in the constructor with this as owner; each later message replaces the
        // adapter with a new one built from that message's goodBooks list.
        Messenger.getDefault().register(this, "guide_prepare_data", GuidePrepareInfo.class, new BindingConsumer<GuidePrepareInfo>() {
            @Override
            public void call(GuidePrepareInfo data) {
                mGuidePrepare.set(new GuidePrepare(data.getGoodBooks()));
                mGuidePrepare.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter registers only these two child ids, so the switch below sets
                        // type for every event: add-to-rack gives 0 and read gives 1.
                        GuideTemp guideTemp=new GuideTemp();
                        guideTemp.goodBooksBean=mGuidePrepare.get().getData().get(position);
                        switch (view.getId()){
                            case R.id.itemGuidePrepareAddBookRack:
                                guideTemp.type=0;
                                break;
                            case R.id.itemGuidePrepareRead:
                                guideTemp.type=1;
                                break;
                        }
                        Messenger.getDefault().send(guideTemp,"guide_add_book_rack");
                    }
                });
            }
        });
    }

    /**
     * Payload for "guide_add_book_rack": type 0 means add to rack, 1 means read, and goodBooksBean
     * is the tapped row's entry.
     */
    public class GuideTemp{
        public int type;
        public GuidePrepareInfo.GoodBooksBean goodBooksBean;
    }

    public BindingCommand enterClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the constant 1; none of this view model's state goes with it.
            Messenger.getDefault().send(1,"guide_enter");
        }
    });
}
