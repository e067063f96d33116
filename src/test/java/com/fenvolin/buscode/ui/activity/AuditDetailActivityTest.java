/*
 * Drives the annual-audit order screens end to end against the server object. Setup issues a card
 * of type 5007, logs its holder in and places one unpaid audit order through the API interface the
 * app uses, so each test starts with exactly one record. openFromRecords routes to the card's
 * audit records, waits for that single row, checks its status text and taps its button to reach
 * the detail screen. One test pays through a PayTask result queued before the click, confirms the
 * payment on the server and reopens the records to see the in-progress state; the other cancels
 * the order and watches the buttons hide.
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvolin.basemodule.base.BaseRequestParam;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.network.ApiClient;
import com.fenvolin.basemodule.network.ApiResponse;
import com.fenvolin.buscode.R;
import com.fenvolin.buscode.api.IBusCodeApi;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The audit records of a card (/bus_code/AuditRecordActivity with card_no) and an order's detail
 * (/bus_code/AuditDetailActivity): an unpaid order is paid with its own channel, or cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditDetailActivityTest {

    private final ApiStandIn server = Server.standIn();
    private String mobile;
    private String cardNo;

    @Before
    public void soldierCardWithAnUnpaidAuditOrder() {
        mobile = Hall.newMobile();
        cardNo = BusCodeEndpoints.issueCard(server, mobile, "5007");
        Server.login(mobile);
        // The order the user made in the audit wizard with Alipay and left unpaid.
        Map<String, Object> order = new HashMap<>();
        order.put("payType", "1");
        order.put("proCode", "F12");
        order.put("bizType", 2);
        order.put("cardNo", cardNo);
        // The order goes through the app's own Retrofit interface with the common request
        // parameters added, and blockingFirst waits for the single response; the assertion message
        // is the server's message text, or "null" when it has none.
        IBusCodeApi api = ApiClient.Companion.getInstance().createRetrofit(JvmClassMappingKt.getKotlinClass(IBusCodeApi.class));
        ApiResponse<String> made = api.cardExamine(BaseRequestParam.INSTANCE.addCommonParamWithMap(order)).blockingFirst();
        assertTrue(String.valueOf(made.getMsg() == null ? null : made.getMsg().getMessage()), made.getSuccess());

        Hall.alipayInstalled();
    }

    @After
    public void tearDown() {
        // Logging out and resetting the router keep one test's session and screen stack from
        // carrying into the next.
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void unpaidOrderIsPaidWithAlipayAndShowsInAudit() {
        AuditDetailActivity detail = openFromRecords("待办理");
        assertEquals("支付宝", detail.mBinding.tvOrderChannel.getText().toString());
        assertEquals(View.VISIBLE, detail.mBinding.llUncompletedBtnContainer.getVisibility());

        // The result is queued before the click so that the pay call finds it when it runs.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        detail.mBinding.clPay.performClick();
        // The Alipay order is paid through Alipay (channel "1"), which answers paid.
        Hall.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful client-side payment does not settle the order; it moves on only once the
        // pending payment the server recorded, the first and only one here, is marked paid.
        List<String> pending = BusCodeEndpoints.pendingPayments(server, mobile);
        BusCodeEndpoints.paid(server, pending.get(0));

        // The records are opened again rather than the old detail reused, so the row status and
        // detail are loaded from the server after the payment.
        AuditDetailActivity paid = openFromRecords("办理中");
        assertEquals("正在年审中...", paid.mBinding.tvStatus.getText().toString());
        assertEquals(View.GONE, paid.mBinding.llUncompletedBtnContainer.getVisibility());
    }

    @Test
    public void unpaidOrderIsCancelled() {
        AuditDetailActivity detail = openFromRecords("待办理");
        detail.mBinding.tvCancelOrder.performClick();
        // Cancelling updates the same detail screen in place, so the test waits on its status text
        // instead of a new screen.
        Hall.waitFor(() -> "年审取消".contentEquals(detail.mBinding.tvStatus.getText()));
        assertEquals(View.GONE, detail.mBinding.llUncompletedBtnContainer.getVisibility());
    }

    /** Opens the card's audit records and taps the button of the order, which shows the status. */
    private AuditDetailActivity openFromRecords(String status) {
        ARouter.getInstance().build("/bus_code/AuditRecordActivity").withString("card_no", cardNo).navigation();
        AuditRecordActivity records = (AuditRecordActivity) Screens.next();
        // The adapter must hold exactly one record, the order from setup; any extra order would
        // keep this condition from ever being met.
        Hall.waitFor(() -> ((BaseQuickAdapter<?, ?>) records.mBinding.rvRecord.getAdapter()).getData().size() == 1);
        View row = Hall.row(records.mBinding.rvRecord, 0);
        assertEquals(status, ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.tv_mutable_btn).performClick();
        AuditDetailActivity detail = (AuditDetailActivity) Screens.next();
        // The detail loads after it opens; an empty status text means its data has not arrived
        // yet.
        Hall.waitFor(() -> detail.mBinding.tvStatus.getText().length() > 0);
        return detail;
    }
}
