/*
 * Runs the search screen bound to SearchVM, switching between two panels: the SearchContentRcl
 * result list and the SearchScl view. initData asks the view model for its starting content, then
 * wires four hooks: the finish event, the clear-text event, the keyboard's search key and changes
 * to the result adapter. A new result adapter always brings the result list forward. Both the back
 * key and the finish event first return from the result list to SearchScl, and only close the
 * activity when the list is already hidden.
 */
package com.lanrerix.readapp.findmodule.activity;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivitySearchBinding;
import com.lanrerix.readapp.findmodule.vm.SearchVM;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchVM> {

    @Override
    public void initData() {
        viewModel.SearchIndex();

        // The finish event follows the same rule as onBackPressed, so a close request from the
        // view model while results are shown only swaps back to SearchScl.
        viewModel.finishActivity.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (binding.SearchContentRcl.getVisibility() == View.VISIBLE) {
                    binding.SearchContentRcl.setVisibility(View.GONE);
                    binding.SearchScl.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        viewModel.uc.clearSearchContent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                binding.SearchContentEd.setText("");
            }
        });
        // Only the search action is handled, and it returns true so it is consumed; other actions
        // return false. After AppUtils.onInactive runs, a non-empty query goes to
        // saveSearchHistory, and an empty one shows a toast instead.
        binding.SearchContentEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.onInactive(SearchActivity.this);
                    if (!TextUtils.isEmpty(binding.SearchContentEd.getText().toString())) {
                        viewModel.saveSearchHistory();
                    } else {
                        ToastUtils.normal(UiUtils.getString(R.string.search_empty_tip));
                    }
                    return true;
                }
                return false;
            }
        });

        // Fires each time a new adapter is set on mSearchResultAdapter. Either way the result list
        // replaces SearchScl. An adapter with no data first gets view_empty as its empty view,
        // attached to the list's parent.
        viewModel.mSearchResultAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.mSearchResultAdapter != null) {
                    if (viewModel.mSearchResultAdapter.get().getData().size() == 0) {
                        viewModel.mSearchResultAdapter.get().setEmptyView(R.layout.view_empty, (ViewGroup) binding.SearchContentRcl.getParent());
                        binding.SearchContentRcl.setVisibility(View.VISIBLE);
                        binding.SearchScl.setVisibility(View.GONE);

                    } else {
                        binding.SearchContentRcl.setVisibility(View.VISIBLE);
                        binding.SearchScl.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public int initVariableId() {
        // binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void onBackPressed() {
        if (binding.SearchContentRcl.getVisibility() == View.VISIBLE) {
            binding.SearchContentRcl.setVisibility(View.GONE);
            binding.SearchScl.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }


}
