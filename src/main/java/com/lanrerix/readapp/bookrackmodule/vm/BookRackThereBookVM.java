/*
 * Builds the reading adapter for a shelf that has books: setData appends a placeholder row with
 * book id -1 to the shelf list and wraps that list in a new BookHomeReadingAdapter.
 */
package com.lanrerix.readapp.bookrackmodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.bookrackmodule.adapter.BookHomeReadingAdapter;
import com.lanrerix.readapp.bookrackmodule.mode.BookRackHomeInfo;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BookRackThereBookVM extends BaseViewModel {

    public ObservableField<BookHomeReadingAdapter> mBookHomeReadingAdapter = new ObservableField<>();
    public BookRackThereBookVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null from here on, so setData must not run after the model is destroyed.
        mBookHomeReadingAdapter = null;
    }

    public void setData(BookRackHomeInfo bookRackHomeInfo){
        // placeholder entry with book id -1 appended to the end of the shelf
        BookListConvertInfo bookListConvertInfo = new BookListConvertInfo();
        bookListConvertInfo.setBook_id(-1);
        // The row goes into the list getBookshelfList returns, and the adapter is built from that
        // list after the add, so the placeholder is its last row.
        bookRackHomeInfo.getBookshelfList().add(bookListConvertInfo);
        mBookHomeReadingAdapter.set(new BookHomeReadingAdapter(bookRackHomeInfo.getBookshelfList()));
    }
}
