package com.lanrerix.readapp;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the tests of the My tab's screens share: finding views that have no id, reading what the
 * server prints, and accounts prepared on the server.
 */
public abstract class MyScreensBase extends ServerTest {

    /** The views of a type under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Runs action and waits until the server prints a line starting with prefix; returns the rest of it. */
    protected static String printed(final String prefix, Runnable action) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        System.setOut(new PrintStream(out, true));
        final String[] rest = new String[1];
        try {
            action.run();
            waitFor("the server to print " + prefix, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Matcher line = Pattern.compile(Pattern.quote(prefix) + "(.*)").matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
                    if (line.find()) {
                        rest[0] = line.group(1).trim();
                    }
                    return rest[0] != null;
                }
            });
        } finally {
            System.setOut(original);
        }
        return rest[0];
    }

    /** A guest account made on the server and bound there to the mobile; returns its UserInfo. */
    protected static JsonObject boundAccount(final String mobile) {
        final String userid = post("client/My/registerBySystem", "cid", "yyb").getAsJsonObject("data").getAsJsonObject("UserInfo").get("userid").getAsString();
        String code = printed("SMS code for " + mobile + ":", new Runnable() {
            @Override
            public void run() {
                post("client/My/sendSmsCode", "userid", userid, "mobile", mobile);
            }
        });
        return post("client/My/bindmobil", "userid", userid, "mobile", mobile, "code", code).getAsJsonObject("data").getAsJsonObject("UserInfo");
    }

    /** The user as the server holds it, asked with its account and password. */
    protected static JsonObject serverUser(String account, String password) {
        return post("client/My/login", "account", account, "password", password).getAsJsonObject("data").getAsJsonObject("UserInfo");
    }
}
