/*
 * Loads a book's chapter catalog and hands it to the view as a ready adapter. getCatalog sends the
 * user id and the given book id, and the request is tied to the view model's lifecycle. Each
 * success puts a new BookChapterAdapter over the returned catalog list into the observable field.
 * A bound list therefore receives a fresh adapter rather than updated data. Only the success path
 * is handled here.
 */
package com.lanrerix.readapp.bookrackmodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.findmodule.adapter.BookChapterAdapter;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BookChapterVM extends BaseViewModel {

    public ObservableField<BookChapterAdapter>  mBookChapterAdapter = new ObservableField<>();

    public BookChapterVM(@NonNull Application application) {
        super(application);
    }

    public void getCatalog(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookId);
        IdeaApi.getApiService().getCatalog(params)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<BookChaptersInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookChaptersInfo> basicResponse) {
                        mBookChapterAdapter.set(new BookChapterAdapter(basicResponse.getData().getBookCatalog()));
                    }
                });
    }

}
