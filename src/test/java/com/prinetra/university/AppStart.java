/*
 * Walks the start-up path by hand. Robolectric only records the activities the app starts, so each
 * next screen is launched from the intent just recorded and checked by class. The qualifiers fix a
 * 360 x 640 dp screen at xhdpi, 720 x 1280 px. Native graphics mode lets draw put real pixels into
 * the bitmap written at the end.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prinetra.university.common_work.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The start command: runs the app as a first open does (MyApplication, the launcher activity SplashActivity, the
 * intro tapped through, MainActivity with its home tab) against the server stand-in, and writes what the screen
 * shows to target/start/screen.txt and target/start/screen.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves through the package manager, so the manifest, not the test, decides the
        // launcher activity.
        String launcherActivity = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcherActivity);
        launch(SplashActivity.class, launcher);
        // Runs 1.5 s of main looper time before expecting the intro to have been started.
        passTime(1500);
        Intent next = started(IntroActivity.class);

        IntroActivity intro = launch(IntroActivity.class, next);
        ViewPager pager = intro.findViewById(R.id.introPager);
        // Page 0 is already shown; each later page is selected in turn, with settle between.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            settle();
        }
        intro.findViewById(R.id.iv_start).performClick();
        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built here with visible() so the window is attached and laid out before it is drawn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        StubServer server = StubServer.start();
        // The result is not checked; the run goes on even if the request has not arrived within 5
        // s.
        waitFor(() -> server.requests.contains("GET /yd/Bkdx_V4college/getyear"), 5000);
        passTime(1500);
        show(main);
        System.out.println("requests to the server stand-in: " + server.requests);
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String text = screenText(decor);
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Sized to the laid-out window, so an unlaid window of 0 px would make createBitmap fail.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(text);
    }
}
