/*
 * Holds the adapter for the shelf view with no books: setData wraps the recommend list of a
 * BookRackHomeInfo in a new BookHomeFreeAdapter on each call.
 */
package com.lanrerix.readapp.bookrackmodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.bookrackmodule.adapter.BookHomeFreeAdapter;
import com.lanrerix.readapp.bookrackmodule.mode.BookRackHomeInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BookRackNoBookVM extends BaseViewModel {


    public ObservableField<BookHomeFreeAdapter> mBookHomeFreeAdapter = new ObservableField<>();
    public BookRackNoBookVM(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null from here on, so setData must not be called after the model is
        // destroyed.
        mBookHomeFreeAdapter = null;
    }

    public void setData(BookRackHomeInfo bookRackHomeInfo){
        mBookHomeFreeAdapter.set(new BookHomeFreeAdapter(bookRackHomeInfo.getRecommendList()));
    }
}
