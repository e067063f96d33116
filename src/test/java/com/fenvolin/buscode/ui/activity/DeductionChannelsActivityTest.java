/*
 * Drives the deduction-channel list and the deposit screen against the server object, with Alipay
 * reported as installed before each test. openChannels waits for the list to hold three rows, row
 * finds a channel's row by name and reads its state text, and tapRow taps a row by its text. The
 * agreement test opens the channel through a dialog option, checks that the Alipay sign link
 * carries the pending sign number, marks it done on the server and closes it again. The deposit
 * test pays 20.00, asks for a refund and revokes it, ending with the deposit still held.
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.buscode.Ui;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The password-free deduction channels with the deposit row (/bus_code/native/paySign), and the deposit screen it
 * leads to (/bus_code/PayDepositActivity): pay, refund, revoke the refund.
 */
@RunWith(RobolectricTestRunner.class)
public class DeductionChannelsActivityTest {

    private final ApiStandIn server = Server.standIn();

    @Before
    public void alipayIsInstalled() {
        Hall.alipayInstalled();
    }

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void channelAgreementIsOpenedInAlipayAndClosedAgain() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        DeductionChannelsActivity channels = openChannels();
        assertTrue(row(channels, "支付宝免密支付", "未开通"));
        assertTrue(row(channels, "押金", "未缴纳"));

        tapRow(channels, "支付宝免密支付");
        // Ui.dialogList finds the option list of the dialog that the row tap opened.
        Hall.tapText(Ui.dialogList(channels.getSupportFragmentManager()), "开通免密支付");
        // The agreement is signed in the Alipay app, which the sign link opens.
        Intent[] started = {null};
        // The intent is kept from the same call that found it, so the checks below use that one.
        Hall.waitFor(() -> (started[0] = Hall.started()) != null);
        Intent sign = started[0];
        assertTrue(sign.getDataString().startsWith("alipays://"));
        // The sign number is the pending payment id the server recorded for this user, so marking
        // it paid signs the agreement.
        String signNo = BusCodeEndpoints.pendingPayments(server, mobile).get(0);
        assertTrue(sign.getDataString().contains("sign_no=" + signNo));

        BusCodeEndpoints.paid(server, signNo);
        // The list is reopened to load the signed state; closing then updates the same screen, so
        // the closed state is awaited there.
        channels = openChannels();
        assertTrue(row(channels, "支付宝免密支付", "已开通"));
        tapRow(channels, "支付宝免密支付");
        Hall.tapText(Ui.dialogList(channels.getSupportFragmentManager()), "关闭免密支付");
        // The lambda needs an effectively final copy, because channels was reassigned.
        DeductionChannelsActivity shown = channels;
        Hall.waitFor(() -> row(shown, "支付宝免密支付", "未开通"));
    }

    @Test
    public void depositIsPaidRefundedAndTheRefundRevoked() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        tapRow(openChannels(), "押金");
        PayDepositActivity deposit = (PayDepositActivity) Screens.next();
        Hall.waitFor(() -> "押金未缴纳".contentEquals(deposit.mBinding.tvDepositStatus.getText()));
        assertEquals("20.00", deposit.mBinding.tvDeposit.getText().toString());

        deposit.mBinding.btnPayDeposit.performClick();
        // waitForDialog retries until the pay-way dialog is showing.
        RecyclerView payWays = waitForDialog(deposit);
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        Hall.tapText(payWays, "支付宝");
        // Paying closes the deposit screen, but the deposit counts as paid only once the server's
        // pending payment is marked paid.
        Hall.waitFor(deposit::isFinishing);
        BusCodeEndpoints.paid(server, BusCodeEndpoints.pendingPayments(server, mobile).get(0));

        ARouter.getInstance().build("/bus_code/PayDepositActivity").navigation();
        PayDepositActivity paid = (PayDepositActivity) Screens.next();
        Hall.waitFor(() -> "押金已缴纳".contentEquals(paid.mBinding.tvDepositStatus.getText()));
        // The same button asks for a refund while the deposit is paid and revokes the refund while
        // it is being refunded, as the status text shows after each tap.
        paid.mBinding.btnPayDeposit.performClick();
        Hall.waitFor(() -> "押金退还中".contentEquals(paid.mBinding.tvDepositStatus.getText()));
        paid.mBinding.btnPayDeposit.performClick();
        Hall.waitFor(() -> "押金已缴纳".contentEquals(paid.mBinding.tvDepositStatus.getText()));
        // hasCashPledge is still 1, so revoking left the deposit held.
        assertEquals(1, server.userOf(mobile).get("hasCashPledge"));
    }

    private static DeductionChannelsActivity openChannels() {
        ARouter.getInstance().build("/bus_code/native/paySign").navigation();
        DeductionChannelsActivity channels = (DeductionChannelsActivity) Screens.next();
        // The screen is returned only after all three channel rows are in the adapter.
        Hall.waitFor(() -> channels.mBinding.rvChannel.getAdapter().getItemCount() == 3);
        return channels;
    }

    private static RecyclerView waitForDialog(PayDepositActivity screen) {
        RecyclerView[] list = {null};
        // Ui.dialogList throws until a dialog is showing, so its error becomes a false result that
        // Hall.waitFor retries.
        Hall.waitFor(() -> {
            try {
                list[0] = Ui.dialogList(screen.getSupportFragmentManager());
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return list[0];
    }

    private static void tapRow(DeductionChannelsActivity screen, String name) {
        Hall.tapText(screen.mBinding.rvChannel, name);
    }

    /** Whether the row of the channel shows the state. */
    private static boolean row(DeductionChannelsActivity screen, String name, String state) {
        for (int i = 0; i < screen.mBinding.rvChannel.getAdapter().getItemCount(); i++) {
            View row = Hall.row(screen.mBinding.rvChannel, i);
            // Only the first row showing the name is checked for the state; if no row shows it,
            // the result is false.
            if (Hall.shows(row, name)) return Hall.shows(row, state);
        }
        return false;
    }
}
