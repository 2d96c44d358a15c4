/*
 * Checks the network layer against the book server: which DefaultObserver callback an answer
 * reaches, on which thread, and how DownloadAPI reports a download. getSubType sends the subtype
 * request through RxUtils.applySchedulers into a Recorder and waits until some callback has run;
 * the tests pick typeid, isIgnoreError and the host to reach onSuccess, onFail or onError. The
 * download tests write into a per-test TemporaryFolder, and the successful one compares the file
 * byte for byte with a direct OkHttp fetch of the same URL.
 */
package com.lanrerix.readapp.net;

import android.os.Looper;

import com.lanrerix.readapp.ServerTest;
import com.lanrerix.readapp.categorymodule.mode.SubTypeInfo;
import com.lanrerix.readapp.net.download.DownLoadListener;
import com.lanrerix.readapp.net.download.DownloadAPI;
import com.lanrerix.readapp.utils.RxUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.HttpException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer against the stand-in server: which observer method an answer reaches, and the
 * download.
 */
public class NetTest extends ServerTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so download files never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records which method an answer reached, on which thread. */
    private static class Recorder extends DefaultObserver<BasicResponse<SubTypeInfo>> {
        final List<String> calls = new ArrayList<>();
        BasicResponse<SubTypeInfo> response;
        boolean onMainThread;

        Recorder(boolean isIgnoreError) {
            super(isIgnoreError);
        }

        @Override
        public void onSuccess(BasicResponse<SubTypeInfo> response) {
            record("onSuccess", response);
        }

        @Override
        public void onFail(BasicResponse<SubTypeInfo> response) {
            // The super call keeps the base class's handling, which shows the toast the
            // refused-answer test checks.
            super.onFail(response);
            record("onFail", response);
        }

        @Override
        public void onError(Throwable e) {
            // As with onFail, super keeps the base handling that produces the network-failure
            // toast.
            super.onError(e);
            record("onError", null);
        }

        private void record(String call, BasicResponse<SubTypeInfo> response) {
            calls.add(call);
            this.response = response;
            // Comparing loopers tells whether applySchedulers delivered the answer on the main
            // thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private static Recorder getSubType(int typeid, boolean isIgnoreError) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeid", typeid);
        final Recorder recorder = new Recorder(isIgnoreError);
        IdeaApi.getApiService().getSubType(map)
                .compose(RxUtils.<BasicResponse<SubTypeInfo>>applySchedulers())
                .subscribe(recorder);
        // The wait ends at the first recorded callback, so the calls list can then show that only
        // one method ran.
        waitFor("the answer", () -> !recorder.calls.isEmpty());
        return recorder;
    }

    @Test
    public void anOkAnswerReachesOnSuccessOnTheMainThread() {
        Recorder recorder = getSubType(1, false);
        assertEquals(Arrays.asList("onSuccess"), recorder.calls);
        assertTrue(recorder.onMainThread);
        // typeid 1 is expected to return two subtypes, the first with the name checked below.
        assertTrue(recorder.response.isOk());
        assertEquals("东方玄幻", recorder.response.getData().getSubBookType().get(0).getSubtype_name());
        assertEquals(2, recorder.response.getData().getSubBookType().size());
    }

    @Test
    public void aRefusedAnswerReachesOnFailWithItsMessageUnlessErrorsAreIgnored() {
        // typeid 99 is refused by the server: the refusal reaches onFail with the server's
        // message, which the base class also shows as a toast.
        Recorder recorder = getSubType(99, false);
        assertEquals(Arrays.asList("onFail"), recorder.calls);
        assertTrue(recorder.onMainThread);
        assertEquals("分类不存在", recorder.response.getMsg());
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());

        // With isIgnoreError set, the same refused answer goes to onSuccess and the caller has to
        // check isOk itself.
        Recorder ignoring = getSubType(99, true);
        assertEquals(Arrays.asList("onSuccess"), ignoring.calls);
        assertFalse(ignoring.response.isOk());
    }

    @Test
    public void aCallNobodyAnswersReachesOnError() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; closing the socket right away leaves a port
        // with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Points readapp.host at that port; the finally block restores the server's URL so later
        // tests reach the server again.
        System.setProperty("readapp.host", "http://127.0.0.1:" + port + "/");
        try {
            Recorder recorder = getSubType(1, true);
            assertEquals(Arrays.asList("onError"), recorder.calls);
            assertTrue(recorder.onMainThread);
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("readapp.host", server.getUrl());
        }
    }

    @Test
    public void bothUploadFormsSendTheirPartsToTheServer() {
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        Map<String, RequestBody> images = new HashMap<>();
        // Retrofit builds a part map key into the part's Content-Disposition name, so the quote
        // and filename in the key add a filename to the part.
        images.put("pic\"; filename=\"image1.png", image);
        // The stand-in has no upload endpoint, so a request that is built and sent is answered 404.
        for (Observable<BasicResponse> upload : Arrays.asList(IdeaApi.getApiService().uploadFiles("two", image, image),
                IdeaApi.getApiService().uploadFiles("many", images))) {
            // test() subscribes a TestObserver; each upload must end within 20 seconds with an
            // HTTP 404, which shows the request was built and sent.
            upload.test().awaitDone(20, TimeUnit.SECONDS)
                    .assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);
        }
    }

    /** Records what a download reported. */
    private static class DownloadRecorder implements DownLoadListener {
        final List<Integer> progress = new ArrayList<>();
        File finished;
        String failed;

        @Override
        public void onProgress(int progress) {
            this.progress.add(progress);
        }

        @Override
        public void onFinish(File file) {
            finished = file;
        }

        @Override
        public void onFailed(String errorInfo) {
            failed = errorInfo;
        }
    }

    @Test
    public void theDownloadWritesTheFileReportingProgressAndTheEnd() throws Exception {
        // The APK URL comes from the server's update answer, as the app's own update flow gets it.
        String url = post("client/My/checkUpdate", "versionCode", "1").getAsJsonObject("data")
                .getAsJsonObject("VersionInfo").get("url").getAsString();
        String path = new File(folder.getRoot(), "qm.apk").getAbsolutePath();
        final DownloadRecorder recorder = new DownloadRecorder();
        DownloadAPI.getInstance().downloadFile(IdeaApi.getHost(), url, path, recorder);
        // The wait ends on either report, so a failure shows up as the failed message below rather
        // than as a timeout.
        waitFor("the end of the download", () -> recorder.finished != null || recorder.failed != null);

        assertNull(recorder.failed);
        assertEquals(path, recorder.finished.getAbsolutePath());
        byte[] expected;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            expected = response.body().bytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(recorder.finished.toPath()));
        // More than two reports, each strictly higher than the last and ending at 100, show
        // progress was reported as the file was written rather than only at the end.
        assertTrue(recorder.progress.size() > 2);
        for (int i = 1; i < recorder.progress.size(); i++) {
            assertTrue(recorder.progress.toString(), recorder.progress.get(i) > recorder.progress.get(i - 1));
        }
        assertEquals(100, (int) recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void aMissingFileReportsTheFailure() {
        String path = new File(folder.getRoot(), "none.apk").getAbsolutePath();
        final DownloadRecorder recorder = new DownloadRecorder();
        // The server has no such file; finished stays null, so the wait could only end on
        // onFailed, and no progress is reported before the failure.
        DownloadAPI.getInstance().downloadFile(IdeaApi.getHost(), "apk/none.apk", path, recorder);
        waitFor("the failure", () -> recorder.finished != null || recorder.failed != null);
        assertNull(recorder.finished);
        assertTrue(recorder.progress.isEmpty());
    }
}
