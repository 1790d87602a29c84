package com.prinetra.university;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void firstOpenShowsIntro() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        passTime(1500);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
