/*
 * Opens the special-card detail screen for two card types and checks what its audit button does. A
 * 5007 holder set up by Ui.loggedInSoldier shows the certified name, a gender, 60 rides and the
 * not-yet-audited state; the audit record row opens AuditRecordActivity and the audit button
 * starts OnlineProcessingActivity with the card number and type. A 5021 card gets no wizard: the
 * button audits it in place, the status turns to audited and the button hides. open waits for the
 * audit status text before any check is made.
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.buscode.Ui;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * A special card's detail (/bus_code/native/cardInfoDetail with card_no and card_type): holder, rides left, validity
 * and audit status; the audit record and the annual audit.
 */
@RunWith(RobolectricTestRunner.class)
public class CardInfoDetailActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void soldierCardShowsItsHolderAndLeadsToTheAuditAndItsRecords() {
        String mobile = Hall.newMobile();
        String cardNo = Ui.loggedInSoldier(server, mobile);

        CardInfoDetailActivity detail = open(cardNo, "5007");
        assertEquals("张军", detail.mBinding.tvName.getText().toString());
        assertEquals("男", detail.mBinding.tvGender.getText().toString());
        assertEquals("60次", detail.mBinding.tvRemainCount.getText().toString());
        assertEquals("未年审", detail.mBinding.tvAnnualAuditStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.mBinding.btnAudit.getVisibility());

        detail.mBinding.llAuditRecord.performClick();
        // The records screen is taken from the router, while the wizard below is only checked
        // through the intent that starts it.
        Activity records = Screens.next();
        assertEquals(AuditRecordActivity.class, records.getClass());
        detail.mBinding.btnAudit.performClick();
        // The wizard is not built here; only its starting intent is checked, and it must carry the
        // same card number and type the detail was opened with.
        Intent wizard = Hall.started();
        assertEquals(OnlineProcessingActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(cardNo, wizard.getStringExtra("card_no"));
        assertEquals("5007", wizard.getStringExtra("card_type"));
    }

    @Test
    public void employeeCardIsAuditedAtOnce() {
        String mobile = Hall.newMobile();
        String cardNo = BusCodeEndpoints.issueCard(server, mobile, "5021");
        Server.login(mobile);
        CardInfoDetailActivity detail = open(cardNo, "5021");
        assertEquals("未年审", detail.mBinding.tvAnnualAuditStatus.getText().toString());

        detail.mBinding.btnAudit.performClick();
        // For card type 5021 the status changes on the same screen, with no photos or payment in
        // between.
        Hall.waitFor(() -> "已年审".contentEquals(detail.mBinding.tvAnnualAuditStatus.getText()));
        assertEquals(View.GONE, detail.mBinding.btnAudit.getVisibility());
    }

    private static CardInfoDetailActivity open(String cardNo, String cardType) {
        ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
                .withString("card_no", cardNo).withString("card_type", cardType).navigation();
        CardInfoDetailActivity detail = (CardInfoDetailActivity) Screens.next();
        Hall.waitFor(() -> detail.mBinding.tvAnnualAuditStatus.getText().length() > 0);
        return detail;
    }
}
