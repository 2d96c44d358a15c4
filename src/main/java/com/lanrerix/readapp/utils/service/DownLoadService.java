/*
 * Downloads an APK in a background service and opens the system installer when it finishes.
 * onStartCommand reads the URL and a notification switch from the intent, builds a Notification
 * and starts a worker thread. That thread streams the file to disk and posts progress, completion
 * or error messages to a Handler on the main thread. The Handler updates the optional progress
 * notification and broadcasts the percentage under action android.intent.action.test with extra
 * Timer; on completion it stops the service and launches installation. The flag field gates starts
 * so a second request is ignored while a download runs.
 */
package com.lanrerix.readapp.utils.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.utils.FileInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadService extends Service{
    private String apkUrl;
    /**
     * Full path of the downloaded file, written by the worker thread and read by installApk after
     * the completion message arrives.
     */
    private String saveFileName;
    private NotificationManager mNotificationManager;
    /**
     * Last computed download percentage, 0 to 100 while the length is known.
     */
    private int progress;
    private static final int NOTIFY_ID = 0;
    /**
     * True when no download is running; cleared in onStartCommand before the thread starts and set
     * back when the completion message is handled.
     */
    private boolean flag;
    /**
     * Percentage last reported; progress messages go out only when the percentage rises by at
     * least one point, so roughly 100 updates at most reach the main thread.
     */
    private int lastRate = 0;
    private Context mContext = this;
    /**
     * Taken from the start intent; when false no notification is shown, but progress broadcasts
     * are still sent.
     */
    private boolean isNotification = false;

    public DownLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        flag = true;
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // 用于更新通知UI 和 发送广播
    private Handler handler = new Handler() {
        // The Handler is created while the service is constructed on the main thread, so this runs
        // there and may show toasts, post notifications and start activities. what 0 is
        // completion, 1 is progress with arg1 as the percentage and obj as the Notification, 2 is
        // failure, 3 carries a status string.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 下载完成，安装
                case 0:
                    // The notification exists only when isNotification was set, so it is cleared
                    // only then.
                    if(isNotification){
                        mNotificationManager.cancelAll();
                    }
                    stopSelf();// 停掉服务自身
                    // Re-arms onStartCommand so a later start request can begin a new download.
                    flag = true;
                        installApk();
                    break;
                case 1:
                    // For example arg1 = 37 sets the bar to 37 of 100 and the text to 下载37%.
                    int rate = msg.arg1;
                    if(isNotification){
                        Notification noti = (Notification) msg.obj;
                        RemoteViews contentview = noti.contentView;
                        contentview.setProgressBar(R.id.progressbar, 100, rate,false);
                        contentview.setTextViewText(R.id.tv_progress, "下载" + rate + "%");
                        // Posting again under the same NOTIFY_ID replaces the shown notification
                        // instead of adding another.
                        mNotificationManager.notify(NOTIFY_ID, noti);
                    }
                    // 广播更新
                    Intent intent = new Intent();
                    intent.putExtra("Timer", rate);
                    //设置你这个广播的action，只有和这个action一样的接受者才能接收者才能接收广播
                    intent.setAction("android.intent.action.test");
                    sendBroadcast(intent);
                    break;
                case 2:
                    // 取消notification
                    Intent intentError = new Intent();
                    //-1000是下载出错
                    intentError.putExtra("Timer", -1000);
                    //设置你这个广播的action，只有和这个action一样的接受者才能接收者才能接收广播
                    intentError.setAction("android.intent.action.test");
                    sendBroadcast(intentError);
                    setToast(getResources().getString(R.string.download_fail));
                    mNotificationManager.cancel(NOTIFY_ID);
                    stopSelf();
                    break;
                case 3:
                    String temp = (String) msg.obj;
                    break;
            }
        }

        ;
    };

    /**
     * A null intent or a missing apkUrl posts the failure message, which broadcasts -1000 and
     * stops the service. A valid URL starts a download only while flag is true. Returns the
     * default start mode from Service.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            apkUrl = intent.getStringExtra("apkUrl");
            isNotification = intent.getBooleanExtra("isNotification",false);
            if (apkUrl == null) {
                handler.sendEmptyMessage(2);
            } else if (flag) {
                flag = false;
                startDownload(setUpNotification());
            }
        } else {
            handler.sendEmptyMessage(2);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化通知栏
     */
    private Notification setUpNotification() {
        // The Notification is always built and returned because the worker passes it in every
        // progress message. It gets the custom progress layout and is posted only when
        // isNotification is true. FLAG_ONGOING_EVENT keeps the user from dismissing it while the
        // download runs.
        String title = getResources().getString(R.string.start_download);
        Notification noti = new Notification(R.mipmap.icon_default, title,
                System.currentTimeMillis());
        if (isNotification) {
            noti.flags = Notification.FLAG_ONGOING_EVENT;
            noti.contentView = new RemoteViews(getPackageName(),
                    R.layout.download_notification_layout);
            noti.contentView.setTextViewText(R.id.tv_progress, "下载0%");
            Intent intent = new Intent(mContext, getClass());
            PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            noti.contentIntent = pi;
            mNotificationManager.notify(NOTIFY_ID, noti);
        }
        return noti;
    }

    /**
     * 下载模块
     */
    private void startDownload(final Notification noti) {
        // Each call starts a new thread; the flag check in onStartCommand keeps this to one at a
        // time.
        new mdownApkRunnable(noti).start();
    }

    /**
     * Worker thread that does the blocking network and file IO off the main thread and reports
     * back only through handler messages.
     */
    private class mdownApkRunnable extends Thread {
        private Notification noti;

        public mdownApkRunnable(Notification noti) {
            this.noti = noti;
        }

        public void run() {
            // Needs mounted external storage; without it, posts a status string and then the
            // failure message.
            if(isSdcard()){
                sendHandler(getResources().getString(R.string.start_download));
                URL url;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    String downloadPath = FileInfoUtils.getLoadPath();
                    // Creates the download folder if it is missing. The file name is appended to
                    // the path directly, so getLoadPath is expected to end with a separator.
                    File fileFolder = new File(downloadPath);
                    if (!fileFolder.exists()) {
                        fileFolder.mkdirs();
                    }
                    // The file name is fixed, so each download overwrites the previous file.
                    saveFileName = downloadPath + "qinjiang.apk";
                    File file = new File(saveFileName);
                    fos = new FileOutputStream(file);
                    int count = 0;
                    byte buffer[] = new byte[1024];
                    int numread;
                    while (true) {
                        numread = is.read(buffer);
                        // 下载完成
                        if (numread == -1) {
                            break;
                        }
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // Throttles messages: after reporting 25, nothing more is sent until the
                        // value reaches 26.
                        if (progress >= (lastRate + 1)) {
                            sendHandler(1, noti, progress);
                            lastRate = progress;
                        }
                        fos.write(buffer, 0, numread);
                    }
                    if (numread == -1) {
                        sendHandler(0, noti, 0);
                    }
                }      catch (Exception e) {
                    // Any failure while connecting, reading or writing posts message 2, which
                    // broadcasts -1000, shows the download_fail toast, cancels the notification
                    // and stops the service.
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether the download succeeded, failed or was never
                    // opened.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                sendHandler(getResources().getString(R.string.sdcard_error));
                handler.sendEmptyMessage(2);
            }
        }

        ;
    }

    /**
     * handler发送消息
     */
    private void sendHandler(String msg) {
        // Posts text as message 3, with the string in obj.
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = 3;
        handler.sendMessage(message);
    }


    private void setToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * handler发送消息
     */
    private void sendHandler(int what, Notification noti, int rate) {
        // Packs the Notification and percentage into one message; completion uses the same shape
        // with rate 0.
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = noti;
        msg.arg1 = rate;
        handler.sendMessage(msg);
    }

    // 安装apk
    private void installApk() {
        // Returns silently if the file is missing. From API 24 a file URI passed to another app is
        // rejected, so a content URI from the FileProvider authority
        // com.lanrerix.readapp.FileProvider is used with a read grant; older versions pass the
        // file URI directly.
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service context rather than
        // an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri =
                    FileProvider.getUriForFile(mContext, "com.lanrerix.readapp.FileProvider", apkfile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else {
            i.setDataAndType(Uri.fromFile(new File(saveFileName)),
                    "application/vnd.android.package-archive");
        }
        startActivity(i);

    }
    /**
     * 判断是否插入SD卡
     */
    public boolean isSdcard() {
        // True only when the state is exactly MEDIA_MOUNTED; a read-only mount counts as
        // unavailable.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }
}
