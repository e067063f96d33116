package com.fenvolin.shiyanbus;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;

import org.robolectric.RuntimeEnvironment;

/** What the app's tests do as another app: WeChat starting one of the app's entry screens. */
public final class AppSteps {

    private AppSteps() {
    }

    /**
     * The intent WeChat starts one of the app's entry screens with: its request or answer, with the token and the
     * checksum over content, SDK version and sender that the WeChat SDK checks.
     */
    public static Intent fromWeChat(Class<?> entry, Bundle message) {
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
