// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry
// serves and which is not rebuilt here. It records what the app asks of it: it initializes at once,
// releases a package when its file is there (reading the version from the package's manifest.json),
// opens a released mini-program by remembering its id and page, starts the app's activities for a
// mini-program as new tasks, and keeps the event callback so that receiveUniMPEvent can hand it an
// event as a mini-program's JavaScript would.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.dcloud.feature.sdk.Interface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;
    private final Map<String, JSONObject> releasedVersions = new HashMap<>();
    private final List<IUniMP> opened = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        if (callback != null) callback.onInitFinished(true);
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** {"name", "code"} of the released package of this mini-program, or null if none is released. */
    public JSONObject getAppVersionInfo(String appId) {
        return releasedVersions.get(appId);
    }

    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration config, ICallBack callback) {
        releaseWgtToRunPathFromePath(appId, config.wgtPath, callback);
    }

    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callback) {
        File wgt = wgtPath == null ? null : new File(wgtPath);
        if (wgt == null || !wgt.isFile()) {
            if (callback != null) callback.onCallBack(-1, "package not found: " + wgtPath);
            return;
        }
        JSONObject version = new JSONObject();
        try (ZipFile zip = new ZipFile(wgt)) {
            ZipEntry manifest = zip.getEntry("manifest.json");
            if (manifest != null) {
                try (InputStream in = zip.getInputStream(manifest); Scanner scanner = new Scanner(in, "UTF-8")) {
                    JSONObject found = new JSONObject(scanner.useDelimiter("\\A").next()).optJSONObject("version");
                    if (found != null) version = found;
                }
            }
            if (!version.has("code")) version.put("code", 0);
        } catch (Exception e) {
            if (callback != null) callback.onCallBack(-1, "not a package: " + e.getMessage());
            return;
        }
        releasedVersions.put(appId, version);
        if (callback != null) callback.onCallBack(1, null);
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration config) {
        if (!releasedVersions.containsKey(appId)) throw new IllegalStateException(appId + " is not released");
        String page = config == null ? null : config.redirectPath;
        IUniMP uniMP = new IUniMP() {
            @Override
            public String getAppid() {
                return appId;
            }

            @Override
            public String getCurrentPageUrl() {
                return page;
            }

            @Override
            public boolean closeUniMP() {
                if (!opened.remove(this)) return false;
                if (closeCallBack != null) closeCallBack.onClose(appId);
                return true;
            }
        };
        opened.add(uniMP);
        return uniMP;
    }

    /** Starts one of the app's activities for a mini-program, in a task of its own. */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        if (context == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The mini-programs opened and not closed, oldest first. */
    public List<IUniMP> getOpenedUniMPs() {
        return new ArrayList<>(opened);
    }

    /**
     * For tests: sends an event as the JavaScript of mini-program appId would, to the callback the
     * app registered; its answers go to callback. False when no callback is registered.
     */
    public boolean receiveUniMPEvent(String appId, String event, Object data, DCUniMPJSCallback callback) {
        if (eventCallBack == null) return false;
        eventCallBack.onUniMPEventReceive(appId, event, data, callback);
        return true;
    }
}
