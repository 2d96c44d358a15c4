/*
 * Drives the interest-picking step of the guide: book-type rows come from a GuideSelectLikeInfo
 * message and the user toggles them. Each toggle flips the row's select flag, records or drops its
 * type id in checkTypeMap keyed by row position, and redraws that row. The next button sends this
 * view model itself on "guide_next", so the receiver reads the selections from checkTypeMap.
 */
package com.lanrerix.readapp.loginmodule.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.adapter.GuideSelectLikeAdapter;
import com.lanrerix.readapp.loginmodule.mode.GuideSelectLikeInfo;
import com.lanrerix.readapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class GuideSelectLikeVM extends ItemViewModel {

    public ObservableField<GuideSelectLikeAdapter> mGuideSelectLikeAdapter=new ObservableField<>();
    /**
     * Maps adapter position to that row's type id for each currently selected row; deselecting
     * removes the key, so the map's size equals the number of checked types.
     */
    public Map<Integer,Object> checkTypeMap=new HashMap<>();

    public GuideSelectLikeVM(@NonNull BaseViewModel viewModel) {
        super(viewModel);
        setData();
    }

    /**
     * Called from the constructor, so the "guide_like_data" listener is in place as soon as the
     * view model exists.
     */
    public void setData(){
        List<String> stringArr = Arrays.asList(UiUtils.getStringArr(R.array.guide_select_like));
        List<Integer> imgRedRes=new ArrayList<>();
        imgRedRes.add(R.mipmap.current_statement_background);
        imgRedRes.add(R.mipmap.ancient_saying_background);
        imgRedRes.add(R.mipmap.magic_words_background);
        imgRedRes.add(R.mipmap.urban_background);
        imgRedRes.add(R.mipmap.fantasy_background);
        imgRedRes.add(R.mipmap.psychic_background);
        imgRedRes.add(R.mipmap.chivalry_background);
        imgRedRes.add(R.mipmap.youth_background);
        List<GuideSelectLikeInfo> guideSelectLikeInfos=new ArrayList<>();
        // Pairs the i-th title from R.array.guide_select_like with the i-th background in
        // imgRedRes, each starting unselected.
        for (int i = 0; i <stringArr.size() ; i++) {
            GuideSelectLikeInfo guideSelectLikeInfo=new GuideSelectLikeInfo();
            guideSelectLikeInfo.setImageRes(imgRedRes.get(i));
            guideSelectLikeInfo.setTitle(stringArr.get(i));
            guideSelectLikeInfo.setSelect(false);
            guideSelectLikeInfos.add(guideSelectLikeInfo);
        }
        Messenger.getDefault().register(this, "guide_like_data", GuideSelectLikeInfo.class, new BindingConsumer<GuideSelectLikeInfo>() {
            @Override
            public void call(GuideSelectLikeInfo data) {
                // A null message is ignored and leaves any existing adapter in place.
                if (data!=null){
                    // Each non-null message builds a fresh adapter from its startUpBookType list,
                    // and both listeners are then wired onto it.
                    mGuideSelectLikeAdapter.set(new GuideSelectLikeAdapter(data.getStartUpBookType()));
                    // Taps on the check icon arrive here, since it is the only child view the
                    // adapter registers.
                    mGuideSelectLikeAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Toggle: a selected row becomes unselected and its key leaves the
                            // map; otherwise it is selected and its type id stored. For example,
                            // tapping row 2 once stores 2 with its type id, and tapping it again
                            // removes key 2.
                            if (mGuideSelectLikeAdapter.get().getData().get(position).isSelect()){
                               mGuideSelectLikeAdapter.get().getData().get(position).setSelect(false);
                               checkTypeMap.remove(position);
                            }else {
                                mGuideSelectLikeAdapter.get().getData().get(position).setSelect(true);
                                checkTypeMap.put(position,mGuideSelectLikeAdapter.get().getData().get(position).getType_id());
                            }
                            // Rebinds just this row so convert swaps between the choice and
                            // no_choice icons.
                            mGuideSelectLikeAdapter.get().notifyItemChanged(position);
                        }
                    });
                    // A tap anywhere else on the row toggles in the same way, so icon taps and row
                    // taps behave alike.
                    mGuideSelectLikeAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (mGuideSelectLikeAdapter.get().getData().get(position).isSelect()){
                                mGuideSelectLikeAdapter.get().getData().get(position).setSelect(false);
                                checkTypeMap.remove(position);
                            }else {
                                mGuideSelectLikeAdapter.get().getData().get(position).setSelect(true);
                                checkTypeMap.put(position,mGuideSelectLikeAdapter.get().getData().get(position).getType_id());
                            }
                            mGuideSelectLikeAdapter.get().notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    public BindingCommand GuideLikeNextClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the view model itself, so the receiver sees checkTypeMap as it stands when the
            // message is handled.
            Messenger.getDefault().send(GuideSelectLikeVM.this,"guide_next");
        }
    });
}
