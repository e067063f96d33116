package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.Steps;
import com.fenvolin.usercenter.databinding.ActivityUserInfoBinding;
import com.fenvolin.usercenter.widget.BindingCertBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The user's info screen, from its route as the "me" tab opens it: avatar, nickname and gender, and the real-name
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * The users and files maps are read to check what the screen sent.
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

    /**
     * Logs in first, because the screen loads the info of the current session.
     */
    private static UserInfoActivity open(String mobile) {
        Server.login(mobile);
        ARouter.getInstance().build("/user_center/UserInfoActivity").navigation();
        UserInfoActivity screen = (UserInfoActivity) Screens.next();
        Hall.waitFor("the user's info", () -> !screen.mBinding.etNickName.getText().toString().isEmpty());
        return screen;
    }

    @Test
    public void savesTheEditedNicknameAndGender() {
        UserInfoActivity screen = open("13900007777");
        ActivityUserInfoBinding b = screen.mBinding;
        // The default nickname is the fixed prefix plus the number's last four digits, and the
        // phone keeps its first three and last four digits with the middle masked.
        assertEquals("用户7777", b.etNickName.getText().toString());
        assertEquals("139 **** 7777", b.tvPhone.getText().toString());
        // A new user has no cert, so the status offers binding.
        assertEquals("去绑定", b.tvBindingStatus.getText().toString());

        b.etNickName.setText("小明");
        // Choosing the woman button is sent as the string "2".
        b.rbWoman.performClick();
        b.btSave.performClick();
        Hall.waitFor("saved", screen::isFinishing);
        Map<String, Object> user = server.users.get("13900007777");
        assertEquals("小明", user.get("nickName"));
        assertEquals("2", user.get("gender"));
        // The saved nickname also reaches UserInfoManager, not only the server.
        assertEquals("小明", UserInfoManager.INSTANCE.getNickName());
    }

    @Test
    public void uploadedPictureBecomesTheAvatar() throws Exception {
        UserInfoActivity screen = open("13900008888");
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);

        // Uploads through the view model, without a picker; the bytes are compared as-is at the
        // end.
        screen.getMViewModel().uploadImage(picture);
        // The avatar in UserInfoManager is empty until the upload's URL is stored.
        Hall.waitFor("the upload", () -> !UserInfoManager.INSTANCE.getAvatar().isEmpty());
        String url = UserInfoManager.INSTANCE.getAvatar();
        assertEquals(url, server.users.get("13900008888").get("avatar"));
        assertArrayEquals(bytes, server.files.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void realNameSheetBindsAndThenChangesTheCert() {
        UserInfoActivity screen = open("13900009999");
        // Seventeen characters; the next call adds the eighteenth, X.
        fillSheet(screen, "王小明", "42030219900101123");
        TextView bind = sheet(screen).requireView().findViewById(R.id.btn_bind);
        assertFalse("17 digits are too few", bind.isEnabled());
        fillSheet(screen, "王小明", "42030219900101123X");
        // With no cert yet, the sheet's button offers to confirm a first binding.
        assertEquals("确认绑定", bind.getText().toString());
        bind.performClick();
        // Two waits: first for the cert in UserInfoManager, then for the screen's label, since the
        // label may update after the manager.
        Hall.waitFor("bound", UserInfoManager.INSTANCE::checkCert);
        Hall.waitFor("the label", () -> "已绑定".equals(screen.mBinding.tvBindingStatus.getText().toString()));
        assertEquals("王小明", server.users.get("13900009999").get("certName"));

        // Once bound, tapping the status opens the sheet again, this time in change mode.
        screen.mBinding.tvBindingStatus.performClick();
        ShadowLooper.idleMainLooper();
        fillSheet(screen, "王晓明", "42030219900101123X");
        TextView rebind = sheet(screen).requireView().findViewById(R.id.btn_bind);
        // With a cert already bound, the same button offers rebinding.
        assertEquals("重新绑定", rebind.getText().toString());
        rebind.performClick();
        Hall.waitFor("changed", () -> "王晓明".equals(server.users.get("13900009999").get("certName")));
        // The sheet closes once the app has taken the server's answer (and posted the new state).
        Hall.waitFor("the sheet closed", () -> sheet(screen) == null || sheet(screen).getDialog() == null
                || !sheet(screen).getDialog().isShowing());
        // The cert is still bound after the change.
        assertTrue(UserInfoManager.INSTANCE.checkCert());
    }

    @Test
    public void realNameSheetComesBackAfterRotation() {
        // A generated number, since this test reads nothing back from the server.
        Server.login(Hall.newMobile());
        ARouter.getInstance().build("/user_center/UserInfoActivity").navigation();
        // Builds the activity from the intent the route started, through a controller, because
        // Screens.next gives no handle that can recreate it.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, Hall.started()).setup();
        screen.get().mBinding.tvBindingStatus.performClick();
        ShadowLooper.idleMainLooper();
        // Recreates as on rotation; the fragment manager restores the sheet under its tag, so it
        // is found again below.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        TextView bind = sheet(screen.get()).requireView().findViewById(R.id.btn_bind);
        assertEquals("确认绑定", bind.getText().toString());
    }

    private static BindingCertBottomDialog sheet(UserInfoActivity screen) {
        // The sheet is looked up under the tag "SearchFragment"; it returns null when the sheet is
        // not shown.
        return (BindingCertBottomDialog) screen.getSupportFragmentManager().findFragmentByTag("SearchFragment");
    }

    /** Opens the sheet if it is not on screen and types into it. */
    private static void fillSheet(UserInfoActivity screen, String name, String certNo) {
        // A sheet can be found under its tag yet no longer be added, so both cases reopen it by
        // tapping the status.
        if (sheet(screen) == null || !sheet(screen).isAdded()) {
            screen.mBinding.tvBindingStatus.performClick();
            ShadowLooper.idleMainLooper();
        }
        // requireView throws if the sheet has no view, so the sheet must be open by this point.
        View view = sheet(screen).requireView();
        ((EditText) view.findViewById(R.id.et_cert_name)).setText(name);
        ((EditText) view.findViewById(R.id.et_cert_no)).setText(certNo);
    }
}
