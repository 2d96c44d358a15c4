/*
 * Fetches one file over HTTP with a shared OkHttpClient and streams it to disk on the io pool,
 * emitting whole-percent progress values as it goes. Progress, completion or failure then reach a
 * DownLoadListener on the main thread. getInstance lazily creates the single DownloadAPI, so every
 * download uses the same client. Each downloadFile call starts its own subscription and transfer.
 */
package com.lanrerix.readapp.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to local storage, reporting progress.
 */
public class DownloadAPI {

    private static DownloadAPI instance;

    /**
     * One client for all downloads, so OkHttp's connection pool and threads are shared between
     * them.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadAPI getInstance() {
        if (instance == null) {
            instance = new DownloadAPI();
        }
        return instance;
    }

    /**
     * Fetches url (resolved against baseUrl when relative, used as-is when absolute) into
     * desFilePath. The transfer runs on the io pool; the listener is called on the main thread.
     */
    public void downloadFile(final String baseUrl, final String url, final String desFilePath, final DownLoadListener listener) {
        final File file = new File(desFilePath);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // HttpUrl.get throws IllegalArgumentException on a malformed baseUrl, which
                // reaches onFailed like any other error; resolve returns null when url cannot form
                // a valid HTTP URL.
                HttpUrl fileUrl = HttpUrl.get(baseUrl).resolve(url);
                if (fileUrl == null) {
                    throw new IOException("bad url: " + url);
                }
                // execute blocks until the headers arrive, which is acceptable because this runs
                // on Schedulers.io().
                Response response = client.newCall(new Request.Builder().url(fileUrl).build()).execute();
                ResponseBody body = response.body();
                try {
                    // A non-2xx status becomes an error, so an error page is never written into
                    // the file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, which the progress step
                    // below treats as unknown.
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long written = 0;
                        // Starts at -1 so that the first computed value, even 0, is emitted.
                        int progress = -1;
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            written += count;
                            // Without a known length there is nothing to measure until the end.
                            int current = total > 0 ? (int) (written * 100 / total) : 0;
                            // Emits only when the whole percent changes, which limits main-thread
                            // callbacks. Example: with total 200000, after 8192 bytes
                            // 8192*100/200000 = 4, so 4 is emitted once; later reads emit again
                            // only at 5 and above.
                            if (current != progress) {
                                progress = current;
                                emitter.onNext(progress);
                            }
                        }
                        // Guarantees a final 100. With an unknown length every read gave 0, so 0
                        // was the only value emitted before this point.
                        if (progress != 100) {
                            emitter.onNext(100);
                        }
                    } finally {
                        // Closing in finally releases the file even when a read or write throws;
                        // any bytes already written stay on disk.
                        out.close();
                    }
                } finally {
                    body.close();
                }
                // Reached only after both streams are closed, so onFinish sees a complete file.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer progress) {
                        listener.onProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including a bad url, an HTTP status or an I/O error,
                        // reaches the listener as the exception's toString text.
                        listener.onFailed(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        listener.onFinish(file);
                    }
                });
    }
}
