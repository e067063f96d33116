/*
 * Checks that a login, a profile edit and a logout each reach the in-memory manager, the bus event
 * of that step and the cached session. Stale bus values are removed first so each assertion sees
 * only what this test posted, and the main looper is idled after every step so posted work has run
 * before the asserts. tearDown logs out again so a failed run leaves no session behind.
 */
package com.fenvolin.basemodule.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvolin.basemodule.model.LoginInfoNew;
import com.fenvolin.basemodule.model.UserInfoNew;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The session: stored, announced on the bus, and read back from storage as the app does when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    /** The key UserInfoManager stores the session under and reads it from when the app starts. */
    private static final String SESSION_KEY = "USER_CENTER_LOGIN_ACCOUNT";

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void loginUpdateAndLogoutAreStoredAndAnnounced() {
        LiveDataBus bus = LiveDataBus.Companion.getInstance();
        for (String key : new String[]{"LOGIN_SUCCESS", "USER_INFO_UPDATE", "LOGOUT"}) bus.remove(key);

        LoginInfoNew session = Server.login("13800000021");
        ShadowLooper.idleMainLooper();
        assertTrue(UserInfoManager.INSTANCE.isLogin());
        // assertSame: the bus carries the very object that login returned.
        assertSame(session, bus.with("LOGIN_SUCCESS", LoginInfoNew.class).getValue());
        // What the next start of the app reads.
        assertEquals(session.getToken(), CacheDataUtil.INSTANCE.getData(SESSION_KEY, LoginInfoNew.class).getToken());

        // The nick name is changed on the session's own user object, which is then passed back in.
        UserInfoNew user = session.getUserInfo();
        user.setNickName("小王");
        UserInfoManager.INSTANCE.updateUserInfo(user);
        ShadowLooper.idleMainLooper();
        // The getter, the bus event and the cache must all show the new name.
        assertEquals("小王", UserInfoManager.INSTANCE.getNickName());
        assertEquals("小王", bus.with("USER_INFO_UPDATE", LoginInfoNew.class).getValue().getUserInfo().getNickName());
        assertEquals("小王", CacheDataUtil.INSTANCE.getData(SESSION_KEY, LoginInfoNew.class).getUserInfo().getNickName());

        UserInfoManager.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserInfoManager.INSTANCE.getLoginToken());
        assertEquals(Boolean.TRUE, bus.with("LOGOUT", Boolean.class).getValue());
        // Logout removes the cached session, so the next start of the app finds none.
        assertNull(CacheDataUtil.INSTANCE.getData(SESSION_KEY, LoginInfoNew.class));
    }
}
