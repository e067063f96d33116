/*
 * Runs the employee-card flow from start to end on the ApiStandIn server. It binds a card number
 * for a user whose certificate details are already on the server, then opens the card home by its
 * route. It applies for the QR code and sees the pending result. The server then rejects the
 * application, and the test resubmits from the rejection screen. Each screen is reached through
 * ARouter or a click and taken with Screens.next, so the steps must run in this order.
 * Steps.logOut in setUp and tearDown keeps login and bus state from crossing tests.
 */
package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiStandIn;
import standin.UserEndpoints;

/**
 * The employee card: bound on the screen that serviceHall's OcrActivity opens after the ID card's OCR, then its home
 * (route /user_center/native/employeeCard, a server-configured link) and the QR-code application with its review.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeCardActivityTest {

    /**
     * One server per test instance; the user and the review state live on it.
     */
    private final ApiStandIn server = Server.standIn();

    @Before
    public void setUp() {
        Steps.logOut();
    }

    @After
    public void tearDown() {
        Steps.logOut();
        Screens.resetRouter();
    }

    @Test
    public void boundCardAppliesForTheCodeAndARejectionCanBeResubmitted() {
        // userOf gives the user's map before login, so the certificate fields are in place when
        // the bind screen prefills the name from certName.
        Map<String, Object> user = server.userOf("13600001111");
        user.put("certName", "陈志远");
        user.put("certNo", "420302198803151235");
        user.put("hasCert", 1);
        Server.login("13600001111");

        ARouter.getInstance().build("/user_center/BindEmployeeCardActivity").navigation();
        BindEmployeeCardActivity bind = (BindEmployeeCardActivity) Screens.next();
        assertEquals("陈志远", bind.mBinding.edtName.getText().toString());
        // The same card number later appears on the home screen, is the one the review targets and
        // is handed to the resubmit screen.
        bind.mBinding.edtCardNo.setText("5021000000001");
        bind.mBinding.tvConfirm.performClick();
        Hall.waitFor("bound", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build("/user_center/native/employeeCard").navigation();
        EmployeeCardActivity home = (EmployeeCardActivity) Screens.next();
        Hall.waitFor("the summary", () -> "已开通电子员工卡".equals(home.mBinding.tvOpenCardPrompt.getText().toString()));
        assertEquals("5021000000001", home.mBinding.tvCardNo.getText().toString());
        Hall.waitFor("the details", () -> home.mBinding.llName.getVisibility() == View.VISIBLE);
        assertEquals("陈志远", home.mBinding.tvName.getText().toString());
        assertEquals("男", home.mBinding.tvGender.getText().toString());
        assertEquals("420302198803151235", home.mBinding.tvIdNo.getText().toString());
        Hall.waitFor("the grid", () -> home.mBinding.rvGridView.getAdapter().getItemCount() == 3);

        home.mBinding.llOpenCode.performClick();
        OpenEmployeeCardActivity apply = (OpenEmployeeCardActivity) Screens.next();
        // The address field fills asynchronously, so the test waits for the counter address before
        // confirming.
        Hall.waitFor("the counter's address", () -> apply.mBinding.edtAddressOrExpress.getText().toString()
                .equals("十堰市茅箭区人民中路公交卡服务中心"));
        apply.mBinding.tvConfirm.performClick();
        Hall.waitFor("applied", apply::isFinishing);
        OpenEmployeeCardResultActivity pending = (OpenEmployeeCardResultActivity) Screens.next();
        assertEquals("申请已提交", pending.mBinding.tvOpenTitle.getText().toString());
        // tvResubmit stays hidden while the application is pending.
        assertEquals(View.GONE, pending.mBinding.tvResubmit.getVisibility());

        UserEndpoints.reviewed(server, "5021000000001", false, "实体卡未回收");
        // cardSummary reloads the summary after the rejection, and the wait lasts until the live
        // data reports checkStatus 2.
        home.getMViewModel().cardSummary("5021");
        Hall.waitFor("the review", () -> home.getMViewModel().getMEmployeeCardSummary().getValue().getCheckStatus() == 2);
        home.mBinding.llOpenCode.performClick();
        OpenEmployeeCardResultActivity rejected = (OpenEmployeeCardResultActivity) Screens.next();
        assertEquals("申请已被驳回", rejected.mBinding.tvOpenTitle.getText().toString());
        assertEquals("实体卡未回收", rejected.mBinding.tvOpenContent.getText().toString());
        rejected.mBinding.tvResubmit.performClick();
        OpenEmployeeCardActivity again = (OpenEmployeeCardActivity) Screens.next();
        // Resubmitting opens a new application for the same card number and finishes the rejection
        // screen.
        assertEquals("5021000000001", again.mCardNo);
        assertTrue(rejected.isFinishing());
    }
}
