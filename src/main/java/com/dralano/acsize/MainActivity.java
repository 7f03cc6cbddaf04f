/*
 * Hosts the app's single screen: a toolbar and navigation drawer that drive a NavController
 * between the home and gallery destinations, plus a bottom banner and an interstitial ad. onCreate
 * sets up analytics, navigation, the shared ad-initialization state, the request configuration and
 * the banner, then starts the first interstitial load. requestNewInterstitial and
 * InterstitialDismissCallback form a loop: a loaded ad is stored in interstitialAd, shown on back
 * or when navigating up from the gallery, and cleared and reloaded on dismissal. The static fields
 * are assigned in onCreate, so firebaseSendEvent and the drawer's snackbars depend on it having
 * run.
 */
package com.dralano.acsize;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import adimpl.AdLogger;
import ads.AdDimensions;

import app.core.CommonUtils;

import b3.AdRequest;
import b3.LoadAdError;

import callbacks.AdsInitializationListener;

import com.dralano.airconditioner.calculate.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import i3.AdsClient;
import i3.BackgroundInitializer;
import i3.InitializationCompleteCallback;
import i3.MobileAdsSettingManager;
import i3.SerialBackgroundInitializer;

import j4.AdExecutors;
import j4.AdapterCreator;
import j4.Flag;
import j4.Flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import o4.AnalyticsClient;
import o4.LogEventTask;
import o4.SetUserIdTask;

public class MainActivity extends AppCompatActivity {
    public static b3.AdView adView;
    public static View main_layout;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the most recently loaded interstitial, or null while none is ready; the load callback
     * sets it and InterstitialDismissCallback clears it, so every show call checks it first.
     */
    public l3.InterstitialAd interstitialAd;

    public AppBarConfiguration mAppBarConfiguration;
    public NavController navController;

    /**
     * Logs an analytics event named eventName whose bundle carries msg under the key "event";
     * mFirebaseAnalytics is only set in onCreate, so this must not be called before an activity
     * has been created.
     */
    public static void firebaseSendEvent(String eventName, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("event", msg);
        AnalyticsClient analyticsClient = mFirebaseAnalytics.client;
        analyticsClient.execute(new LogEventTask(analyticsClient, null, eventName, bundle, false));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Any destination other than the gallery takes the normal up path; the gallery, or a null
        // current destination, goes to the else branch that shows the interstitial.
        if(null != navController.getCurrentDestination() && R.id.nav_gallery != navController.getCurrentDestination().getId()) {
            // Open the drawer on a top-level destination, otherwise navigate up
            Openable openableLayout = mAppBarConfiguration.getOpenableLayout();
            NavDestination currentDestination = navController.getCurrentDestination();
            Set<Integer> topLevelDestinations = mAppBarConfiguration.getTopLevelDestinations();
            boolean handled;
            // Home and gallery are registered as top-level, so being on home opens the drawer
            // instead of popping the back stack.
            if (openableLayout != null && currentDestination != null
                    && CommonUtils.isDestinationInGraph(currentDestination, topLevelDestinations)) {
                openableLayout.open();
                handled = true;
            } else {
                handled = navController.navigateUp();
            }
            // Falls back to the superclass only when neither the drawer nor the NavController
            // handled the up action.
            return handled || super.onSupportNavigateUp();
        } else {
            //Always Display Interstitial Ad at gallery page
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            // Up is taken whether or not an ad was ready, and true is returned without checking
            // what navigateUp reported.
            navController.navigateUp();
            return true;
        }
    }

    public final void requestNewInterstitial() {
        String adUnitId = getString(R.string.interstitial_id);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        l3.InterstitialAd.load(this, adUnitId, adRequest, new l3.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Retries after 30000 ms (30 seconds) on a Handler bound to the calling thread's
                // looper; each failure schedules another attempt, so loading repeats until one
                // succeeds.
                new Handler().postDelayed(() -> requestNewInterstitial(), 30000);
            }

            @Override
            public void onAdLoaded(Object o) {
                interstitialAd = (l3.InterstitialAd) o;
                // Attaching the dismiss callback here closes the loop: dismissal clears this field
                // and calls requestNewInterstitial again.
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(MainActivity.this));
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Report the device model to analytics
        AnalyticsClient analyticsClient = mFirebaseAnalytics.client;
        // The user id becomes the device model plus a fixed suffix; for example, model X1 gives
        // "X1---release".
        analyticsClient.execute(new SetUserIdTask(analyticsClient, Build.MODEL + "---release"));
        setContentView(R.layout.activity_main);

        //toolbar
        final Toolbar topToolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(topToolbar);

        //drawer
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Listing both ids as top-level keeps an up arrow off both screens; onSupportNavigateUp
        // relies on this set to decide when to open the drawer.
        int[] topLevelDestinationIds = {R.id.nav_home, R.id.nav_gallery};

        Set<Integer> topLevelDestinations = new HashSet<>();
        for (int destinationId: topLevelDestinationIds) {
            topLevelDestinations.add(destinationId);
        }
        mAppBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawer).build();

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }

        // Navigation Drawer selected item
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            drawer.closeDrawers();
            if (id == R.id.nav_home) {
                navController.navigate(R.id.nav_home, null, null);
            } else if (id == R.id.nav_gallery) {
                navController.navigate(R.id.nav_gallery, null, null);
            } else if (id == R.id.nav_share) {
                // Share and send only show a snackbar; main_layout is assigned later in this
                // method, which finishes before the drawer can deliver a selection.
                Snackbar.make(main_layout, "Share", Snackbar.LENGTH_LONG).show();
            } else if (id == R.id.nav_send) {
                Snackbar.make(main_layout, "Send", Snackbar.LENGTH_LONG).show();
            }
            // Returning true for every id marks the item as handled, including ids not matched
            // above.
            return true;
        });

        // Start ads initialization once; later callers only register their listener
        AdsInitializationListener initializationListener = new AdsInitializationListener();
        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        // This is set only inside the lock, so exactly one caller goes on to the setup below while
        // the others just queue their listener.
        boolean startInitialization = false;
        synchronized (adsManager.lock) {
            // There are three states: a running initialization queues the listener, the first call
            // claims the work and queues it, and a finished one notifies the listeners at once.
            if (adsManager.isInitializing) {
                adsManager.initializationListeners.add(initializationListener);
            } else if (!adsManager.isInitialized) {
                adsManager.isInitializing = true;
                adsManager.initializationListeners.add(initializationListener);
                startInitialization = true;
            } else {
                adsManager.notifyInitializationListeners();
            }
        }
        if (startInitialization) {
            // The setup runs outside the state lock but under settingManagerLock, which also
            // guards the requestConfiguration assignment further down.
            synchronized (adsManager.settingManagerLock) {
                try {
                    adsManager.setUpSettings(this);
                    adsManager.settings.setInitializationCallback(new InitializationCompleteCallback(adsManager));
                    adsManager.settings.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                // Flags must be loaded before the flag reads that pick the initialization thread.
                Flags.load(this);
                // Both bg-thread paths need the INITIALIZE_ON_BACKGROUND_THREAD flag as well as their own switch; otherwise
                // initialization runs synchronously here.
                if ((Boolean) Flag.INITIALIZE_ON_THREAD_POOL.get() && (Boolean) AdsClient.INSTANCE.flags.get(Flags.INITIALIZE_ON_BACKGROUND_THREAD)) {
                    AdLogger.logInfo("Initializing on bg thread");
                    AdExecutors.THREAD_POOL.execute(new BackgroundInitializer(adsManager, this, initializationListener));
                } else if ((Boolean) Flag.INITIALIZE_ON_SERIAL_EXECUTOR.get() && (Boolean) AdsClient.INSTANCE.flags.get(Flags.INITIALIZE_ON_BACKGROUND_THREAD)) {
                    // The thread pool takes precedence when both switches are on; the serial
                    // executor is used only when the pool switch is off.
                    AdExecutors.SERIAL.execute(new SerialBackgroundInitializer(adsManager, this, initializationListener));
                } else {
                    AdLogger.logInfo("Initializing on calling thread");
                    adsManager.initialize(this);
                }
            }
        }

        // For test device
        List<String> testDeviceIds = Collections.singletonList("08623A32504DC6CB580C518AD4A45329");
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.addAll(testDeviceIds);
        // The device id list is wrapped into a request configuration and stored on the shared
        // manager under the same lock as the setup above.
        b3.RequestConfiguration configuration = new b3.RequestConfiguration(deviceIdList);
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        synchronized (settingManager.settingManagerLock) {
            settingManager.requestConfiguration = configuration;
        }

        // Create a new ad view to ContentView.
        adView = new b3.AdView(this);
        // The pixel height of this size also sets the bottom padding below.
        AdDimensions mAdSize = AdDimensions.DEFAULT;
        adView.setAdSize(mAdSize);
        adView.setAdUnitId(getString(R.string.banner_id));

        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        adView.setLayoutParams(adViewLayoutParams);
        main_layout = findViewById(R.id.main_layout);
        ViewGroup contentView = findViewById(android.R.id.content);
        // Bottom padding equal to the banner height keeps main_layout's content from being covered
        // by the banner, which is anchored to the bottom of the content frame.
        main_layout.setPadding(0,0, 0, mAdSize.getHeightInPixels(this));
        // The banner is added to the root content view rather than to main_layout, so it sits over
        // the strip that the padding leaves empty.
        contentView.addView(adView);

        //Load Ad
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        // Starts the first interstitial load; later loads come from the dismiss callback or the
        // failure retry.
        requestNewInterstitial();
    }

    @Override
    public final void onBackPressed() {
        // A ready interstitial is shown and the normal back action still follows at once; the
        // field stays set until the ad is dismissed.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
