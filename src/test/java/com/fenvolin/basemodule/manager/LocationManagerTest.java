/*
 * Robolectric test that asks LocationManager for one fix from a WebViewActivity that lacks
 * location permission. It first refuses and then accepts the explanation dialog, and checks what
 * the error and success callbacks record. System properties set the coordinates of the fix.
 * tearDown clears them and releases the LocationManager instance.
 */
package com.fenvolin.basemodule.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.base.BaseActivity;
import com.fenvolin.basemodule.dialog.CommonAlertDialog;
import com.fenvolin.basemodule.model.LocationInfo;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * One location fix, as the bus screens ask for it; the AMap stand-in gives the location its setting holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * Callback results in arrival order: the refusal lands at index 0 and the fix at index 1.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
        LocationManager.Companion.getInstance().release();
        Screens.resetRouter();
    }

    @Test
    public void withoutPermissionItExplainsAndAsksThenTheFixArrives() {
        System.setProperty("amap.location.latitude", "32.6470");
        System.setProperty("amap.location.longitude", "110.7780");
        BaseActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup().get();

        // Refusing the explanation reports the missing permission.
        locate();
        // Declining the explanation ends this request with error code 12 and its message.
        explanation(page).getMBinding().tvNegative.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("error 12 缺少定位权限", heard.get(0));

        // A second request shows the explanation again, since permission is still missing.
        locate();
        CommonAlertDialog explanation = explanation(page);
        assertEquals(page.getString(R.string.privacy_location_bus_query),
                explanation.getMBinding().tvContent.getText().toString());
        explanation.getMBinding().tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // The latitude prints as a number, so 32.6470 from the property appears as 32.647.
        assertEquals("at 32.647,110.778", heard.get(1));
        assertTrue(LocationManager.Companion.hasLocation());
    }

    private void locate() {
        // The lambda registers the success and error handlers on callBack. Kotlin expects it to
        // return Unit, so the Java code returns Unit.INSTANCE.
        LocationManager.Companion.getInstance().startLocation(null, true, (callBack, it) -> {
            callBack.locationSuccess(info -> record("at " + info.getLatitude() + "," + info.getLongitude()));
            callBack.locationError((code, msg) -> record("error " + code + " " + msg));
            return Unit.INSTANCE;
        });
        // Idling lets the explanation dialog's fragment transaction run, so explanation() can find
        // it.
        ShadowLooper.idleMainLooper();
    }

    private static CommonAlertDialog explanation(BaseActivity page) {
        // Finds the explanation by the tag CommonAlertDialog, or returns null if none is added.
        return (CommonAlertDialog) page.getSupportFragmentManager().findFragmentByTag("CommonAlertDialog");
    }

    private Unit record(String what) {
        // Returns Unit so it can serve as the body of the Kotlin callbacks in locate.
        heard.add(what);
        return Unit.INSTANCE;
    }
}
