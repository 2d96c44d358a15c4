/*
 * Shows one book category. The screen reads a category name and id, then asks CategoryDetailVM for
 * the category's subtypes, its hot books and a first page of the filtered book list. It also
 * places a header above that list. The header holds a four-column hot grid and two rows of filter
 * chips, one for subtypes and one for progress. The filter state lives in the view model fields
 * subTypeid, isEnd and pageIndex, which both rows write and every reload reads, so a choice in one
 * row keeps the other row's current choice.
 */
package com.lanrerix.readapp.categorymodule.activity;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.mode.SubTypeInfo;
import com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM;
import com.lanrerix.readapp.databinding.ActivityCategoryDetailBinding;
import com.lanrerix.readapp.databinding.HeadCategoryBinding;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.autofl.AutoFlowLayout;
import com.lanrerix.readapp.widget.autofl.FlowAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CategoryDetailActivity extends BaseActivity<ActivityCategoryDetailBinding, CategoryDetailVM> {
    private String name;
    private int id;
    /**
     * Cleared on the first property change of the book list adapter, so the header view is added
     * only once.
     */
    private boolean isFirst = true;
    HeadCategoryBinding headCategoryBinding;
    /**
     * Labels of the progress row; empty until initData fills it from the category_progress string
     * array.
     */
    private List<String> category_progress;


    @Override
    public void initParam() {
        super.initParam();
        // Both extras are read here: name becomes the toolbar title and id is the type id sent
        // with every request.
        Bundle mBundle = getIntent().getExtras();
        category_progress=new ArrayList<>();
        name = mBundle.getString("name");
        id = mBundle.getInt("id");
    }

    @Override
    public void initData() {
        super.initData();
        binding.categoryDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated with no parent, so the root stays detached and can later be handed to the list
        // adapter as a header.
        headCategoryBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.head_category, null));
        headCategoryBinding.categoryDetailHotRcl.setLayoutManager(new GridLayoutManager(this, 4));
        headCategoryBinding.setViewModel(viewModel);
        viewModel.getSubType(id);
        viewModel.getHotTypesBooks(id);
        // These filter fields are set before the load below because each later reload reads them
        // back from the view model; "all" means no subtype filter or no progress filter.
        viewModel.typeid = id;
        viewModel.isEnd = "all";
        viewModel.subTypeid = "all";
        viewModel.getTypesBooks(id, viewModel.subTypeid, viewModel.isEnd,true);
        binding.categoryDetailEtb.setTitle(name);
        // The header can only be added once the list adapter exists, so this waits for the adapter
        // field to change.
        viewModel.mBookListAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isFirst) {
                    isFirst = false;
                    viewModel.mBookListAdapter.get().addHeaderView(headCategoryBinding.getRoot());
                }

            }
        });
        // Loaded before the subtype observer is registered, because that observer may fire at once
        // and setDataFl builds the progress row from this list.
        category_progress= Arrays.asList(UiUtils.getStringArr(R.array.category_progress));
        viewModel.mSubTypeInfo.observe(this, new Observer<SubTypeInfo>() {
            @Override
            public void onChanged(@Nullable SubTypeInfo subTypeInfo) {
                setDataFl(subTypeInfo);
            }
        });
    }

    /**
     * Holds the last position-0 chip built by either flow adapter, which is passed to setCheckView
     * as that row's starting selection.
     */
    TextView textView;

    /**
     * Builds both filter rows from the received subtypes and the progress labels. Each chip click
     * resets paging and reloads the list with the current subtype and progress filters.
     */
    private void setDataFl(SubTypeInfo subTypeInfo) {
        headCategoryBinding.headCategoryAfl.setAdapter(new FlowAdapter(subTypeInfo.getSubBookType()) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(CategoryDetailActivity.this).inflate(R.layout.item_category_head_fl, null);
                TextView textView = view.findViewById(R.id.itemCategoryFlRtv);
                // Position 0 starts selected, which matches the "all" filters set in initData.
                if (position == 0) {
                    CategoryDetailActivity.this.textView = textView;
                    textView.setSelected(true);
                }
                // 10 dp left and right and 5 dp top and bottom, converted to pixels.
                textView.setPadding(AppUtils.dip2Px(UiUtils.getContext(), 10f),
                        AppUtils.dip2Px(UiUtils.getContext(), 5f),
                        AppUtils.dip2Px(UiUtils.getContext(), 10f),
                        AppUtils.dip2Px(UiUtils.getContext(), 5f));
                textView.setGravity(Gravity.CENTER);
                textView.setText(subTypeInfo.getSubBookType().get(position).getSubtype_name());
                return view;
            }
        });

        headCategoryBinding.headCategoryAfl.setCheckView(textView);
        headCategoryBinding.headCategoryAfl.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A new filter always restarts paging at page 1.
                viewModel.pageIndex = 1;
                // The "全部" chip is recognised by its label rather than its id and clears the
                // subtype filter. Any other chip sends its numeric subtype id as a string, so 12
                // becomes "12".
                if (TextUtils.equals(subTypeInfo.getSubBookType().get(position).getSubtype_name(),"全部")){
                    viewModel.subTypeid="all";
                }else viewModel.subTypeid = String.valueOf(subTypeInfo.getSubBookType().get(position).getSubtype_id());
                viewModel.getTypesBooks(id, viewModel.subTypeid, viewModel.isEnd,true);
            }
        });

        headCategoryBinding.headCategoryProgressAfl.setAdapter(new FlowAdapter(category_progress) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(CategoryDetailActivity.this).inflate(R.layout.item_category_head_fl, null);
                TextView textView = view.findViewById(R.id.itemCategoryFlRtv);
                if (position == 0) {
                    CategoryDetailActivity.this.textView = textView;
                    // Unlike the subtype row, this row registers its first chip as the check view
                    // inside getView itself.
                    headCategoryBinding.headCategoryProgressAfl.setCheckView(textView);
                    textView.setSelected(true);
                }
                textView.setPadding(AppUtils.dip2Px(UiUtils.getContext(), 10f),
                        AppUtils.dip2Px(UiUtils.getContext(), 5f),
                        AppUtils.dip2Px(UiUtils.getContext(), 10f),
                        AppUtils.dip2Px(UiUtils.getContext(), 5f));
                textView.setGravity(Gravity.CENTER);
                textView.setText(category_progress.get(position));
                return view;
            }
        });
        headCategoryBinding.headCategoryProgressAfl.setCheckView(textView);
        headCategoryBinding.headCategoryProgressAfl.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                viewModel.pageIndex = 1;
                // Labels map to isEnd: "完结" gives "1", "连载" gives "0", and any other label gives
                // "all".
                switch (category_progress.get(position)) {
                    case "完结":
                        viewModel.isEnd = "1";
                        break;
                    case "连载":
                        viewModel.isEnd = "0";
                        break;
                    default:
                        viewModel.isEnd = "all";
                }
                // The current subtype filter is kept, so picking subtype 12 and then "完结" requests
                // getTypesBooks(id, "12", "1", true).
                viewModel.getTypesBooks(id, viewModel.subTypeid, viewModel.isEnd,true);
            }
        });

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_category_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
