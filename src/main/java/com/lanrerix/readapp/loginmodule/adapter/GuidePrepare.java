/*
 * Binds each recommended-book entry to an item_guide_prepare row: a shadowed card with cover,
 * title, description and type name, plus two tappable children. Taps on those children go to
 * whatever item-child listener is set, which GuidePrepareVM supplies.
 */
package com.lanrerix.readapp.loginmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.mode.GuidePrepareInfo;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.List;

public class GuidePrepare extends BaseQuickAdapter<GuidePrepareInfo.GoodBooksBean,BaseViewHolder>{

    public GuidePrepare(@Nullable List<GuidePrepareInfo.GoodBooksBean> data) {
        super(R.layout.item_guide_prepare,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePrepareInfo.GoodBooksBean item) {
        // Registering these two ids is what makes their taps reach OnItemChildClickListener; a
        // child not registered here produces no child-click event.
        helper.addOnClickListener(R.id.itemGuidePrepareAddBookRack);
        helper.addOnClickListener(R.id.itemGuidePrepareRead);
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemGuidePrepareQmuil),0,3,0.5f);
        // The image field is a path relative to the API host, so it is joined to IdeaApi.getHost()
        // before loading.
        Phoenix.with((SimpleDraweeView) helper.getView(R.id.itemGuidePrepareImg)).load(IdeaApi.getHost()+item.getImage());
        helper.setText(R.id.itemGuidePrepareName,item.getTitle());
        helper.setText(R.id.itemGuidePrepareIntro,item.getDescription());
        helper.setText(R.id.itemGuidePrepareType,item.getType_name());
    }
}
