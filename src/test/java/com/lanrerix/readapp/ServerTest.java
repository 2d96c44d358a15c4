package com.lanrerix.readapp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.Single;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import bookserver.BookServer;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;

/**
 * Base of the tests that run the app against the stand-in book server: one server per test class,
 * started in-process on a free port, with the app's host setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static BookServer server;

    @BeforeClass
    public static void startServer() {
        server = BookServer.start(0);
        System.setProperty("readapp.host", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("readapp.host");
    }

    @Before
    public void forgetUser() {
        Single.getInstance().setUserInfoBean(null);
    }

    /** Runs the main looper, and lets the background threads work, until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity the app starts and returns its Intent. */
    protected static Intent nextStartedActivity(String what) {
        final Intent[] next = new Intent[1];
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Posts a form to the server, as the app does, and returns the answer's JSON. */
    protected static JsonObject post(String path, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.getUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Makes a guest account on the server and signs the app in with it, as the guide leaves it. */
    protected static UserLoginInfo.UserInfoBean signInGuest() {
        JsonObject user = post("client/My/registerBySystem", "cid", "yyb").getAsJsonObject("data").getAsJsonObject("UserInfo");
        UserLoginInfo.UserInfoBean bean = new Gson().fromJson(user, UserLoginInfo.UserInfoBean.class);
        SPUtils.getInstance().put("userInfo", user.toString());
        SPUtils.getInstance().put("isFirst", true);
        Single.getInstance().setUserInfoBean(bean);
        return bean;
    }

    /** Waits for the app to start the given activity, passing over any other it started first. */
    protected static Intent started(final Class<?> activity) {
        final Intent[] next = new Intent[1];
        waitFor(activity.getSimpleName(), () -> {
            next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && next[0].getComponent().getClassName().equals(activity.getName());
        });
        return next[0];
    }

    /** Drops the local copy of the book and its chapters. */
    protected static void forget(int bookId) {
        BookRepository.getInstance().deleteCollBookInRx(AppUtils.getBookRack(String.valueOf(bookId))).blockingGet();
    }

    protected static int keptChapters(int bookId) {
        return BookRepository.getInstance().getBookChaptersInRx(MD5Utils.strToMd5By16(String.valueOf(bookId))).blockingGet().size();
    }

    /** The first view of the type under root, in layout order. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first view of the type under root that shows the text, or any text when it is null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
