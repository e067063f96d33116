/*
 * Exercises online recharge of a physical card on CardRechargeActivity and its view model against
 * the ApiStandIn server. open reaches the screen by route and waits for its three pay channels.
 * recharge then types a card number, picks an amount tile, confirms the dialog and returns the
 * next started intent. The tests cover an Alipay payment, a cancelled one, an unknown card, a
 * channel whose amounts are removed from the fee list, the 农行掌银 app's discounted payment and its
 * return, and a WeChat request that must not start the bank app. Amounts pass between yuan text
 * such as 20.00元 and server values in hundredths such as 2000.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.R;
import com.fenvolin.serviceHall.utils.ServiceUtils;
import com.fenvolin.serviceHall.viewmodel.CardRechargeViewModel;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import com.example.caller.BankABCCaller;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/** Recharging a physical card online, from its route as the service hall opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        // The bank app is marked unavailable again so later tests start without it.
        BankABCCaller.setBankABCAvailable(false);
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    private static CardRechargeActivity open() {
        ARouter.getInstance().build("/service_hall/native/onlineRecharge").navigation();
        CardRechargeActivity screen = (CardRechargeActivity) Screens.next();
        // Tapping a channel before all three are listed would find nothing, so the screen is
        // returned only once they are.
        Hall.waitFor("the pay channels", () -> screen.mBinding.rvPayChannel.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** Types the card number, picks the amount tile, confirms and waits for the screen the payment opens. */
    private static Intent recharge(CardRechargeActivity screen, String cardNo, String amount) {
        screen.mBinding.edtCardNo.setText(cardNo);
        // The amount is chosen by the tile's text in rvPayInfo, for example 20.00元.
        Hall.tapText(screen.mBinding.rvPayInfo, amount);
        screen.mBinding.tvPayAmount.performClick();
        // The confirm dialog is recognised by showing the typed card number, and its tv_positive
        // view submits.
        View confirm = Hall.dialogShowing(screen, cardNo);
        confirm.findViewById(R.id.tv_positive).performClick();
        // Locals captured by a lambda must be effectively final, so a one-element array keeps the
        // intent that ended the wait and returns it rather than asking Hall.started again.
        Intent[] opened = new Intent[1];
        Hall.waitFor("the recharge result", () -> (opened[0] = Hall.started()) != null);
        return opened[0];
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rechargePaidWithAlipayShowsTheResultAndRemembersTheCard() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        Hall.alipayInstalled();
        CardRechargeActivity screen = open();

        Hall.alipayPaysNext();
        Intent result = recharge(screen, "3100000001", "20.00元");
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1000", result.getStringExtra("recharge_status"));
        assertEquals("20.00", result.getStringExtra("recharge_amount"));
        // A successful recharge keeps the card number in the list ServiceUtils holds.
        assertTrue(ServiceUtils.INSTANCE.getCardList().contains("3100000001"));

        List<Map<String, Object>> orders = (List<Map<String, Object>>) server.users.get(mobile).get("rechargeOrders");
        assertEquals(1, orders.size());
        assertEquals("3100000001", orders.get(0).get("cardNo"));
        // 20.00元 reaches the server as 2000 in hundredths and returns to the result screen as
        // 20.00.
        assertEquals(2000, orders.get(0).get("amount"));
    }

    @Test
    public void cancelledPaymentShowsRechargeInProgressAndUnknownCardIsRefused() {
        Server.login(Hall.newMobile());
        Hall.alipayInstalled();
        CardRechargeActivity screen = open();

        // No alipayPaysNext is set here, so the payment is cancelled and the result screen gets
        // status 1001 rather than the 1000 of the paid case.
        Intent cancelled = recharge(screen, "3100000002", "10.00元");
        assertEquals("1001", cancelled.getStringExtra("recharge_status"));

        // The unknown card is refused by the server before anything is started, which is why
        // Hall.started is null afterwards.
        screen.mBinding.edtCardNo.setText("3199999999");
        screen.mBinding.tvPayAmount.performClick();
        Hall.dialogShowing(screen, "3199999999").findViewById(R.id.tv_positive).performClick();
        Hall.waitFor("the refusal", () -> "卡号不存在，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Hall.started());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aChannelWithoutAmountsIsStillOffered() {
        Server.login(Hall.newMobile());
        // The current handler is kept and wrapped: the answer it builds loses key 2, the pay type
        // the WeChat test below sends, so the 微信 channel shows no amount tiles.
        ApiStandIn.Handler fees = server.handler("card/recharge/feeList");
        server.on("card/recharge/feeList", true, call -> {
            Map<String, Object> answer = (Map<String, Object>) fees.handle(call);
            answer.remove("2");
            return answer;
        });
        try {
            CardRechargeActivity screen = open();
            Hall.tapText(screen.mBinding.rvPayChannel, "微信");
            assertEquals(0, screen.mBinding.rvPayInfo.getAdapter().getItemCount());
        } finally {
            // The original handler is put back even when an assertion fails, so the trimmed fee
            // list stays within this test.
            server.on("card/recharge/feeList", true, fees);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void bankAppPaysTheDiscountedAmountAndComesBackToTheResult() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        BankABCCaller.setBankABCAvailable(true);
        ARouter.getInstance().build("/service_hall/native/onlineRecharge").navigation();
        Intent route = Hall.started();
        // The screen is built by Robolectric from the route's intent rather than taken from
        // Screens.next, keeping its controller so it can later be paused, given a new intent and
        // resumed.
        ActivityController<CardRechargeActivity> controller = Robolectric.buildActivity(CardRechargeActivity.class, route).setup();
        CardRechargeActivity screen = controller.get();
        Hall.waitFor("the pay channels", () -> screen.mBinding.rvPayChannel.getAdapter().getItemCount() == 3);

        // The bank channel pays 9/10 of the amount while the user has discounted recharges left.
        Hall.tapText(screen.mBinding.rvPayChannel, "农行掌银");
        Intent bank = recharge(screen, "3100000003", "45.00元");
        assertEquals("bankabc://pay", bank.getDataString());
        Map<String, Object> order = ((List<Map<String, Object>>) server.users.get(mobile).get("rechargeOrders")).get(0);
        // With the discount the order keeps originalAmount 5000 and charges 9/10 of it: 5000 × 9 /
        // 10 = 4500, shown on the result as 45.00.
        assertEquals(4500, order.get("amount"));
        assertEquals(5000, order.get("originalAmount"));
        // The token must be non-empty because it is sent back in the return answer below.
        assertTrue(bank.getStringExtra("token").length() > 0);

        // The bank app returns to the screen with its answer.
        controller.pause().newIntent(new Intent(route).putExtra("from_bankabc_param", "STT=0000&TOKEN=" + bank.getStringExtra("token"))).resume();
        Intent result = Hall.started();
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1000", result.getStringExtra("recharge_status"));
        assertEquals("45.00", result.getStringExtra("recharge_amount"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void weChatPayRequestGoesToWeChatNotToTheBankApp() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CardRechargeViewModel model = new CardRechargeViewModel(RuntimeEnvironment.getApplication());
        // The view model is called directly with pay type 2 and amount 1000 from a plain activity,
        // so no screen handles the server's answer before the view model does.
        model.rechargePayNew("3100000001", "2", "1000", from);
        Hall.waitFor("the order", () -> server.users.get(mobile).get("rechargeOrders") != null);
        int[] rounds = {0};
        // The condition is false for its first 25 checks, so the wait keeps running long enough
        // for the answer to be handled on the main looper before the token is read.
        Hall.waitFor("the answer handled on the main looper", () -> ++rounds[0] > 25);
        // WeChat's pay request is JSON too; only the bank channel's payload starts the bank app.
        assertEquals(null, model.getMABCPayToken().getValue());
        // The order was placed with pay type 2, which ties the null token to that channel.
        assertEquals("2", ((List<Map<String, Object>>) server.users.get(mobile).get("rechargeOrders")).get(0).get("payType"));
    }
}
