/*
 * Checks MainActivity's drawer, toolbar up button, back handling and the interstitial ad cycle
 * under Robolectric. A fresh activity and its drawer are built before every test. Drawer
 * selections and up clicks then step the looper for one second, so the drawer has settled open or
 * closed before asserts. Interstitial checks compare the activity's interstitialAd field by
 * identity: a different object means a new load after one was shown.
 */
package com.dralano.acsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dralano.airconditioner.calculate.R;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drawer, up button, back and the interstitial cycle. */
@RunWith(RobolectricTestRunner.class)
public class NavigationAndAdsTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped here as a frame would. */
    private void idleOneSecond() {
        // Twenty 50 ms steps make one second, and computeScroll after each moves the drawer's
        // slide on as a frame would.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private void select(int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as if it were tapped, through the NavigationView's
        // selection handling.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idleOneSecond();
    }

    private void clickUp() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which covers the up or drawer button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idleOneSecond();
    }

    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    private String snackbarText() {
        // The snackbar's text view is found through the Material library's own id.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void drawerItemsNavigateOrShowSnackbar() {
        drawer.openDrawer(GravityCompat.START, false);
        // Gallery and home navigate and close the drawer, while share and send show snackbars with
        // their titles.
        select(R.id.nav_gallery);
        assertEquals(R.id.nav_gallery, destination());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        select(R.id.nav_home);
        assertEquals(R.id.nav_home, destination());
        select(R.id.nav_share);
        assertEquals("Share", snackbarText());
        // The library holds a queued Snackbar only weakly: let this one time out so Send shows at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        select(R.id.nav_send);
        assertEquals("Send", snackbarText());
    }

    @Test
    public void upOpensDrawerOnHomeAndShowsInterstitialBeforeLeavingGallery() {
        l3.InterstitialAd loaded = activity.interstitialAd;
        assertNotNull(loaded);
        // On home, up opens the drawer and leaves the loaded ad untouched.
        clickUp();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(loaded, activity.interstitialAd);
        select(R.id.nav_gallery);
        // On the gallery, up shows the ad, navigates home with the drawer closed, and a new ad
        // takes the old one's place.
        clickUp();
        assertEquals(R.id.nav_home, destination());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNotSame(loaded, activity.interstitialAd);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void backShowsLoadedInterstitialAndGoesBack() {
        select(R.id.nav_gallery);
        l3.InterstitialAd loaded = activity.interstitialAd;
        assertNotNull(loaded);
        // Back navigates at once, but the ad is only replaced after the looper has run.
        activity.onBackPressed();
        assertEquals(R.id.nav_home, destination());
        idleOneSecond();
        assertNotSame(loaded, activity.interstitialAd);
    }

    @Test
    public void dismissedInterstitialIsClearedAndNextFailedLoadRetriedAfter30Seconds() {
        l3.InterstitialAd loaded = activity.interstitialAd;
        // The loaded ad carries an InterstitialDismissCallback as its dismiss callback.
        assertTrue(loaded.dismissCallback instanceof InterstitialDismissCallback);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With the network removed, showing and dismissing the ad clears the field, and the reload
        // that follows fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        loaded.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Even with the network back, nothing loads at 29 s; the next second passes 30 s, and the
        // retry loads a new ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(activity.interstitialAd);
        idleOneSecond();
        assertNotNull(activity.interstitialAd);
        assertNotSame(loaded, activity.interstitialAd);
    }
}
