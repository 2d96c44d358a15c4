package com.lanrerix.readapp.net.download;

import java.io.File;

/**
 * Callbacks of DownloadAPI.downloadFile, all delivered on the main thread.
 */
public interface DownLoadListener {

    /**
     * Share of the file written so far, 0 to 100.
     */
    void onProgress(int progress);

    void onFinish(File file);

    void onFailed(String errorInfo);
}
