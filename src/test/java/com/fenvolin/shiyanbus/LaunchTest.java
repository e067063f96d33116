/*
 * Covers two ways the app starts. The consent screen is reached through ARouter: switching storage
 * off narrows the permission request to fine location alone, and granting it leads to
 * MainActivity. A launcher start with cached settings shows the cached splash ad, which counts
 * down and then opens the tabs. The instance initializer brings up the shared server for each test
 * instance, and tearDown resets ARouter's static tables.
 */
package com.fenvolin.shiyanbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.serviceHall.Hall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The consent screen's choices (the first run through it is StartProgramTest's), and a later start from the
 * manifest's launcher: the cached splash ad, then the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    {
        // JUnit builds a new instance for each test method, so this runs before every test and no
        // screen opens before the server is up.
        Server.standIn();
    }

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    /**
     * Opens whichever activity the manifest names as the launcher for this package.
     */
    private Activity launch() {
        return Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void consentWithStorageOffAsksForTheLocationOnly() {
        ARouter.getInstance().build("/app/RequestPermissionsActivity").navigation();
        Activity consent = Screens.next();
        // Storage switched off: only the location is asked for.
        consent.findViewById(R.id.rl_storage).performClick();
        consent.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(consent).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // The permission is granted on the shadow application first. The result is then passed to
        // the screen by calling onRequestPermissionsResult with the request's own code and a
        // granted result.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        consent.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(Screens.next() instanceof MainActivity);
        // Getting through consent also records in CacheDataUtil that permissions were requested.
        assertTrue(CacheDataUtil.INSTANCE.asRequestPermissions());
    }

    @Test
    public void laterStartShowsTheCachedSplashAdThenTheTabs() {
        // A cached version code and the requested-permissions flag set up a later start. The
        // cached open-ad ConfigBlock is what the launcher start then shows.
        CacheDataUtil.INSTANCE.setVersionCode(127);
        CacheDataUtil.INSTANCE.setRequestPermissions(true);
        ConfigBlock ad = new ConfigBlock();
        ad.setTitle("开屏");
        ad.setDetailUrl("https://ad.example/open.html");
        CacheDataUtil.INSTANCE.setOpenAdInfo(ad);

        launch();
        Activity adScreen = Screens.next();
        assertTrue(adScreen instanceof AdInfoActivity);
        // The skip label starts at 3. Idling the looper for 3 seconds runs out the countdown,
        // after which the ad screen starts MainActivity and finishes itself.
        assertEquals("跳过 3", ((TextView) adScreen.findViewById(R.id.tv_skip)).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Hall.started().getComponent().getClassName());
        assertTrue(adScreen.isFinishing());
    }
}
