/*
 * Drives the physical-card application screen through its ARouter route under Robolectric and
 * checks both the UI and the records the ApiStandIn server keeps for each user. Each test logs in
 * a fresh mobile and writes ID-card fields onto that user's server record. readIdCard then walks
 * the notice and start dialogs and photographs both sides of the card inside the navigation host.
 * From there one test reaches the application form, mails and pays, and the other ends at the
 * qualification result for a holder who already has the card type.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.R;
import com.fenvolin.serviceHall.ui.fragment.CardOcrFragment;
import com.fenvolin.serviceHall.ui.fragment.NewCardApplyFragment;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/** Applying for a physical card, from its route as the card-type picker opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardActivityTest {

    /**
     * The tests edit entries of server.users, keyed by mobile, to shape the user the server sees,
     * and read the same maps back to check what the app sent.
     */
    private final ApiStandIn server = Server.standIn();

    /**
     * Logging out and resetting the Screens router after each test keeps one test's login and
     * routing out of the next.
     */
    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /** Logs in a user whose ID card (the one the camera photographs) names the holder. */
    private Map<String, Object> login(String certName, String certNo) {
        // A new mobile per call keeps each test's user record apart in server.users.
        String mobile = Hall.newMobile();
        Server.login(mobile);
        Map<String, Object> user = server.users.get(mobile);
        // The record is changed in place after login; certName and certNo are what the ID-card
        // reading yields later and what the form fields are checked against.
        user.put("certName", certName);
        user.put("certNo", certNo);
        user.put("certAddress", "湖北省十堰市茅箭区人民北路12号");
        return user;
    }

    private static Fragment current(ApplyCardActivity screen) {
        // The current navigation destination is the primary navigation fragment of the
        // NavHostFragment's child manager, so this returns whichever page of the card flow is
        // showing.
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.card_nav_host_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the application for the card type and reads both sides of the ID card. */
    private ApplyCardActivity readIdCard(String cardType) {
        ARouter.getInstance().build("/service_hall/ApplyCardActivity").withString("card_type", cardType).navigation();
        // The route is opened through ARouter as the picker does, and Screens.next hands back the
        // activity that navigation started.
        ApplyCardActivity screen = (ApplyCardActivity) Screens.next();
        // The reading notice is acknowledged first and the start dialog second; only after both is
        // the OCR fragment the current page.
        Hall.tapText(Hall.dialogShowing(screen, "我已阅读并知晓"), "我已阅读并知晓");
        Hall.tapText(Hall.dialogShowing(screen, "开始办理"), "开始办理");
        // The fragment is taken once, before the photos, so both camera lambdas click views of the
        // same page.
        CardOcrFragment ocr = (CardOcrFragment) current(screen);
        Hall.photograph(screen, server, () -> ocr.mBinding.placeholerFront.performClick());
        Hall.photograph(screen, server, () -> ocr.mBinding.placeholerBack.performClick());
        // Confirming after both sides are read moves the flow on; the callers check which page or
        // screen follows.
        ocr.mBinding.tvConfirm.performClick();
        return screen;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void physicalCardIsAppliedForMailedAndPaid() {
        // This name and number reappear below in edtName and edtIdNo, which shows the form is
        // filled from the ID-card reading.
        Map<String, Object> user = login("赵春华", "420302194805061220");
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", server.newId());
        address.put("name", "赵春华");
        address.put("mobile", "13900002222");
        address.put("address", "十堰市张湾区");
        address.put("addressDetail", "公园路5号");
        // hasDef true makes this the default address that the mail option fills in: address plus
        // addressDetail gives 十堰市张湾区公园路5号.
        address.put("hasDef", true);
        List<Map<String, Object>> addresses = new ArrayList<>();
        addresses.add(address);
        user.put("addresses", addresses);
        Hall.alipayInstalled();

        ApplyCardActivity screen = readIdCard("5022");
        Hall.waitFor("the application form", () -> current(screen) instanceof NewCardApplyFragment);
        NewCardApplyFragment form = (NewCardApplyFragment) current(screen);
        assertEquals("赵春华", form.mBinding.edtName.getText().toString());
        assertEquals("420302194805061220", form.mBinding.edtIdNo.getText().toString());
        // Both the three pay channels and the 20.00元 booking fee are waited for before the form is
        // edited.
        Hall.waitFor("fees and channels", () -> form.mBinding.rvPayChannel.getAdapter().getItemCount() == 3
                && "20.00元".contentEquals(form.mBinding.tvBookFee.getText()));
        form.mBinding.edtContactPhone.setText("13900002222");
        form.mBinding.tvExpressOrSelf.performClick();
        Hall.tapText(Hall.dialogShowing(screen, "邮寄"), "邮寄");
        Hall.waitFor("the default address", () -> "十堰市张湾区公园路5号".contentEquals(form.mBinding.tvExpressInfo.getText()));

        // alipayPaysNext is set before submitting so that the payment the submit starts succeeds.
        Hall.alipayPaysNext();
        form.mBinding.tvPositive.performClick();
        Hall.confirmAlert(screen, "继续办理");
        // The camera screens started for the ID card are still in the started list: pass over them.
        Intent result = Hall.startedOf(PayResultActivity.class);
        assertEquals("1000", result.getStringExtra("recharge_status"));
        // recharge_amount 35.00 and the order's totalAmt 3500 are the same sum, the server keeping
        // hundredths: 35.00 × 100 = 3500.
        assertEquals("35.00", result.getStringExtra("recharge_amount"));

        List<Map<String, Object>> orders = (List<Map<String, Object>>) user.get("cardOrders");
        assertEquals(1, orders.size());
        assertEquals(3500, orders.get(0).get("totalAmt"));
        // The order's mailing address carries the default address's name, showing the mail choice
        // reached the server.
        assertEquals("赵春华", ((Map<String, Object>) orders.get(0).get("expressAddr")).get("name"));
    }

    @Test
    public void holderOfTheCardTypeIsNotEligible() {
        // The seed's card 3100000001 (5022) was issued to this holder.
        login("王秀兰", "420302195001011224");
        // Reading the card under this holder's name and number must lead away from the form to the
        // qualification result.
        readIdCard("5022");
        // Passes over the camera screens; fails unless the qualification result screen is started.
        Hall.startedOf(QualificationResultActivity.class);
    }
}
