/*
 * Binds each book-type entry to an item_guide_select_like row showing its image, its name and a
 * check icon that follows the entry's select flag. GuideSelectLikeVM flips that flag on taps and
 * calls notifyItemChanged, which reruns convert and swaps the icon.
 */
package com.lanrerix.readapp.loginmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.mode.GuideSelectLikeInfo;
import com.lanrerix.readapp.net.IdeaApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.List;

public class GuideSelectLikeAdapter extends BaseQuickAdapter<GuideSelectLikeInfo.StartUpBookTypeBean,BaseViewHolder>{

    public GuideSelectLikeAdapter(@Nullable List<GuideSelectLikeInfo.StartUpBookTypeBean> data) {
        super(R.layout.item_guide_select_like,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideSelectLikeInfo.StartUpBookTypeBean item) {
        Phoenix.with((SimpleDraweeView) helper.getView(R.id.itemGuideSelectLikeImg)).load(IdeaApi.getHost()+item.getType_image());
        helper.setText(R.id.itemGuideSelectLikeTitle,item.getType_name());
        // Both branches set the icon because a recycled row would otherwise keep the image bound
        // for the previous item.
        if (item.isSelect()){
            helper.setImageResource(R.id.itemGuideSelectLikeSelectImg,R.mipmap.choice);
        }else {
            helper.setImageResource(R.id.itemGuideSelectLikeSelectImg,R.mipmap.no_choice);
        }
        // Only the check icon is registered as a clickable child; taps elsewhere on the row arrive
        // as item clicks instead.
        helper.addOnClickListener(R.id.itemGuideSelectLikeSelectImg);
    }
}
