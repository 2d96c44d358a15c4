package com.lanrerix.readapp;

import android.content.Intent;

import com.lanrerix.readapp.loginmodule.activity.GuideActivity;
import com.lanrerix.readapp.loginmodule.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends ServerTest {
    @Test
    public void splashOpensGuide() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStartedActivity("the guide");
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
