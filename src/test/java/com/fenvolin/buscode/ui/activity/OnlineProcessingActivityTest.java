/*
 * Walks the annual-audit wizard for a 5007 card in Robolectric's native graphics mode, and checks
 * that pay opens nothing without a fee. The wizard hosts its steps in a navigation host; current
 * idles the looper and returns the primary navigation fragment, so each step is checked once it is
 * current. takePicture taps an ID side, builds the camera activity from the intent the wizard
 * started for a result and feeds its answer back; two new stored files show both sides were
 * uploaded. After the confirm step shows the certified name and ID number, the pay step shows a
 * 10.00 fee, and a queued paid Alipay result plus the dialog's pay button finish the wizard;
 * marking the pending payment paid leads to the result screen.
 */
package com.fenvolin.buscode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.fenvolin.basemodule.dialog.CustomViewDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.buscode.R;
import com.fenvolin.buscode.Ui;
import com.fenvolin.buscode.ui.fragment.OcrConfirmFragment;
import com.fenvolin.buscode.ui.fragment.OcrFragment;
import com.fenvolin.buscode.ui.fragment.OcrPayAuditFragment;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The annual-audit wizard of a soldier card (/bus_code/OnlineProcessingActivity with card_type and card_no): both
 * sides of the ID card from the camera, OCR, confirm, pick the months, pay; then the pay result screen
 * (/bus_code/AuditPayResultActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineProcessingActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void idCardIsReadConfirmedAndTheAuditPaid() {
        String mobile = Hall.newMobile();
        String cardNo = Ui.loggedInSoldier(server, mobile);
        Hall.alipayInstalled();

        ARouter.getInstance().build("/bus_code/OnlineProcessingActivity")
                .withString("card_type", "5007").withString("card_no", cardNo).navigation();
        OnlineProcessingActivity wizard = (OnlineProcessingActivity) Screens.next();
        OcrFragment ocr = (OcrFragment) current(wizard);
        // The first step's label turning black is taken as the sign the wizard has loaded before
        // photos are taken.
        Hall.waitFor(() -> wizard.mBinding.tvIdVerification.getCurrentTextColor() == Color.BLACK);

        // The count is taken before the photos so the wait below needs exactly two new files, one
        // per side.
        int stored = server.files.size();
        takePicture(wizard, ocr.mBinding.placeholerFront);
        takePicture(wizard, ocr.mBinding.placeholerBack);
        Hall.waitFor(() -> server.files.size() == stored + 2);
        ocr.mBinding.tvConfirm.performClick();
        Hall.waitFor(() -> current(wizard) instanceof OcrConfirmFragment);

        OcrConfirmFragment confirm = (OcrConfirmFragment) current(wizard);
        assertEquals("张军", confirm.mBinding.tvName.getText().toString());
        assertEquals("420302198001011234", confirm.mBinding.tvIdNo.getText().toString());
        confirm.mBinding.btnConfirm.performClick();
        Hall.waitFor(() -> current(wizard) instanceof OcrPayAuditFragment);

        OcrPayAuditFragment pay = (OcrPayAuditFragment) current(wizard);
        // The fee is part of the button text, so this text shows the server's fee has loaded.
        Hall.waitFor(() -> "立即支付10.00元".contentEquals(pay.mBinding.btnPayDeposit.getText()));
        assertEquals(Color.BLACK, wizard.mBinding.tvPayAudit.getCurrentTextColor());
        pay.mBinding.btnPayDeposit.performClick();
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        // The first pay button only opens a dialog; the paid result is queued before the dialog's
        // own pay button is tapped.
        dialogView(wizard, R.id.btn_pay).performClick();
        Hall.waitFor(wizard::isFinishing);

        BusCodeEndpoints.paid(server, BusCodeEndpoints.pendingPayments(server, mobile).get(0));
        // The result screen is read after the payment is marked paid, and its status is awaited
        // until it shows the processing text.
        AuditPayResultActivity result = (AuditPayResultActivity) Screens.next();
        Hall.waitFor(() -> "年审处理中".contentEquals(result.mBinding.tvPayStatus.getText()));
        assertEquals("10.00", result.mBinding.tvPayAmount.getText().toString());
        assertEquals("请前往年审记录查看年审状态", result.mBinding.tvPayStatusTips1.getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void payOpensNothingWhenTheServerOffersNoAuditFee() {
        Ui.loggedInSoldier(server, Hall.newMobile());
        // The server's seed config is changed in place and restored in finally, so later tests see
        // the original fee list.
        Map<String, Object> conf = (Map<String, Object>) server.seed.get("busCode");
        // Map.put returns the previous fee list, which is what finally puts back.
        Object fees = conf.put("auditFees", new ArrayList<>());
        try {
            // The pay fragment is hosted in a plain activity, outside the wizard, so only its own
            // handling of the empty fee list is exercised.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            OcrPayAuditFragment pay = new OcrPayAuditFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pay).commitNow();
            // The click happens only after the view model holds its fee and channel info, here
            // with no fees in it.
            Hall.waitFor(() -> pay.getMViewModel().getMFeeAndChannelInfo().getValue() != null);
            pay.mBinding.btnPayDeposit.performClick();
            ShadowLooper.idleMainLooper();
            // After idling, every fragment present is checked, so any dialog the click opened
            // would fail the test.
            for (Fragment shown : host.getSupportFragmentManager().getFragments()) {
                assertFalse(shown instanceof CustomViewDialog);
            }
        } finally {
            conf.put("auditFees", fees);
        }
    }

    /** Taps the ID card side, runs the camera screen it starts and hands its answer back. */
    private static void takePicture(OnlineProcessingActivity wizard, View side) {
        side.performClick();
        ShadowLooper.idleMainLooper();
        // The side tap starts the camera for a result, so the shadow's record of that start
        // provides the intent.
        ShadowActivity.IntentForResult shot = shadowOf(wizard).getNextStartedActivityForResult();
        // setup runs the camera activity through its lifecycle; its result code and intent are
        // then handed to the wizard as if the camera had returned.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        shadowOf(wizard).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Idling again lets the wizard handle the result before the next side is tapped.
        ShadowLooper.idleMainLooper();
    }

    private static Fragment current(OnlineProcessingActivity wizard) {
        ShadowLooper.idleMainLooper();
        // The steps live in the child manager of the navigation host, not in the activity's own
        // manager.
        NavHostFragment host = (NavHostFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View dialogView(OnlineProcessingActivity wizard, int id) {
        ShadowLooper.idleMainLooper();
        // Unlike Ui.dialogList, the dialog need not be showing, and any view id can be looked up.
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View view = ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(id);
                if (view != null) return view;
            }
        }
        throw new AssertionError("no dialog open");
    }
}
