/*
 * Checks recharge records and a recharge order's detail against the ApiStandIn server. Two unpaid
 * Alipay recharge orders are created directly through IServiceApi, and the records screen lists
 * them newest first. The older one is cancelled from its detail. The newer one is paid again,
 * marked paid on the server and, once reopened, refunded. Each detail is opened with Screens.open
 * on the intent its row's button started.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.R;
import com.fenvolin.serviceHall.api.IServiceApi;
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
import standin.ServiceHallEndpoints;

/** Recharge records and an order's detail: pay again, cancel, refund, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeDetailActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void unpaidRechargeIsPaidAgainOrCancelledAndAPaidOneRefunded() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        Hall.alipayInstalled();
        IServiceApi api = Hall.api(IServiceApi.class);
        // Amounts 1000 and 2000 are in hundredths; orders.get(0) is the first order created and
        // orders.get(1) the second.
        Hall.call(api::rechargePayNew, "cardNo", "3100000001", "payType", "1", "amount", "1000");
        Hall.call(api::rechargePayNew, "cardNo", "3100000003", "payType", "1", "amount", "2000");
        List<Map<String, Object>> orders = (List<Map<String, Object>>) server.users.get(mobile).get("rechargeOrders");

        ARouter.getInstance().build("/service_hall/RechargeRecordActivity").navigation();
        RechargeRecordActivity records = (RechargeRecordActivity) Screens.next();
        // Row 0 must show the second order's number, which is how newest-first is checked, and at
        // least two rows must exist before rows 0 and 1 are tapped.
        Hall.waitFor("both orders, newest first", () -> records.mBinding.rvRechargeRecord.getAdapter().getItemCount() >= 2
                && Hall.shows(Hall.row(records.mBinding.rvRechargeRecord, 0), String.valueOf(orders.get(1).get("orderNo"))));

        // The older one is cancelled.
        Hall.row(records.mBinding.rvRechargeRecord, 1).findViewById(R.id.tv_mutable_btn).performClick();
        RechargeDetailActivity first = (RechargeDetailActivity) Screens.open(Hall.started());
        Hall.waitFor("the unpaid order", () -> "待支付".contentEquals(first.mBinding.tvOrderStatus.getText()));
        // tvNegative cancels the unpaid order; the status turns to 已取消 and the action buttons are
        // hidden.
        first.mBinding.tvNegative.performClick();
        Hall.waitFor("the cancelled order", () -> "已取消".contentEquals(first.mBinding.tvOrderStatus.getText()));
        assertEquals(View.GONE, first.mBinding.llUncompletedBtnContainer.getVisibility());

        // The newer one is paid again, and once paid, refunded.
        Hall.row(records.mBinding.rvRechargeRecord, 0).findViewById(R.id.tv_mutable_btn).performClick();
        Intent secondIntent = Hall.started();
        // secondIntent is kept so the detail can be reopened after the server-side payment and
        // show the new state.
        RechargeDetailActivity second = (RechargeDetailActivity) Screens.open(secondIntent);
        Hall.waitFor("the unpaid order", () -> "去支付".contentEquals(second.mBinding.pay.getText()));
        Hall.alipayPaysNext();
        second.mBinding.clPositive.performClick();
        Hall.waitFor("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast reflects only the Alipay result; ServiceHallEndpoints.paid, given the order's
        // orderNo, is what makes the server report it paid.
        ServiceHallEndpoints.paid(server, String.valueOf(orders.get(1).get("orderNo")));
        RechargeDetailActivity paid = (RechargeDetailActivity) Screens.open(secondIntent);
        Hall.waitFor("the paid order", () -> "已支付".contentEquals(paid.mBinding.tvOrderStatus.getText())
                && "申请退款".contentEquals(paid.mBinding.pay.getText()));
        // On a paid order the same clPositive button reads 申请退款 and requests the refund, after
        // which the detail shows the refund time.
        paid.mBinding.clPositive.performClick();
        Hall.waitFor("the refunded order", () -> "已退款".contentEquals(paid.mBinding.tvOrderStatus.getText()));
        assertEquals(View.VISIBLE, paid.mBinding.llRefundTime.getVisibility());
    }
}
