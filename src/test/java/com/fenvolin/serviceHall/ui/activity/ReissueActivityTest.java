/*
 * Drives the card-loss and reissue flow end to end under Robolectric against the shared ApiStandIn
 * server. Each test seeds a logged-in user's bound card and default address straight into the
 * server's user map. It then opens screens through ARouter and Screens.next, taps views through
 * their bindings, and polls with Hall.waitFor until the server map or the UI shows the change. The
 * card map that loginWithCard returns is read back for fields the server fills in, such as status
 * and lastOrderNo. tearDown logs out and resets ARouter, so each test starts with no session and
 * fresh router tables.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.api.IReissueApi;
import com.fenvolin.serviceHall.model.CardLost;
import com.fenvolin.serviceHall.model.OcrInfo;
import com.fenvolin.serviceHall.model.ReissueOrderData;
import com.fenvolin.serviceHall.ui.fragment.LostCardFragment;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;
import standin.ServiceHallEndpoints;

/**
 * Reporting a bound card lost and having it reissued, from the service hall's route, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReissueActivityTest {

    /**
     * Server.standIn hands back one server per test process; this field gives the tests its users
     * map and its newId.
     */
    private final ApiStandIn server = Server.standIn();

    /**
     * Logging out and resetting ARouter after each test keeps this test's session and ARouter's
     * static tables, which Robolectric carries over, out of the next test.
     */
    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /** The user of the number, logged in, with a bound (seed-issued) card and a default receiving address. */
    private Map<String, Object> loginWithCard(String mobile) {
        // Logging in first creates the session for the number, and the users map then holds an
        // entry for it, which this method extends with a card and an address.
        Server.login(mobile);
        Map<String, Object> user = server.users.get(mobile);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", server.newId());
        card.put("cardNo", "3100000001");
        card.put("cardType", "5022");
        card.put("name", "王秀兰");
        // The card starts with status and replacedStatus "0"; the first test later waits for the
        // server to set status to "1" after the loss report.
        card.put("status", "0");
        card.put("replacedStatus", "0");
        List<Map<String, Object>> cards = new ArrayList<>();
        cards.add(card);
        // A one-element boundCards list is why the not-lost page must show exactly one row in
        // lostCardIsReissuedAndPaid.
        user.put("boundCards", cards);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", server.newId());
        address.put("name", "王秀兰");
        address.put("mobile", "13900001111");
        address.put("address", "十堰市茅箭区");
        address.put("addressDetail", "人民北路12号");
        // hasDef true makes this the default address, which the reissue form fills in once mail
        // delivery is picked.
        address.put("hasDef", true);
        List<Map<String, Object>> addresses = new ArrayList<>();
        addresses.add(address);
        user.put("addresses", addresses);
        // The returned map is the same object stored in the server's user record, so a test can
        // watch it for values the server writes.
        return card;
    }

    /**
     * Switches the reissue screen's pager to the page without animation and drains the main looper
     * so the page fragment exists. It then fetches that fragment by the tag "f" + index. Waiting
     * for the RecyclerView's adapter makes sure the page has set up its list before callers read
     * rows from it.
     */
    private static LostCardFragment page(ReissueActivity screen, int index) {
        screen.mBinding.viewpager.setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        LostCardFragment page = (LostCardFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + index);
        Hall.waitFor("page " + index, () -> page.mBinding.rvEvents.getAdapter() != null);
        return page;
    }

    /**
     * Compresses a blank 8 by 10 bitmap to JPEG at quality 80 and Base64-encodes it without line
     * breaks, giving a small valid image for the OcrInfo avatar.
     */
    private static String portrait() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void lostCardIsReissuedAndPaid() {
        // A new number for each test keeps this user's cards apart from those of other tests on
        // the shared server.
        String mobile = Hall.newMobile();
        Map<String, Object> card = loginWithCard(mobile);
        // ARouter only asks Android to start the screen; Screens.next takes that intent and brings
        // the activity up.
        ARouter.getInstance().build("/service_hall/native/cardLost").navigation();
        ReissueActivity screen = (ReissueActivity) Screens.next();

        // Not lost yet: pick the card and report it lost.
        LostCardFragment notLost = page(screen, 0);
        // Page 0 lists the cards that are not lost. The wait also checks that the row shows the
        // seeded card number, because the adapter can exist before its data arrives.
        Hall.waitFor("the bound card", () -> notLost.mBinding.rvEvents.getAdapter().getItemCount() == 1
                && Hall.shows(Hall.row(notLost.mBinding.rvEvents, 0), "3100000001"));
        // Selecting the row and pressing the page's action button raises an alert, which is
        // confirmed by its button label. The server then sets the card's status to "1" in the
        // shared map.
        Hall.row(notLost.mBinding.rvEvents, 0).performClick();
        notLost.mBinding.tvMutableBtn.performClick();
        Hall.confirmAlert(screen, "立即挂失");
        Hall.waitFor("the card reported lost", () -> "1".equals(card.get("status")));

        // Lost: pick it for a reissue.
        LostCardFragment lost = page(screen, 1);
        // Page 1 lists the lost cards, so the card just reported must appear there.
        Hall.waitFor("the lost card", () -> Hall.shows(Hall.row(lost.mBinding.rvEvents, 0), "3100000001"));
        Hall.row(lost.mBinding.rvEvents, 0).performClick();
        lost.mBinding.tvMutableBtn.performClick();
        // Confirming the reissue starts ApplyReissueCardActivity with the picked CardLost. Its
        // lastOrderNo must equal the order number the server stored on the card.
        Hall.confirmAlert(screen, "补办");
        Intent apply = Hall.started();
        assertEquals(ApplyReissueCardActivity.class.getName(), apply.getComponent().getClassName());
        CardLost picked = (CardLost) apply.getSerializableExtra("card_lost_info");
        assertEquals(card.get("lastOrderNo"), picked.getLastOrderNo());

        // The application: the photo from the ID card (the OCR screen's answer), mailed to the default address.
        ApplyReissueCardActivity form = (ApplyReissueCardActivity) Screens.open(apply);
        form.mBinding.clUploadAvatar.performClick();
        // Tapping the avatar area starts OcrActivity for a result. The test answers that request
        // itself with RESULT_OK and an OcrInfo holding the photo and an ID number, so the OCR
        // screen never runs.
        Intent ocr = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OcrActivity.class.getName(), ocr.getComponent().getClassName());
        OcrInfo info = new OcrInfo();
        info.setAvatar(portrait());
        info.setCertNo("420302195001011224");
        Shadows.shadowOf(form).receiveResult(ocr, Activity.RESULT_OK, new Intent().putExtra("ocrInfo", info));
        // Picking mail delivery in the dialog makes the form fill in the default address. The wait
        // passes once that address's two parts, joined, show in tvExpressInfo.
        form.mBinding.tvExpressOrSelf.performClick();
        Hall.tapText(Hall.dialogShowing(form, "邮寄"), "邮寄");
        Hall.waitFor("the default address", () -> "十堰市茅箭区人民北路12号".contentEquals(form.mBinding.tvExpressInfo.getText()));
        form.mBinding.edtPhone.setText("13900001111");
        // Hall marks Alipay as installed and sets up the next Alipay payment before the submit
        // button is pressed. Choosing Alipay in the payment dialog then leads to
        // PayResultActivity.
        Hall.alipayInstalled();
        Hall.alipayPaysNext();
        form.mBinding.tvPositive.performClick();
        Hall.tapText(Hall.dialogShowing(form, "支付宝"), "支付宝");
        Intent result = Hall.startedOf(PayResultActivity.class);
        // PayResultActivity gets the status and the amount as string extras; the amount is
        // expected with two decimals, "35.00".
        assertEquals("1000", result.getStringExtra("recharge_status"));
        assertEquals("35.00", result.getStringExtra("recharge_amount"));

        // Once the payment platform tells the server, the order's detail shows it waiting for the new card.
        String orderId = String.valueOf(card.get("lastOrderNo"));
        // ServiceHallEndpoints.paid tells the server that the order is paid, as the payment
        // platform's notice would, before the detail screen is opened.
        ServiceHallEndpoints.paid(server, orderId);
        ReissueOrderData order = new ReissueOrderData();
        order.setId(orderId);
        // The routed ReissueOrderData carries only the order id. The status, card number and
        // address that the detail screen shows must therefore come from the server.
        ARouter.getInstance().build("/service_hall/ReissueDetailActivity").withSerializable("reissue_order_info", order).navigation();
        ReissueDetailActivity detail = (ReissueDetailActivity) Screens.next();
        Hall.waitFor("the paid order", () -> "已挂失，待补办".contentEquals(detail.mBinding.tvStatus.getText()));
        assertEquals("3100000001", detail.mBinding.tvCardNo.getText().toString());
        assertTrue(detail.mBinding.tvExpressInfo.getText().toString().contains("人民北路12号"));
    }

    @Test
    public void selfPickupReissueShowsItsDayInTheDetail() {
        Map<String, Object> card = loginWithCard(Hall.newMobile());
        // This test calls the API directly instead of tapping through the screens. blockingFirst
        // waits for cardLost's answer, after which the card holds lastOrderNo.
        IReissueApi api = Hall.api(IReissueApi.class);
        api.cardLost(String.valueOf(card.get("id"))).blockingFirst();
        String orderId = String.valueOf(card.get("lastOrderNo"));
        // The form sends the picked day as yyyy-MM-dd.
        Hall.call(api::reissuePay, "id", orderId, "payType", "1", "phone", "13900001111", "expressOrSelf", 0,
                "pickUpDate", "2030-01-02");
        ReissueOrderData order = new ReissueOrderData();
        order.setId(orderId);
        ARouter.getInstance().build("/service_hall/ReissueDetailActivity").withSerializable("reissue_order_info", order).navigation();
        ReissueDetailActivity detail = (ReissueDetailActivity) Screens.next();
        // With expressOrSelf 0, the choice this test treats as self pickup, tvSelfDateInfo must
        // show the day exactly as it was sent.
        Hall.waitFor("the pickup day", () -> "2030-01-02".contentEquals(detail.mBinding.tvSelfDateInfo.getText()));
    }

    @Test
    public void hopeCardIsReissuedOnlySixDaysAfterItsLoss() {
        String mobile = Hall.newMobile();
        Map<String, Object> card = loginWithCard(mobile);
        // Changing the returned map edits the server's record directly. The card gets another
        // cardType and status "1", so it is listed on the lost page.
        card.put("cardType", "5024");
        card.put("status", "1");
        // lostTime is formatted as yyyy-MM-dd HH:mm:ss in local time. It is set 5 × 24 × 3600 ×
        // 1000 = 432,000,000 ms before now, one day short of the six days that the toast names.
        card.put("lostTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 5L * 24 * 3600 * 1000)));
        ARouter.getInstance().build("/service_hall/native/cardLost").navigation();
        ReissueActivity screen = (ReissueActivity) Screens.next();
        LostCardFragment lost = page(screen, 1);
        Hall.waitFor("the lost card", () -> Hall.shows(Hall.row(lost.mBinding.rvEvents, 0), "3100000001"));
        Hall.row(lost.mBinding.rvEvents, 0).performClick();
        lost.mBinding.tvMutableBtn.performClick();
        // The screen refuses with a toast and starts no activity, so Hall.started() returns null.
        assertEquals("希望卡补办需挂失完成6天后办理", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Hall.started());
    }
}
