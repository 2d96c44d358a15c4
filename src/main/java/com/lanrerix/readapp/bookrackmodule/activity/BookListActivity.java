/*
 * Shows a titled book list whose kind is set by the "book_list_key" extra. initParam stores the
 * kind, initViewModel hands it to BookListVM, and initData sets the toolbar title and calls the
 * matching VM load method. The VM's loadStatus then switches the LoadSir page between content,
 * error and empty.
 */
package com.lanrerix.readapp.bookrackmodule.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookListVM;
import com.lanrerix.readapp.databinding.ActivityBookListBinding;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.loadcallback.EmptyCallback;
import com.lanrerix.readapp.utils.loadcallback.ErrorCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import me.goldze.mvvmhabit.base.BaseActivity;

public class BookListActivity extends BaseActivity<ActivityBookListBinding, BookListVM> {

    /**
     * List kind from the intent, handled as 0 to 8; it stays 0 when the extras or the key are
     * missing.
     */
    private int type;

    @Override
    public BookListVM initViewModel() {
        // BaseActivity runs initParam first, so type already holds the extra here.
        return new BookListVM(getApplication(),type);
    }
    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, type keeps its default 0, which gives the first list kind.
        if (bundle != null) {
            type = bundle.getInt("book_list_key");
        }

    }
    @Override
    public void initData() {
        super.initData();
        // Wraps the activity in LoadSir. The reload listener is empty, so the error or empty page
        // offers no retry.
        LoadService mBaseLoadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

        binding.BookListEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each kind sets its own title and calls one VM list method. Values outside 0 to 8 set no
        // title and start no load, so the page waits on its initial LoadSir state.
        switch (type){
            case 0:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_list_title));
                viewModel.getMorePopularList();
                break;
            case 1:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_list_title_hot));
                viewModel.getMoreHotList();
                break;
            case 2:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_list_title_end));
                viewModel.getMoreCompleteList();
                break;
            case 3:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_list_title_hot_search));
                viewModel.getMoreHotSearchList();
                break;
            case 4:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.find_to_list_boy_popular));
                viewModel.getBoysMorePopularList();
                break;
            case 5:
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.find_to_list_girl_popular));
                viewModel.getGirlsMorePopularList();
                break;
            case 6:
                // Kinds 6, 7 and 8 share one title and turn off both pull-to-refresh and
                // load-more; they differ only in which VM method fetches the books.
                binding.smartRefreshLayout.setEnableLoadMore(false);
                binding.smartRefreshLayout.setEnableRefresh(false);
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_detail_guess_you_like));
                viewModel.getUserLikeBooksMore();
                break;
            case 7:
                binding.smartRefreshLayout.setEnableLoadMore(false);
                binding.smartRefreshLayout.setEnableRefresh(false);
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_detail_guess_you_like));
                viewModel.getBoysUserLikeBooksMore();
                break;
            case 8:
                binding.smartRefreshLayout.setEnableLoadMore(false);
                binding.smartRefreshLayout.setEnableRefresh(false);
                binding.BookListEtb.setTitle(UiUtils.getString(R.string.book_detail_guess_you_like));
                viewModel.getGirlsUserLikeBooksMore();
                break;
        }
        // This observer is registered after the load call; LiveData hands the current value to a
        // new active observer, so a status set in between is still shown.
        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // 0 shows the list, 1 the error page and 2 the empty page; other values change
                // nothing.
                switch (integer) {
                    case 0:
                        mBaseLoadService.showSuccess();
                        break;
                    case 1:
                        mBaseLoadService.showCallback(ErrorCallback.class);
                        break;
                    case 2:
                        mBaseLoadService.showCallback(EmptyCallback.class);
                        break;
                }
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_book_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
