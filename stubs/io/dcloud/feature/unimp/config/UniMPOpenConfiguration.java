// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// how DCUniMPSDK.openUniMP opens a mini-program (splash view, page, data handed to it).
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class UniMPOpenConfiguration {
    public Class<? extends IDCUniMPAppSplashView> splashClass;
    public String redirectPath;
    public JSONObject extraData;
}
