/*
 * Checks the handling-records screen and a card order's detail against the ApiStandIn server. The
 * test places a card order and a recharge order directly through the app's API interfaces via
 * Hall. It then opens the records by route and reads the online tab and the recharge tab, each
 * reached by list switching the pager. The card order's detail is opened from its row and paid
 * again with Alipay. After that the order is marked paid on the server, and the detail is reopened
 * to show the handled state.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.R;
import com.fenvolin.serviceHall.api.ICardApi;
import com.fenvolin.serviceHall.api.IServiceApi;
import com.fenvolin.serviceHall.model.CreateOrderResp;
import com.fenvolin.serviceHall.ui.fragment.OnlineProcessingFragment;
import com.fenvolin.serviceHall.ui.fragment.RechargeRecordFragment;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import standin.ApiStandIn;
import standin.ServiceHallEndpoints;

/** The handling records (three tabs) and a card order's detail, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FormalitiesRecordActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /**
     * The tab is switched without animation and the main looper idled so its page fragment exists;
     * the page is then found by the f-plus-position tag the pager's adapter gives it.
     */
    private static RecyclerView list(FormalitiesRecordActivity screen, int tab, int id) {
        screen.mBinding.viewpager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page.requireView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void recordsListTheOrdersAndAnUnpaidCardOrderIsPaidFromItsDetail() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        Hall.alipayInstalled();
        ICardApi cards = Hall.api(ICardApi.class);
        // Hall.call takes the API method and then alternating field names and values; pickUpDate
        // 2030-01-02 reappears in the detail's self-pickup field.
        CreateOrderResp created = Hall.call(cards::createOrder, "name", "李建国", "idNo", "420302196505053311",
                "phone", "13900003333", "cardType", "5023", "expressOrSelf", 0, "pickUpDate", "2030-01-02",
                "payType", "1");
        // payAmt 2000 is in hundredths; the detail shows it as 20.00元.
        assertEquals("2000", created.getPayAmt());
        Hall.call(Hall.api(IServiceApi.class)::rechargePayNew, "cardNo", "3100000002", "payType", "1", "amount", "5000");

        ARouter.getInstance().build("/service_hall/native/onlineAllRecord").navigation();
        FormalitiesRecordActivity screen = (FormalitiesRecordActivity) Screens.next();
        RecyclerView online = list(screen, 0, R.id.rv_events);
        // The order id is read from the server's cardOrders because the row shows it after 订单编号:
        // and is matched by that text.
        String orderId = String.valueOf(((List<Map<String, Object>>) server.users.get(mobile).get("cardOrders")).get(0).get("id"));
        Hall.waitFor("the card order", () -> Hall.shows(Hall.row(online, 0), "订单编号: " + orderId));
        Hall.row(online, 0).findViewById(R.id.tv_mutable_btn).performClick();
        // The detail intent is kept so the same detail can be opened twice, before and after the
        // order is paid.
        Intent detailIntent = Hall.started();
        assertEquals(FormalitiesDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        RecyclerView recharges = list(screen, 2, R.id.rv_recharge_record);
        // The recharge placed above, not yet paid, shows as 待支付 in the first row of tab 2.
        Hall.waitFor("the recharge order", () -> Hall.shows(Hall.row(recharges, 0), "待支付"));

        // The unpaid order's detail: pay it again with its own channel.
        FormalitiesDetailsActivity detail = (FormalitiesDetailsActivity) Screens.open(detailIntent);
        Hall.waitFor("the unpaid order", () -> "未支付，待办理".contentEquals(detail.mBinding.tvStatus.getText())
                && detail.mBinding.llUncompletedBtnContainer.getVisibility() == View.VISIBLE);
        assertEquals("20.00元", detail.mBinding.tvOrderAmount.getText().toString());
        assertEquals("2030-01-02", detail.mBinding.tvSelfDateInfo.getText().toString());
        Hall.alipayPaysNext();
        detail.mBinding.clPositive.performClick();
        // Hall.alipayPaid only tells that the order was handed to Alipay; the server's status is
        // changed separately below.
        Hall.waitFor("the order handed to Alipay", Hall::alipayPaid);

        // After the server marks the order paid, a newly opened detail reads 待办理 and hides the
        // uncompleted-order buttons.
        ServiceHallEndpoints.paid(server, orderId);
        FormalitiesDetailsActivity paid = (FormalitiesDetailsActivity) Screens.open(detailIntent);
        Hall.waitFor("the paid order", () -> "待办理".contentEquals(paid.mBinding.tvStatus.getText()));
        assertEquals(View.GONE, paid.mBinding.llUncompletedBtnContainer.getVisibility());
    }
}
