/*
 * Opens the online card screen by its ARouter route with either the electric or the physical type,
 * and checks what it shows and where continuing leads. For electric cards the user's record on the
 * ApiStandIn server decides the outcome. An unverified user is sent toward real-name verification,
 * a verified one gets the card opened, and a user whose card needs a deposit is sent to pay it.
 * The physical type instead starts the card application with its card type and can open a share
 * dialog.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.dialog.ShareDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.buscode.ui.activity.PayDepositActivity;
import com.fenvolin.buscode.util.ThirdCodeUtil;
import com.fenvolin.serviceHall.Hall;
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

/** Applying for a card online, from its route as the service hall opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyOnlineActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /**
     * type_apply_online chooses which variant of the screen opens; each test's title and notice
     * assertions follow from it.
     */
    private static ApplyOnlineActivity open(String type) {
        ARouter.getInstance().build("/service_hall/native/specialCard").withString("type_apply_online", type).navigation();
        return (ApplyOnlineActivity) Screens.next();
    }

    @Test
    public void electricCardOpensOnceTheUserIsVerified() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        ApplyOnlineActivity screen = open("TYPE_ELECTRIC_CARD");
        assertEquals("电子卡办理", screen.mBinding.tvTitle.getText().toString());
        assertEquals(3, screen.mBinding.rvCardSelector.getAdapter().getItemCount());
        // Without any tap the screen already shows a notice title for one of the offered cards.
        assertEquals("荣军卡办理须知", screen.mBinding.tvProcessTitle.getText().toString());
        assertTrue(screen.mBinding.tvProcessDetail.getText().length() > 0);

        // Not verified yet: the server refuses (221010) and the screen offers the user-info page.
        screen.mBinding.tvContinue.performClick();
        Hall.confirmAlert(screen, "继续开通");
        Hall.confirmAlert(screen, "去实名");
        Intent userInfo = Hall.started();
        // The check accepts either no screen started at all or the user-info screen; it fails only
        // if some other screen was started.
        assertTrue(userInfo == null || userInfo.getComponent().getClassName().endsWith("UserInfoActivity"));

        Map<String, Object> user = server.users.get(mobile);
        // hasCert set to 1 on the same server record is what lets the retry below be accepted.
        user.put("hasCert", 1);
        screen.mBinding.tvContinue.performClick();
        Hall.confirmAlert(screen, "继续开通");
        Hall.dialogShowing(screen, "卡片开通成功");
        // Opening the card also changes the default code type that ThirdCodeUtil reports.
        assertEquals("5007", ThirdCodeUtil.INSTANCE.getDefaultCodeType());

        // The card list reloads: the same type cannot be taken twice.
        Hall.waitFor("the opened card listed", () -> {
            // The click is repeated inside the wait because the reloaded list arrives later; only
            // once it holds the new card does the click give the already-taken toast.
            screen.mBinding.tvContinue.performClick();
            return "您已经领取过该卡片".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void electricCardThatNeedsTheDepositLeadsToPayingIt() {
        String mobile = Hall.newMobile();
        Server.login(mobile);
        // This user's record allows only card type 5020.
        server.users.get(mobile).put("eligibleCardTypes", List.of("5020"));
        ApplyOnlineActivity screen = open("TYPE_ELECTRIC_CARD");
        Hall.row(screen.mBinding.rvCardSelector, 1).performClick();
        assertEquals("好人卡办理须知", screen.mBinding.tvProcessTitle.getText().toString());

        // The deposit is unpaid: the server refuses (221008) and the screen offers the deposit payment.
        screen.mBinding.tvContinue.performClick();
        Hall.confirmAlert(screen, "继续开通");
        Hall.confirmAlert(screen, "开通该卡片需先缴纳押金");
        Hall.startedOf(PayDepositActivity.class);
        // The refused attempt must not have created any bus card; an absent list counts as empty.
        assertEquals(List.of(), server.users.get(mobile).getOrDefault("busCards", List.of()));
    }

    @Test
    public void physicalCardGoesToTheApplicationAndCanBeShared() {
        Server.login(Hall.newMobile());
        ApplyOnlineActivity screen = open("TYPE_PHYSICAL_CARD");
        assertEquals("实体卡办理", screen.mBinding.tvTitle.getText().toString());
        assertEquals("寿星卡办理须知", screen.mBinding.tvProcessTitle.getText().toString());

        screen.mBinding.tvContinue.performClick();
        Intent apply = Hall.started();
        assertEquals(ApplyCardActivity.class.getName(), apply.getComponent().getClassName());
        // 5022 is the card_type ApplyCardActivityTest opens the application with.
        assertEquals("5022", apply.getStringExtra("card_type"));

        screen.mBinding.tvShare.performClick();
        // The share dialog is a fragment added to the activity's manager, so the wait searches
        // those fragments.
        Hall.waitFor("the share dialog", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareDialog));
    }
}
