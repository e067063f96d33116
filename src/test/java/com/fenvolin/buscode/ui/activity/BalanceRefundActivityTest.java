/*
 * Covers the e-wallet withdrawal flow against the server object and the account-code SDK.
 * openAfterTopUp issues a card of type 5006, logs in, tops up 35.50 through the SDK, marks that
 * payment paid, and optionally puts copies of the top-up record with other channel codes in front
 * before opening the withdrawal screen. wallet reads the user's wallet map so tests can check
 * paymentStat and refundChannel after each click. The tests check the amount, channel and account
 * shown, the review screen that follows a submission and its withdraw button, the empty state with
 * no top-up, and that the channel picked in the list is the one sent.
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.dialog.SimpleSelectDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.jalrodex.TQR.accountcodelib.AccountCode;
import com.jalrodex.TQR.accountcodelib.OnAccountCodeListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * Withdrawing the e-wallet balance (/bus_code/BalanceRefundActivity) back to the account it was paid from, and
 * withdrawing the application on its review screen (/bus_code/BalanceRefundResultActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceRefundActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void balanceGoesUnderReviewAndTheApplicationCanBeWithdrawn() {
        String mobile = Hall.newMobile();
        BalanceRefundActivity refund = openAfterTopUp(mobile);
        assertEquals("35.50", refund.mBinding.tvRefundAmount.getText().toString());
        assertEquals("支付宝", refund.mBinding.tvRefundChannel.getText().toString());
        assertEquals(mobile, refund.mBinding.tvRefundAccount.getText().toString());
        refund.mBinding.btRefund.performClick();
        // Submitting closes the screen and leaves paymentStat "2" on the server; withdrawing on
        // the review screen below brings it back to "1".
        Hall.waitFor(refund::isFinishing);
        assertEquals("2", wallet(mobile).get("paymentStat"));

        // The review screen is the next one started once the withdrawal screen closes, and it
        // loads its amount and account from the server.
        BalanceRefundResultActivity review = (BalanceRefundResultActivity) Screens.next();
        Hall.waitFor(() -> review.mBinding.tvRefundAmount.getText().length() > 0);
        assertEquals("35.50", review.mBinding.tvRefundAmount.getText().toString());
        assertEquals(mobile, review.mBinding.tvRefundAccount.getText().toString());
        review.mBinding.tvRefundWithdraw.performClick();
        Hall.waitFor(review::isFinishing);
        assertEquals("1", wallet(mobile).get("paymentStat"));
    }

    @Test
    public void noTopUpLeavesNothingToWithdrawTo() {
        String mobile = Hall.newMobile();
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        Server.login(mobile);
        ARouter.getInstance().build("/bus_code/BalanceRefundActivity").navigation();
        BalanceRefundActivity refund = (BalanceRefundActivity) Screens.next();
        // With no top-up the balance is 0.00 and the submit button stays disabled, so no channel
        // is shown and tapping the channel row only raises a toast.
        Hall.waitFor(() -> "0.00".contentEquals(refund.mBinding.tvRefundAmount.getText())
                && !refund.mBinding.btRefund.isEnabled());
        assertEquals("", refund.mBinding.tvRefundChannel.getText().toString());
        refund.mBinding.llRefundChannel.performClick();
        Hall.waitFor(() -> "暂无提现渠道".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theChannelPickedIsTheOneWithdrawnTo() {
        String mobile = Hall.newMobile();
        BalanceRefundActivity refund = openAfterTopUp(mobile, "5");
        // The picker lists only the channels it can name: 支付宝 is its first row.
        refund.mBinding.llRefundChannel.performClick();
        // Idling the main looper lets the picker's fragment be added before the fragment list is
        // searched.
        ShadowLooper.idleMainLooper();
        SimpleSelectDialog picker = (SimpleSelectDialog) refund.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimpleSelectDialog).findFirst().get();
        Hall.row(picker.getMBinding().rvItems, 0).findViewById(R.id.tv_name).performClick();
        Hall.waitFor(() -> refund.mBinding.btRefund.isEnabled());
        assertEquals("支付宝", refund.mBinding.tvRefundChannel.getText().toString());
        refund.mBinding.btRefund.performClick();
        Hall.waitFor(refund::isFinishing);
        // The server records channel "1" for the Alipay row picked, although the first top-up
        // record carries channel "5".
        assertEquals("1", wallet(mobile).get("refundChannel"));
    }

    /**
     * A card holder who topped up 35.50 through Alipay, on the withdrawal screen. Top-ups through the earlier
     * channels, which the SDK stand-in doesn't pay, stand before it in the server's records.
     */
    @SuppressWarnings("unchecked")
    private BalanceRefundActivity openAfterTopUp(String mobile, String... earlierChannels) {
        BusCodeEndpoints.issueCard(server, mobile, "5006");
        // login returns the user whose id the SDK top-up call needs.
        topUp(Server.login(mobile).getUserId(), "35.50");
        // For a new mobile this top-up is the only pending payment, so index 0 is always it.
        BusCodeEndpoints.paid(server, BusCodeEndpoints.pendingPayments(server, mobile).get(0));
        // The top-up list inside the user map is edited directly, so the screen loads whatever
        // order is left here.
        List<Map<String, Object>> topUps = (List<Map<String, Object>>) server.userOf(mobile).get("busTopUps");
        for (String channel : earlierChannels) {
            // Each copy is taken from the last entry, which stays the paid Alipay top-up, and only
            // its channel changes; inserting at index 0 puts it in front. With earlierChannels
            // "a", "b" the list ends as [b, a, Alipay top-up].
            Map<String, Object> earlier = new LinkedHashMap<>(topUps.get(topUps.size() - 1));
            earlier.put("channel", channel);
            topUps.add(0, earlier);
        }
        ARouter.getInstance().build("/bus_code/BalanceRefundActivity").navigation();
        BalanceRefundActivity refund = (BalanceRefundActivity) Screens.next();
        // An enabled submit button shows the screen has loaded an amount and a channel.
        Hall.waitFor(() -> refund.mBinding.btRefund.isEnabled());
        return refund;
    }

    /** A top-up through Alipay, as the top-up screen makes it through the SDK. */
    private static void topUp(String userId, String amount) {
        // A one-element array lets the anonymous listener set a flag that the waiting lambda can
        // read.
        boolean[] answered = {false};
        // Channel "1" is the code the server later reports as refundChannel for an Alipay
        // withdrawal.
        AccountCode.getInstance(RuntimeEnvironment.getApplication()).rechargeAccount(userId, amount, "1", "", "",
                new OnAccountCodeListener() {
                    @Override
                    public void onSuccess(String resultCode, String resultMsg, Object result) {
                        answered[0] = true;
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        // A failed top-up becomes an assertion error carrying the SDK's message.
                        throw new AssertionError(resultMsg);
                    }
                });
        Hall.waitFor(() -> answered[0]);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> wallet(String mobile) {
        // Read on each call, so it reflects the state after the screen's latest action.
        return (Map<String, Object>) server.userOf(mobile).get("busWallet");
    }
}
