/*
 * Exercises the e-wallet screen of a card of type 5006 for a newly logged-in holder. openDetail
 * routes to the screen and waits for the balance text, so each call gives a freshly loaded screen.
 * The top-up test reads 0.00, goes on to the recharge screen, picks the 200 tile and the first pay
 * way, queues a paid Alipay result and submits. Only after the server is told the single pending
 * payment was paid does a reopened screen show 200.00; the other test checks that the records
 * button opens the screen titled "余额明细".
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The e-wallet of the normal e-card (its route /bus_code/CardDetailActivity): balance and e-card number, top-up with
 * an amount tile and a pay way, the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void topUpIsPaidAndReachesTheBalance() {
        String mobile = Hall.newMobile();
        String cardNo = BusCodeEndpoints.issueCard(server, mobile, "5006");
        Server.login(mobile);
        CardDetailActivity detail = openDetail();
        assertEquals("0.00", detail.mBinding.tvBalance.getText().toString());
        assertTrue(detail.mBinding.tvCardNo.getText().toString().contains(cardNo));

        detail.mBinding.llBalanceRecharge.performClick();
        BalanceRechargeActivity recharge = (BalanceRechargeActivity) Screens.next();
        // Of the three pay ways only Alipay and WeChat are offered.
        Hall.waitFor(() -> recharge.mBinding.llAllChannels.getChildCount() == 2);
        recharge.mBinding.tvBalance200.performClick();
        // The first child is taken as the Alipay way, which matches the Alipay result queued next.
        recharge.mBinding.llAllChannels.getChildAt(0).performClick();
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        recharge.mBinding.btRecharge.performClick();
        Hall.waitFor(recharge::isFinishing);

        // The platform tells the server the order was paid; the wallet shows the 200 yuan.
        List<String> pending = BusCodeEndpoints.pendingPayments(server, mobile);
        assertEquals(1, pending.size());
        BusCodeEndpoints.paid(server, pending.get(0));
        // A new detail screen is opened, since the earlier one still holds the balance it loaded
        // before the payment was confirmed.
        assertEquals("200.00", openDetail().mBinding.tvBalance.getText().toString());
    }

    @Test
    public void recordsButtonOpensTheRecordsScreen() {
        String mobile = Hall.newMobile();
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        Server.login(mobile);
        openDetail().mBinding.llBalanceRecord.performClick();
        BalanceRecordActivity records = (BalanceRecordActivity) Screens.next();
        assertEquals("余额明细", records.getTitleBar().getTitle());
    }

    private static CardDetailActivity openDetail() {
        ARouter.getInstance().build("/bus_code/CardDetailActivity").navigation();
        CardDetailActivity detail = (CardDetailActivity) Screens.next();
        // An empty balance text means the load has not finished yet.
        Hall.waitFor(() -> detail.mBinding.tvBalance.getText().length() > 0);
        return detail;
    }
}
