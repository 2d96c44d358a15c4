/*
 * View model for the reading-taste screen. onCreate creates an empty section adapter and
 * subscribes to its pick changes, and getType fills it from the server as a girl section followed
 * by a boy section. Each pick change stores the adapter's map and updates the "confirm" label. The
 * confirm command joins the picked type ids with commas and posts them, finishing the page on an
 * ok response. getType must be called after onCreate, because it uses the adapter created there.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.categorymodule.mode.TypeConvertInfo;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;
import com.lanrerix.readapp.mymodule.adapter.ReadFlavorAdapter;
import com.lanrerix.readapp.mymodule.mode.ReadFlavorOne;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 阅读偏好
 */

public class ReadFlavorVM extends BaseViewModel {
    /**
     * The adapter's own pick map, set by the listener. It is null until the first accepted pick.
     */
    private Map<Integer, TypeInfo> typeInfoMap;
    public ObservableField<ReadFlavorAdapter> mReadFlavorAdapter = new ObservableField<>();
    /**
     * Confirm label. It reads (0/5) until a pick arrives and then tracks the map size.
     */
    public ObservableField<String> seletcData = new ObservableField<>("确认口味(0/5)");

    //是否是第一次，为了拼逗号
    private boolean isFirst;

    /**
     * Reused across confirm clicks. It is cleared at the start of each click so earlier ids never
     * leak into a new request.
     */
    private StringBuffer stringBuffer;


    public ReadFlavorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stringBuffer = new StringBuffer();

        // Created empty here; rows arrive only when getType succeeds.
        mReadFlavorAdapter.set(new ReadFlavorAdapter(new ArrayList<>()));

        mReadFlavorAdapter.get().setonSelectFlavorListener(new ReadFlavorAdapter.onSelectFlavorListener() {
            @Override
            public void selectData(Map<Integer, TypeInfo> typeInfoMap) {
                ReadFlavorVM.this.typeInfoMap = typeInfoMap;
                // For example, three picks set the label to "确认口味(3/5)".
                seletcData.set("确认口味(" + typeInfoMap.size() + "/5)");
            }
        });


    }


    /**
     * Builds one flat list in a fixed order: girl header, girl types, boy header, boy types. The
     * adapter keys picks by position, so this order decides what each position means.
     */
    public void getType() {
        IdeaApi.getApiService().getType().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new DefaultObserver<BasicResponse<TypeConvertInfo>>() {
            @Override
            public void onSuccess(BasicResponse<TypeConvertInfo> typeConvertInfoBasicResponse) {
                List<ReadFlavorOne> list = new ArrayList<>();
                // Header rows use the (true, title) constructor. The title is also set through
                // setTitle, because convertHead reads getTitle.
                ReadFlavorOne readFlavorGril = new ReadFlavorOne(true, "女生类型");
                readFlavorGril.setTitle("女生类型");
                list.add(readFlavorGril);

                for (int i = 0; i < typeConvertInfoBasicResponse.getData().getGirl().size(); i++) {
                    list.add(new ReadFlavorOne(typeConvertInfoBasicResponse.getData().getGirl().get(i)));
                }

                ReadFlavorOne readFlavorboy = new ReadFlavorOne(true, "男生类型");
                readFlavorboy.setTitle("男生类型");
                list.add(readFlavorboy);

                for (int i = 0; i < typeConvertInfoBasicResponse.getData().getBoy().size(); i++) {
                    list.add(new ReadFlavorOne(typeConvertInfoBasicResponse.getData().getBoy().get(i)));
                }
                // The whole list is replaced. The adapter's pick map is not cleared here, so picks
                // made before a reload keep their old positions.
                mReadFlavorAdapter.get().replaceData(list);


            }
        });
    }

    /**
     * Joins the ids with a comma before every id except the first. For example, ids 3, 7 and 12
     * give "3,7,12". The order follows HashMap iteration, not tap order.
     */
    public BindingCommand affirmClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            isFirst = true;
            stringBuffer.setLength(0);

            // With no picks, or no listener call yet, nothing is sent and a toast asks the user to
            // choose.
            if (typeInfoMap != null && typeInfoMap.size() > 0) {
                //用户选择的类型id，以逗号分隔
                for (TypeInfo typeInfo : typeInfoMap.values()) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(typeInfo.getType_id());

                }
                ChangeMyFavoriteType(stringBuffer.toString());

            } else {
                ToastUtils.normal("请选择阅读口味");

            }


        }
    });


    /**
     * Sends the joined id string under "typeid" together with the user id.
     */
    private void ChangeMyFavoriteType(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("typeid", id);
        IdeaApi.getApiService().ChangeMyFavoriteType(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new MyCustomObserver<BasicResponse>(true) {
            @Override
            public void onSuccess(BasicResponse response) {
                // An ok response finishes the page. The server message is shown in either case.
                if (response.isOk()) {
                    AppManager.getAppManager().currentActivity().finish();
                }
                ToastUtils.normal(response.getMsg());
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All fields are dropped here, so any command or callback that runs after onDestroy would
        // throw a NullPointerException.
        mReadFlavorAdapter = null;
        seletcData = null;
        typeInfoMap = null;
        stringBuffer = null;
    }
}
