/*
 * Holds MainActivity's bottom-area state and its update-check result, fed by Messenger messages
 * from other screens. registerRxBus subscribes to three tokens: one posts a page index into
 * select_pager for the activity's tab bar, one swaps the page bar for a delete button, and one
 * updates the delete count label. deleteClick sends a book_rack_delete message back out.
 * checkUpdate fills isUpdata, which MainActivity observes to show its update dialog.
 */
package com.lanrerix.readapp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanrerix.readapp.mymodule.mode.UpdateInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class MainVM extends BaseViewModel {

    /**
     * Page index for the bottom tab bar, set only by the boutique_class message.
     */
    public MutableLiveData<Integer> select_pager = new MutableLiveData<Integer>();
    /**
     * Starts as GONE, so the delete button is hidden until the book rack asks for it.
     */
    public ObservableInt isShowDeleteTv = new ObservableInt(View.GONE);
    /**
     * The default value 0 equals View.VISIBLE, so the page bar starts shown; it is always set to
     * the opposite of isShowDeleteTv.
     */
    public ObservableInt isShowPageBottom = new ObservableInt();
    public ObservableField<String> deleteNum = new ObservableField<>("删除（0）");
    /**
     * Holds the UpdateInfo from checkUpdate; MainActivity reacts to each value it receives.
     */
    public MutableLiveData<UpdateInfo> isUpdata=new MutableLiveData<>();
    public MainVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "boutique_class", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                select_pager.setValue(integer);
            }
        });

        Messenger.getDefault().register(this, "book_rack_show_shadow", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isShow) {
                // Showing the delete mode also resets the label to a count of zero, so a count
                // left over from an earlier selection is not shown.
                if (isShow) {
                    isShowDeleteTv.set(View.VISIBLE);
                    isShowPageBottom.set(View.GONE);
                    deleteNum.set("删除 (0)");
                }else {
                    isShowDeleteTv.set(View.GONE);
                    isShowPageBottom.set(View.VISIBLE);
                }
            }
        });
        Messenger.getDefault().register(this, "book_rack_delete_num", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // A count of 3 produces the label "删除 (3)".
                deleteNum.set("删除 ("+integer+")");
            }
        });

    }

    public BindingCommand deleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends with the book_rack_delete token, so only receivers registered for that token
            // get the request.
            Messenger.getDefault().send("deleteBook", "book_rack_delete");
        }
    });
    /**
     * Sends a fixed channel id and platform code together with the caller's version code.
     */
    public void checkUpdate(int versionCode){
        Map<String, Object> map = new HashMap<>();
        map.put("cid","yyb");
        map.put("versionCode",versionCode);
        map.put("platform",2);
        IdeaApi.getApiService().checkUpdate(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<UpdateInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<UpdateInfo> updateInfoBasicResponse) {
                        // Passes the response data to isUpdata without changes; the activity's
                        // observer checks it for version info and the update flag.
                        isUpdata.setValue(updateInfoBasicResponse.getData());
                    }
                });
    }

}
