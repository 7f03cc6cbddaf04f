/*
 * Starts MainActivity under Robolectric on a 360 by 640 dp xhdpi screen with native graphics, then
 * runs the main looper's queued work. It checks that the app opens on the home destination with
 * the area field, that the banner sits in the content frame with matching bottom padding, and that
 * analytics and ads are set up. It then saves a PNG of the whole window.
 */
package com.dralano.acsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dralano.airconditioner.calculate.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

/** The launcher start, with a screenshot of the window in target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startShowsCalculateScreenWithBannerBelow() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the tasks posted to the main looper, such as ad load results, so the checks below
        // see their effects.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar title: " + toolbar.getTitle());
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.edt_area));

        // adView and main_layout are static fields, so they are read from the class and not from
        // the activity.
        View banner = MainActivity.adView;
        assertEquals(activity.findViewById(android.R.id.content), banner.getParent());
        // If the banner uses the 320 by 50 dp default size, xhdpi's density of 2 makes this 100
        // px.
        assertTrue(banner.getHeight() > 0);
        // The bottom padding must equal the banner height so the banner does not cover the
        // screen's content.
        assertEquals(banner.getHeight(), MainActivity.main_layout.getPaddingBottom());
        assertEquals(Build.MODEL + "---release", FirebaseAnalytics.getInstance(activity).client.userId);
        // The manager is a process-wide singleton, so this flag persists across tests in the same
        // process.
        assertTrue(i3.MobileAdsSettingManager.getInstance().isInitialized);
        assertNotNull(activity.interstitialAd);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target is missing.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
