/*
 * Checks binding a physical card by holder name and card number on BindCardActivity, opened by its
 * ARouter route. The one test fills the form twice. A name that does not match card 3100000003
 * must be refused with a toast while the screen stays open. The matching name must bind the card,
 * finish the screen and add it to the user's boundCards on the ApiStandIn server.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/** Binding a physical card (as the empty card-loss list offers it), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindCardActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /**
     * The confirm dialog is found by the card number it shows and accepted with 确定, so each call
     * reaches the server check.
     */
    private static void bind(BindCardActivity screen, String name, String cardNo) {
        screen.mBinding.edtName.setText(name);
        screen.mBinding.edtCardNo.setText(cardNo);
        screen.mBinding.tvConfirm.performClick();
        Hall.tapText(Hall.dialogShowing(screen, cardNo), "确定");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void holdersCardIsBoundAndAWrongNameIsRefused() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        ARouter.getInstance().build("/service_hall/BindCardActivity").navigation();
        BindCardActivity screen = (BindCardActivity) Screens.next();
        // With both fields still empty the confirm button starts disabled.
        assertFalse(screen.mBinding.tvConfirm.isEnabled());

        bind(screen, "李四", "3100000003");
        Hall.waitFor("the refusal", () -> "持卡人姓名与卡号不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        bind(screen, "张小雨", "3100000003");
        Hall.waitFor("the bound card", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        List<Map<String, Object>> cards = (List<Map<String, Object>>) server.users.get(mobile).get("boundCards");
        // The bound entry records card type 5024 for this card number.
        assertEquals("5024", cards.get(0).get("cardType"));
    }
}
