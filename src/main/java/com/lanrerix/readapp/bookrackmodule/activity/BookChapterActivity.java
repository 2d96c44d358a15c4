/*
 * Screen listing a book's chapters. It takes a book passed in the launching bundle, asks the view
 * model to load that book's catalog, and shows the chapter list through the adapter the view model
 * publishes. A toolbar button flips the list between loaded and reversed order. isOrder records
 * the current direction, so a tapped row can be mapped back to its chapter index before the
 * reading screen opens with a record built from the book's details.
 */
package com.lanrerix.readapp.bookrackmodule.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookChapterVM;
import com.lanrerix.readapp.databinding.ActivityBookChapterBinding;
import com.lanrerix.readapp.findmodule.mode.BookDetailInfo;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.MD5Utils;

import java.util.Collections;

import me.goldze.mvvmhabit.base.BaseActivity;

public class BookChapterActivity  extends BaseActivity<ActivityBookChapterBinding,BookChapterVM> {
    BookDetailInfo.BookInfoBean mBookInfoBean;
    /**
     * True while the list is in its loaded order; set in the constructor and toggled by the
     * toolbar's right button.
     */
    private boolean isOrder;

    public BookChapterActivity(){
        isOrder=true;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_book_chapter;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        //接收上个页面传过来的数据
        mBookInfoBean = (BookDetailInfo.BookInfoBean) getBundle().getSerializable("book");
    }

    @Override
    public void initData() {
        super.initData();
        // The catalog load runs in the view model, and its adapter reaches this screen through the
        // mBookChapterAdapter observable watched below.
        viewModel.getCatalog(mBookInfoBean.getBook_id());
        binding.BookChapterEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.BookChapterEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reverses the adapter's list in place, so two taps restore the original
                // order. isOrder chooses which icon to show and how a tapped row maps to a chapter.
                if(isOrder){
                    isOrder=false;
                    binding.BookChapterEtb.setRightImageResource(R.mipmap.just);
                    if(viewModel.mBookChapterAdapter.get()!=null) {
                        Collections.reverse(viewModel.mBookChapterAdapter.get().getData());
                        viewModel.mBookChapterAdapter.get().notifyDataSetChanged();
                    }
                }else{
                    isOrder=true;
                    binding.BookChapterEtb.setRightImageResource(R.mipmap.inverted);
                    if(viewModel.mBookChapterAdapter.get()!=null) {
                        Collections.reverse(viewModel.mBookChapterAdapter.get().getData());
                        viewModel.mBookChapterAdapter.get().notifyDataSetChanged();
                    }
                }
            }
        });

        // The item click listener is attached each time the view model sets a new adapter, so
        // every published adapter opens the reader on tap.
        viewModel.mBookChapterAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.mBookChapterAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//跳转到阅读界面
                        if(mBookInfoBean!=null) {
                            // When the list is reversed, row p maps to chapter size - 1 - p: with
                            // 10 chapters, tapping the top row (0) opens index 9. The chapter
                            // count is also passed on so the record can hold it as its last
                            // chapter.
                            ReadDataBindingActivity.startActivity(BookChapterActivity.this, convertCollBook(mBookInfoBean, viewModel.mBookChapterAdapter.get().getData().size() ), true, mBookInfoBean.getBook_id(), isOrder ? position : viewModel.mBookChapterAdapter.get().getData().size() - 1 - position);
                        }
                    }
                });
            }
        });

    }

    /**
     * Builds the record the reading screen expects from the book's id, title and author; intro,
     * cover and update time are left empty and the book is marked as not local.
     */
    private CollBookBean convertCollBook(BookDetailInfo.BookInfoBean bookInfoBean, int size) {
        CollBookBean mCollBookBean = new CollBookBean();
        // The record id is derived by MD5Utils.strToMd5By16 from the book id converted to text.
        mCollBookBean.set_id(MD5Utils.strToMd5By16(String.valueOf(bookInfoBean.getBook_id())));
        mCollBookBean.setTitle(bookInfoBean.getTitle());
        mCollBookBean.setAuthor(bookInfoBean.getAuthor());
        mCollBookBean.setShortIntro("");
        mCollBookBean.setCover("");
        mCollBookBean.setLocal(false);
        // The last chapter is stored as the chapter count in text, e.g. "10" for a ten-chapter
        // catalog.
        mCollBookBean.setLastChapter(String.valueOf(size ));
        mCollBookBean.setUpdated("");
        // The last-read time is the current moment formatted with this pattern, with a literal T
        // between date and time.
        mCollBookBean.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return mCollBookBean;
    }
}
