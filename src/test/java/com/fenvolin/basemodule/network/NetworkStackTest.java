package com.fenvolin.basemodule.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.Login;
import com.fenvolin.basemodule.api.ICommonApi;
import com.fenvolin.basemodule.base.BaseRequestParam;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.JvmClassMappingKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.ApiStandIn;

/**
 * The network stack every call goes through: ApiClient with its ParameterInterceptor and TokenInterceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStackTest {

    /** The app's ApiClient keeps the server it first saw: the stand-in starts before it. */
    private final ApiStandIn standIn = Server.standIn();
    private final ICommonApi api = ApiClient.Companion.getInstance()
            .createRetrofit(JvmClassMappingKt.getKotlinClass(ICommonApi.class));

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void postsCarryTheCommonParamsTheSignAndTheSessionToken() {
        String token = Server.login("13800000011").getToken();

        ApiResponse<List<ConfigBlock>> blocks = api.getListByModel(
                BaseRequestParam.INSTANCE.addCommonParamWithMap(Collections.singletonMap("code", "MODE2"))).blockingFirst();
        // The stand-in answers only a body whose sign header is its MD5.
        assertTrue(blocks.getSuccess());
        assertEquals(2, blocks.getData().size());
        ApiStandIn.Call sent = last();
        assertEquals("MODE2", sent.str("code"));
        assertEquals("127", sent.str("versionCode"));
        assertEquals("1", sent.str("deviceType"));
        assertEquals(token, sent.headers.get("token"));

        // A call whose body carries no token still sends the session's, here to an endpoint that needs it.
        ApiResponse<String> upload = api.uploadImage(picture()).blockingFirst();
        assertTrue(upload.getSuccess());
        assertEquals(token, last().headers.get("token"));
    }

    @Test
    public void aRefusedTokenLogsTheUserOutAndAsksForLogin() {
        ARouter.openDebug();

        // Logged in on another device (60003).
        Server.login("13800000012");
        standIn.newSession("13800000012");
        assertLoggedOutAndLoginAsked();

        // The session expired on the server (22001).
        standIn.sessions.remove(Server.login("13800000012").getToken());
        assertLoggedOutAndLoginAsked();
    }

    private void assertLoggedOutAndLoginAsked() {
        LiveDataBus.Companion.getInstance().remove("LOGOUT");
        AtomicReference<ApiResponse<String>> answer = new AtomicReference<>();
        api.uploadImage(picture()).compose(NetworkScheduler.INSTANCE.compose()).subscribe(answer::set);
        Hall.waitFor(() -> answer.get() != null);
        assertFalse(answer.get().getSuccess());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertEquals(Boolean.TRUE, LiveDataBus.Companion.getInstance().with("LOGOUT", Boolean.class).getValue());
        assertTrue(Login.asked());
    }

    private static MultipartBody.Part picture() {
        // The part name that the upload's caller (the news snapshot screen) uses.
        return MultipartBody.Part.createFormData("imageFile", "a.png",
                RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png")));
    }

    private ApiStandIn.Call last() {
        return standIn.received.get(standIn.received.size() - 1);
    }
}
