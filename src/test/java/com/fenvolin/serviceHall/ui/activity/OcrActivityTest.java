/*
 * Checks that OcrActivity, opened by route for card type 5023, reads an ID card and returns it to
 * its caller. Confirming before any photo only shows a toast. After front and back are
 * photographed through Hall.photograph and uploaded to the ApiStandIn server, confirming finishes
 * the screen with RESULT_OK and an OcrInfo extra. The name and number come from the logged-in
 * user's server record, and both image URLs lie under the server's files/ path.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.model.OcrInfo;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiStandIn;

/** Reading an ID card: both sides photographed, uploaded and read by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void bothSidesAreReadAndReturnedToTheCaller() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        Map<String, Object> user = server.users.get(mobile);
        // certName and certNo set here are what the reading must return in OcrInfo.
        user.put("certName", "孙丽");
        user.put("certNo", "42030219880808122X");
        ARouter.getInstance().build("/service_hall/OcrActivity").withString("card_type", "5023").navigation();
        OcrActivity screen = (OcrActivity) Screens.next();

        screen.mBinding.tvConfirm.performClick();
        assertEquals("请确认身份证照片是否已上传", ShadowToast.getTextOfLatestToast());
        Hall.photograph(screen, server, () -> screen.mBinding.placeholerFront.performClick());
        // The back side is taken with btnAddBack here, while the card application's OCR fragment
        // uses placeholerBack.
        Hall.photograph(screen, server, () -> screen.mBinding.btnAddBack.performClick());
        screen.mBinding.tvConfirm.performClick();
        Hall.waitFor("the result", screen::isFinishing);

        // No calling activity exists to receive the result, so it is read from Robolectric's
        // ShadowActivity.
        ShadowActivity shadow = Shadows.shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        OcrInfo info = (OcrInfo) shadow.getResultIntent().getSerializableExtra("ocrInfo");
        assertEquals("孙丽", info.getCertName());
        assertEquals("42030219880808122X", info.getCertNo());
        assertTrue(info.getFrontImgUrl().startsWith(server.baseUrl() + "files/"));
        assertTrue(info.getBackImgUrl().startsWith(server.baseUrl() + "files/"));
    }
}
