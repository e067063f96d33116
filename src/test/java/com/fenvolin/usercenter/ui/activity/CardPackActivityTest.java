/*
 * Opens CardPackActivity through its ARouter route after seeding the logged-in user's bound cards
 * on the ApiStandIn server, then checks the list, the actions on each card and the dialogs they
 * raise. loginWithCards stores the card maps on the user and returns that same list, so tests read
 * server-side changes straight from it: unbinding, the push flag, the electric account and the
 * change of card. open waits until the adapter data holds the expected number of cards before any
 * row is read. setUp and tearDown both log out through Steps.logOut, which also clears the account
 * bus keys, so no login or pending post crosses tests.
 */
package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.model.OcrInfo;
import com.fenvolin.serviceHall.ui.activity.OcrActivity;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.ApiStandIn;

/**
 * The card pack, from its route as the "me" tab opens it, over the cards the user has bound on the server stand-in,
 * and the electric account opened from it (OCR, then the open screen).
 */
@RunWith(RobolectricTestRunner.class)
public class CardPackActivityTest {

    /**
     * One server per test instance; the users and their card lists live on it.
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

    /** The user of the number, logged in, with the physical cards (number, type, holder) bound. */
    private List<Map<String, Object>> loginWithCards(String mobile, String... cards) {
        // Logs in first, then fetches the user's map and changes it in place.
        Server.login(mobile);
        Map<String, Object> user = server.users.get(mobile);
        List<Map<String, Object>> bound = new ArrayList<>();
        // cards is read in triples of number, type and holder; six strings give two cards, at i =
        // 0 and i = 3, and a length that is not a multiple of three throws on the last partial
        // triple.
        for (int i = 0; i < cards.length; i += 3) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", server.newId());
            card.put("userId", user.get("userId"));
            card.put("cardNo", cards[i]);
            card.put("cardType", cards[i + 1]);
            card.put("name", cards[i + 2]);
            // Every card starts with status "0"; tests that need another state change the map
            // after this call.
            card.put("status", "0");
            bound.add(card);
        }
        // The returned list is the same object stored on the user, so server-side removals and
        // updates show up in it.
        user.put("boundCards", bound);
        return bound;
    }

    private static CardPackActivity open(int cards) {
        // Opened by route, as the "me" tab does, and Screens.next then gives the activity that the
        // route started.
        ARouter.getInstance().build("/user_center/CardPackActivity").navigation();
        CardPackActivity screen = (CardPackActivity) Screens.next();
        // The data, not the item count: the empty view counts as one item before the cards arrive.
        Hall.waitFor(cards + " cards", () -> ((BaseQuickAdapter<?, ?>) screen.mBinding.rvCardList.getAdapter()).getData().size() == cards);
        return screen;
    }

    /**
     * Text of the TextView with that id inside a row or a dialog view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCardsAndUnbindsOne() {
        List<Map<String, Object>> bound = loginWithCards("13700001111",
                "3100000003", "5024", "张小雨", "3100000001", "5022", "王秀兰");
        CardPackActivity screen = open(2);
        RecyclerView list = screen.mBinding.rvCardList;
        assertEquals("3100000003", text(Hall.row(list, 0), R.id.card_no));
        assertEquals(View.VISIBLE, Hall.row(list, 0).findViewById(R.id.cl_recharge).getVisibility());

        Hall.row(list, 0).findViewById(R.id.tv_unbind).performClick();
        // The unbind goes ahead only after tv_confirm in the custom dialog is tapped.
        Steps.customDialog(screen).findViewById(R.id.tv_confirm).performClick();
        Hall.waitFor("the card is unbound", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("3100000001", text(Hall.row(list, 0), R.id.card_no));
        // bound shrinks to one because the server removed the card from this same list.
        assertEquals(1, bound.size());

        // The loss report on the remaining card leads to ReissueActivity, and tvAdd leads to
        // BindCardActivity.
        Hall.row(list, 0).findViewById(R.id.loss_report).performClick();
        assertEquals("com.fenvolin.serviceHall.ui.activity.ReissueActivity", Hall.started().getComponent().getClassName());
        screen.mBinding.tvAdd.performClick();
        assertEquals("com.fenvolin.serviceHall.ui.activity.BindCardActivity", Hall.started().getComponent().getClassName());
    }

    @Test
    public void cardsFitTheScreenWithTheirUnbindAndTheLastIsNotCovered() {
        loginWithCards("13700005555", "3100000003", "5024", "张小雨", "3100000001", "5022", "王秀兰",
                "3100000005", "5021", "李四");
        CardPackActivity screen = open(3);
        RecyclerView list = screen.mBinding.rvCardList;
        // As the screen lays them out, scrolled to the end.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // 10000 px is more than three cards need, so the list ends up scrolled to its last item.
        list.scrollBy(0, 10000);
        View last = list.findViewHolderForAdapterPosition(2).itemView;
        Rect unbind = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, so this asserts
        // that the unbind label is on screen; its right edge must not pass the window width.
        assertTrue(last.findViewById(R.id.tv_unbind).getGlobalVisibleRect(unbind));
        assertTrue(unbind.right <= screen.getWindow().getDecorView().getWidth());
        Rect card = new Rect();
        Rect add = new Rect();
        last.getGlobalVisibleRect(card);
        screen.mBinding.tvAdd.getGlobalVisibleRect(add);
        // A visible rect as tall as the view means the last card is not clipped, and its bottom
        // must sit above tvAdd's top, so the add button does not cover it.
        assertEquals(last.getHeight(), card.height());
        assertTrue(card.bottom <= add.top);
    }

    @Test
    public void billPushIsSwitchedOnForAHopeCard() {
        List<Map<String, Object>> bound = loginWithCards("13700002222", "3100000003", "5024", "张小雨");
        CardPackActivity screen = open(1);
        RecyclerView list = screen.mBinding.rvCardList;
        assertEquals("开启账单推送", text(Hall.row(list, 0), R.id.tv_card_push_option));

        Hall.row(list, 0).findViewById(R.id.ll_ic_card_push).performClick();
        // The dialog is dismissed with tv_cancel, yet the server flag must still become true and
        // the row label must change.
        Steps.customDialog(screen).findViewById(R.id.tv_cancel).performClick();
        Hall.waitFor("push on", () -> Boolean.TRUE.equals(bound.get(0).get("icCardPush")));
        Hall.waitFor("the label", () -> "关闭账单推送".equals(text(Hall.row(list, 0), R.id.tv_card_push_option)));
    }

    @Test
    public void electricAccountOpensThroughOcrAndTheOpenScreen() {
        List<Map<String, Object>> bound = loginWithCards("13700003333", "3100000001", "5022", "王秀兰");
        CardPackActivity screen = open(1);
        View row = Hall.row(screen.mBinding.rvCardList, 0);
        // The electric detail section stays GONE while the card has no electric account.
        assertEquals(View.GONE, row.findViewById(R.id.cl_electric_card_detail).getVisibility());

        row.findViewById(R.id.ll_open_card).performClick();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The open button starts OcrActivity for a result, and its extras give the OCR flow and
        // the card type.
        ShadowActivity.IntentForResult ocr = shadow.getNextStartedActivityForResult();
        assertEquals(OcrActivity.class.getName(), ocr.intent.getComponent().getClassName());
        assertEquals("TYPE_OPEN_ELECTRIC_CARD", ocr.intent.getStringExtra("ocr_type"));
        assertEquals("5022", ocr.intent.getStringExtra("card_type"));
        OcrInfo read = new OcrInfo();
        read.setCertName("王秀兰");
        read.setCertNo("420302195001011224");
        // receiveResult hands the screen an OK result with the OcrInfo under ocrInfo, the way
        // OcrActivity returns it, and OpenElectricCardActivity must open next.
        shadow.receiveResult(ocr.intent, Activity.RESULT_OK, new Intent().putExtra("ocrInfo", read));

        OpenElectricCardActivity open = (OpenElectricCardActivity) Screens.next();
        assertEquals("3100000001", open.mBinding.edtCardNo.getText().toString());
        // The card number comes prefilled from the bound card, while confirm stays disabled until
        // a name is entered.
        assertTrue(!open.mBinding.tvConfirm.isEnabled());
        open.mBinding.edtName.setText("王秀兰");
        open.mBinding.tvConfirm.performClick();
        // tv_positive comes from basemodule's resources, not from usercenter's.
        Steps.customDialog(open).findViewById(com.fenvolin.basemodule.R.id.tv_positive).performClick();
        Hall.waitFor("opened", open::isFinishing);
        Object eCardNo = bound.get(0).get("relCardNo");
        assertNotNull(eCardNo);
        // The server writes relCardNo on the bound card, and it must begin with the card type.
        assertTrue(String.valueOf(eCardNo).startsWith("5022"));
    }

    @Test
    public void cardReissuedAndPaidForIsChangedToTheNewOne() {
        List<Map<String, Object>> bound = loginWithCards("13700004444", "3100000003", "5024", "张小雨");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "9001");
        order.put("payStatus", "2");
        List<Map<String, Object>> orders = new ArrayList<>();
        orders.add(order);
        server.users.get("13700004444").put("reissueOrders", orders);
        // The card's status "1" and its lastOrderNo pointing at the order with payStatus "2" are
        // what the screen is expected to answer with the card-change dialog when it opens.
        bound.get(0).put("status", "1");
        bound.get(0).put("lastOrderNo", "9001");
        CacheDataUtil.INSTANCE.setFirstOpenElectricCardDialog(true);
        CardPackActivity screen = open(1);

        View dialog = Steps.customDialog(screen);
        assertEquals("3100000003", text(dialog, R.id.tv_old_card_no));
        assertEquals("320000009001", text(dialog, R.id.tv_new_card_no));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // After confirm, the bound card's cardNo must become the number the dialog offered, and
        // the first row must then show it.
        Hall.waitFor("changed", () -> "320000009001".equals(bound.get(0).get("cardNo")));
        Hall.waitFor("the new card listed",
                () -> "320000009001".equals(text(Hall.row(screen.mBinding.rvCardList, 0), R.id.card_no)));
    }
}
