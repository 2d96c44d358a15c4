package com.lanrerix.readapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import com.lanrerix.readapp.loginmodule.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host here runs it: the stand-in book server, then the launcher
 * (WelcomeActivity) under Robolectric with the app's own Application; the splash's timer runs and
 * the app opens the guide (first run) or the main screen. Each screen reached is drawn to a PNG in
 * screens/ of the build folder (target/screens). Run with: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        // <build folder>/test-classes/robolectric.properties
        File testClasses = new File(Start.class.getResource("/robolectric.properties").toURI()).getParentFile();
        File screens = new File(testClasses.getParentFile(), "screens");
        screens.mkdirs();
        System.out.println("Book server: " + server.getUrl());

        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screenshot(splash, new File(screens, "1-splash.png"));

        Intent next = nextStartedActivity("the screen after the splash");
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        waitFor("the screen's lists and pictures", () -> hasFilledList(screen.getWindow().getDecorView())
                && !picturePending(screen.getWindow().getDecorView()));
        screenshot(screen, new File(screens, "2-" + type.getSimpleName() + ".png"));
    }

    private static boolean hasFilledList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasFilledList(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A picture on screen that was asked for and has not arrived yet. */
    private static boolean picturePending(View view) {
        if (view instanceof SimpleDraweeView && view.isShown() && ((SimpleDraweeView) view).getController() != null) {
            return !((SimpleDraweeView) view).getHierarchy().hasImage();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (picturePending(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
