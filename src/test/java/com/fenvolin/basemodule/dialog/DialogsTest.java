/*
 * Robolectric tests that open each shared dialog over a WebViewActivity loaded with about:blank
 * and press its controls. They then check the texts shown and the listener calls recorded in
 * heard. Each show and each click is followed by idling the main looper, because fragment
 * transactions and dismissals only run when the looper advances. The tests also cover the
 * permission rationale that comes before a system request, and a dialog the fragment manager
 * restores after recreation.
 */
package com.fenvolin.basemodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.base.BaseActivity;
import com.fenvolin.basemodule.utils.permission.Consumer;
import com.fenvolin.basemodule.utils.permission.privacy.PermissionStrategy;
import com.fenvolin.basemodule.utils.permission.privacy.PrivacyLevel;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shared dialogs, shown over a screen of the app as its callers show them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private BaseActivity page;
    /**
     * Records listener calls in order; JUnit makes a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // WebViewActivity serves as the BaseActivity host; its url extra, about:blank, needs no
        // network.
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test, even one that failed.
        Screens.resetRouter();
    }

    @Test
    public void alertLoadingCustomAndShareDialogsShowWhatTheyAreGiven() {
        TextView extra = new TextView(page);
        CommonAlertDialog alert = new CommonAlertDialog.Builder()
                .setTitle("提示").setContent("确定退出登录吗？").setIconDrawableRes(new ColorDrawable(0xFF2196F3))
                .setCustomView(extra).setPositiveBtn("确定").setNegativeBtn("取消")
                .setButtonClick(new CommonAlertDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        heard.add("positive");
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        heard.add("negative");
                    }
                }).build();
        show(alert);
        assertEquals("提示", alert.getMBinding().tvTitle.getText().toString());
        assertEquals("确定退出登录吗？", alert.getMBinding().tvContent.getText().toString());
        assertEquals(View.VISIBLE, alert.getMBinding().ivIcon.getVisibility());
        // The custom view is placed inside frCustomContainer, so that container is its parent.
        assertSame(alert.getMBinding().frCustomContainer, extra.getParent());
        assertEquals(View.VISIBLE, alert.getMBinding().tvNegative.getVisibility());
        // Pressing the positive button should call only onPositiveClick and close the alert.
        alert.getMBinding().tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("positive"), heard);
        assertFalse(alert.isShowing());

        page.showLoadingDialog("提交中");
        ShadowLooper.idleMainLooper();
        // showLoadingDialog adds the loading dialog under the tag base_dialog_frament, and the
        // looper idle above lets that transaction run first.
        LoadingDialog loading = (LoadingDialog) page.getSupportFragmentManager().findFragmentByTag("base_dialog_frament");
        assertEquals("提交中", loading.getMBinding().tvTitle.getText().toString());
        page.dismissLoadingDialog();

        TextView content = new TextView(page);
        CustomViewDialog custom = DialogFactory.createCustomViewDialog(content);
        show(custom);
        assertSame(custom.getMBinding().frContainer, content.getParent());

        // Sharing to WeChat tells the caller, then closes (which tells it too).
        ShareDialog share = DialogFactory.createShareDialog(0, "十堰公交", "实时公交", "https://news.example/s", new byte[0],
                "", "", new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onShareMomentClick() {
                        heard.add("moment");
                    }

                    @Override
                    public void onShareWeChatClick() {
                        heard.add("wechat");
                    }

                    @Override
                    public void onCancelClick() {
                        heard.add("closed");
                    }
                });
        show(share);
        share.getMBinding().ivWechat.performClick();
        ShadowLooper.idleMainLooper();
        // The list still holds positive from the alert, so the WeChat tap adds exactly two entries
        // after it.
        assertEquals(Arrays.asList("positive", "wechat", "closed"), heard);
    }

    @Test
    public void pickersHandBackWhatIsPicked() {
        // The listener records the index of the tapped row.
        SimpleSelectDialog select = DialogFactory.createSimpleSelectDialog(Arrays.asList("拍照", "从相册选择"),
                null, "选择图片", null, position -> heard.add("item " + position));
        show(select);
        // Index 1 is the second option, 从相册选择, so the listener should receive 1.
        Hall.row(select.getMBinding().rvItems, 1).findViewById(R.id.tv_name).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("item 1"), heard);
    }

    @Test
    public void permissionRationaleExplainsThenAsksTheSystem() {
        // The rationale appears before any system request. Its content is the first argument, and
        // its title follows from PrivacyLevel.CAMERA.
        PermissionStrategy.with(page).request("相机权限用于扫码", PrivacyLevel.CAMERA, new Consumer() {
            @Override
            public void accept(List<String> permissions, boolean isAll) {
                heard.add("granted " + isAll);
            }
        });
        // The rationale is taken as the most recently shown Dialog, and its views are found by id.
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("允许获取拍照权限", ((TextView) rationale.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("相机权限用于扫码", ((TextView) rationale.findViewById(R.id.tv_content)).getText().toString());
        rationale.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // The permission is granted in the shadow application before the result is delivered, so
        // any later permission check also sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // isAll is true because the only requested permission was granted.
        assertEquals(Collections.singletonList("granted true"), heard);
    }

    @Test
    public void aDialogBroughtBackAfterRotationStillCloses() {
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup();
        // No button listener is set, so closing after recreation depends on the dialog alone.
        new CommonAlertDialog.Builder().setTitle("提示").setContent("确定退出登录吗？").setPositiveBtn("确定").setNegativeBtn("取消").build()
                .show(screen.get().getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog under its tag as a new instance.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        CommonAlertDialog restored = (CommonAlertDialog) screen.get().getSupportFragmentManager()
                .findFragmentByTag("CommonAlertDialog");
        restored.getMBinding().tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        // isAdded being false shows that the positive button dismissed the restored fragment.
        assertFalse(restored.isAdded());
    }

    private void show(BaseDialog<?> dialog) {
        // DialogFragment.show commits its transaction asynchronously, so idling makes the binding
        // ready for the caller.
        dialog.show(page.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
    }
}
