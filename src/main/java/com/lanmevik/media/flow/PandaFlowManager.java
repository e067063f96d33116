/*
 * Loads one native feed ad for a placement through the WindMill SDK and reports every outcome
 * through a PandaFlowListener. The constructor restores the cached app ad configuration from
 * shared preferences into the static YTAdMessageData, which all instances share. requestFlowAd
 * first checks the app status. If no configuration exists yet, it fetches one on a pool thread and
 * ends that call with an error. Otherwise it finds the placement, triggers a throttled upload,
 * builds or reuses the WMNativeAd and loads it. The load callback takes the first ad, wires its
 * listeners through bindListener, then either renders a template ad or connects a self-rendered ad
 * to a NativeAdRender view, and destory releases both SDK objects.
 */
package com.lanmevik.media.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;
import com.lanmevik.media.listener.PandaFlowListener;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUploadService;
import com.lanmevik.media.utils.PandaUtils;
import com.lanmevik.media.utils.thread.YTThreadPoolProxyFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PandaFlowManager {
    /**
     * Replaced on every request; the load callbacks read it later for the dislike callback and the
     * isFinishing checks.
     */
    private Activity mActivity;
    /**
     * Position entry found for mPlcId; the load callback reads verticalRender from it, so it must
     * stay set until the ad arrives.
     */
    private YTPositionNewData AdConfig = null;
    private int weight;
    /**
     * Static and shared by every manager; null means no configuration was restored or fetched yet,
     * which sends requestFlowAd down the fetch branch.
     */
    public static YTAdMsgData YTAdMessageData;
    private Context mContext;
    private PandaFlowListener mListener;
    private String mPlcId;
    /**
     * Built once and reused by later requests, so the width and height options from the first
     * request stay in force until destory sets this back to null.
     */
    private WMNativeAd nativeAd;
    private WMNativeAdData adData;

    public PandaFlowManager(Context context) {
        this.mContext = context;
        try {
            // The raw JSON cached by an earlier successful fetch; the empty default means nothing
            // is restored.
            String appJsonData = (String) PandaSharedPreference.getData("AD_MESSAGE_DATA", "");
            if (!TextUtils.isEmpty(appJsonData)) {
                YTAdRespData adRespData = JSON.parseObject(appJsonData, YTAdRespData.class);
                // A parse or conversion failure is caught below and only printed, leaving
                // YTAdMessageData unchanged.
                YTAdMessageData = PandaConvertUtil.response2DataNew(adRespData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestFlowAd(final Activity activity, final String plcId, final int widthDp, final int HeightDp,final PandaFlowListener adListener) {
        mListener = adListener;
        mPlcId = plcId;
        mActivity = activity;
        // Runs before every other check; the listener is called without a null check here, so
        // callers must pass one.
        if (!PandaMediaManager.appStatus) {
            mListener.onAdError("Ad Error:Ad Status Error");
            return;
        }

        // This branch never loads an ad: even a successful fetch ends with the "First init info"
        // error, so the caller has to request again. Listener calls from run() happen on the pool
        // thread.
        if (YTAdMessageData == null) {
            try {
                YTThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        String info = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);
                        if (TextUtils.isEmpty(info) || info.startsWith("Error")) {
                            mListener.onAdError("Ad Error:: App Info Error");
                            return;
                        } else {
                            try {
                                YTAdRespData adRespData = JSON.parseObject(info, YTAdRespData.class);
                                YTAdMessageData = PandaConvertUtil.response2DataNew(adRespData);
                                // The raw response is cached only after it parsed, so the next
                                // constructor can restore it.
                                PandaSharedPreference.putData("AD_MESSAGE_DATA", info);
                            } catch (Exception e) {
                                mListener.onAdError("Ad Error:" + e.getMessage());
                                return;
                            }
                            mListener.onAdError("Ad Error:First init info");
                        }
                    }
                });
            } catch (Exception e) {
                mListener.onAdError("Ad Error:" + e.getMessage());
                return;
            }
        } else {
            // The blacklist flag is checked only once configuration exists.
            if (PandaMediaManager.isBlack) {
                mListener.onAdError("Ad Error:Black User");
                return;
            }

            try {
                if (TextUtils.isEmpty(mPlcId)) {
                    mListener.onAdError("Ad Error:: No Plc Id");
                    return;
                }
                AdConfig = PandaConvertUtil.findPositionInfo(PandaFlowManager.YTAdMessageData.ytPositionDataNewList, mPlcId);
                if (AdConfig == null) {
                    mListener.onAdError("Ad Error:Data Error");
                    return;
                }
                // Only one provider literal is served; a position configured for any other
                // provider is reported as closed.
                if (!"sigMob".equals(AdConfig.provider)) {
                    mListener.onAdError("Ad Error:Ad close");
                    return;
                }
                try {
                    // Called before every load attempt; upload decides by itself whether enough
                    // time has passed.
                    upload("sigMob", "1.11.0");
                    if (nativeAd == null) {
                        // 广告配置：宽高（dp），宽为0时按屏幕宽度减20
                        Map<String, Object> options = new HashMap<>();
                        // Zero width means full screen: the screen width goes through px2dip and
                        // loses 20, so a result of 360 becomes 340.
                        if (widthDp == 0) {
                            int screenWidth = PandaUtils.px2dip(activity, PandaUtils.getScreenWidth(activity));
                            options.put("ad_key_width", screenWidth - 20);
                        } else {
                            options.put("ad_key_width", widthDp);
                        }
                        if (HeightDp == 0) {
                            // Both branches store the value of HeightDp, so a zero height reaches
                            // the SDK as 0.
                            options.put("ad_key_height", 0);
                        } else {
                            options.put("ad_key_height", HeightDp);
                        }
                        // Runs only when no loader exists; otherwise the existing one is loaded
                        // again with its old options.
                        nativeAd = new WMNativeAd(activity, new WMNativeAdRequest(AdConfig.positionId, "", 1, options));
                    }
                    nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {


                        @Override
                        public void onError(final WindMillError error, final String placementId) {
                            /**
                             * description: fetch error
                             * @param error, error
                             * @param placementId, placement id
                             */
                            mListener.onAdError("Ad Error:" + error.toString());
                        }

                        @Override
                        public void onFeedAdLoad(String placementId) {
                            /**
                             * description: fetch feedAd success
                             * @param placementId, placement id
                             */
                            try {
                                // Only the first ad is used. If the list is null or empty, the
                                // listener gets no callback at all.
                                List<WMNativeAdData> nativeADDataList = nativeAd.getNativeADDataList();
                                if (nativeADDataList != null && nativeADDataList.size() > 0) {
                                    adData = nativeADDataList.get(0);
                                    // Listeners are bound before render() or connectAdToView, so
                                    // the render-success and error events of this ad reach
                                    // mListener.
                                    bindListener(adData, placementId);
                                    // Template ads hand over their view later, through
                                    // onADRenderSuccess in bindListener. Self-rendered ads hand it
                                    // over directly at the end of the else branch.
                                    if (adData.isExpressAd()) {
                                        // 模板渲染：设置不喜欢回调后调用 render
                                        adData.setDislikeInteractionCallback(PandaFlowManager.this.mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                                            @Override
                                            public void onShow() {

                                            }

                                            @Override
                                            public void onSelected(int position, String value, boolean enforce) {
                                                /* sdk回调*/
                                                if (mListener != null) {
                                                    mListener.onAdClose();
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                        adData.render();

                                    } else {

                                        // The container is built from the constructor context,
                                        // while the render and the connection use the request
                                        // activity.
                                        WMNativeAdContainer nativeView = new WMNativeAdContainer(mContext);
                                        // 自渲染：通过 NativeAdRender 连接数据与view
                                        NativeAdRender render = new NativeAdRender(activity, widthDp, HeightDp, AdConfig.verticalRender);


                                        adData.connectAdToView(activity, nativeView, render);
                                        // A close handler is attached only if the render exposes a
                                        // visible close view and the activity is not finishing.
                                        if (render.native_big_close != null
                                                && render.native_big_close.getVisibility() == View.VISIBLE) {
                                            if (!mActivity.isFinishing()) {
                                                render.native_big_close.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (mListener != null) {
                                                            mListener.onAdClose();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                        if (render.iv_native_dislike != null
                                                && render.iv_native_dislike.getVisibility() == View.VISIBLE) {
                                            if (!mActivity.isFinishing()) {
                                                render.iv_native_dislike.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (mListener != null) {
                                                            mListener.onAdClose();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                        // The self-rendered container is delivered right away,
                                        // without waiting for a render event.
                                        mListener.onAdLoaded(nativeView);
                                    }


                                }
                            } catch (Exception e) {
                                // Exceptions inside the callback are reported with a double colon,
                                // like the outer catch below.
                                mListener.onAdError("Ad Error::" + e.getMessage());
                            }
                        }
                    });
                } catch (Exception e) {
                    mListener.onAdError("Ad Error::" + e.getMessage());
                }
            } catch (Exception e) {
                mListener.onAdError("Ad Error:" + e.getMessage());
                return;
            }
        }
    }


    /**
     * Forwards exposure, click, render success and render error to mListener, each guarded against
     * a null listener. It also attaches media and download listeners whose bodies ignore every
     * event.
     */
    private void bindListener(WMNativeAdData adData, final String placementId) {
        adData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(AdInfo adInfo) {
                /**
                 * description: ad exposure
                 * @param adInfo, WindMill adInfo object
                 */
                if (mListener != null) {
                    mListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                /**
                 * description: ad click
                 * @param adInfo, WindMill adInfo object
                 */
                if (mListener != null) {
                    mListener.onAdClicked();
                }
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, final float width, final float height) {
                /**
                 * description: ad rendering succeeded
                 * @param adInfo, WindMill adInfo object
                 * @param view, rendered ad view
                 * @param width, width
                 * @param height, height
                 */
                if (mListener != null) {
                    mListener.onAdRenderSuccess();

                    // Delivers the SDK-rendered view right after onAdRenderSuccess; for template
                    // ads this is the only way the view reaches the caller.
                    mListener.onAdLoaded(view);
                }
            }

            @Override
            public void onADError(AdInfo adInfo, WindMillError error) {
                /**
                 * description: ad rendering failed
                 * @param adInfo, WindMill adInfo object
                 * @param error, WindMill error
                 */
                if (mListener != null) {
                    mListener.onAdError("Ad Error:" + error.toString());
                }
            }
        });

        // The media listener is attached only for this pattern type, and all its callbacks are
        // empty.
        if (adData.getAdPatternType() == 4) {
            // 如果广告素材类型为视频类型则需要设置Media监听回调
            adData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {
                    // 视频开始播放
                }

                @Override
                public void onVideoPause() {
                    // 视频暂停
                }

                @Override
                public void onVideoResume() {
                    // 视频重新播放
                }

                @Override
                public void onVideoCompleted() {
                    // 视频播放完成
                }

                @Override
                public void onVideoError(WindMillError error) {
                    // 视频播放错误、超时等
                }

                @Override
                public void onVideoLoad() {
                    // 视频文件加载完毕
                }


            });
        }

        // The download callbacks below are empty, so download progress never reaches mListener.
        if (adData.getInteractionType() == 1) {
            // 如果广告交互类型为应用类型，则需要设置应用下载监听回调
            adData.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                /*
                 * 开始下载
                 */
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }

                @Override
                public void onIdle() {

                }
            });
        }
    }


    /**
     * Starts PandaUploadService at most once per two-hour window measured from the stored
     * LASTREQUESTTIME. This method only reads that key and never writes it. A missing key defaults
     * to 0, so the first call always uploads.
     */
    private void upload(String from, String adVersion) {
        // 默认间隔2小时统计一次
        long lastRequestTime = (long) PandaSharedPreference.getData("LASTREQUESTTIME", 0L);
        long currentTime = System.currentTimeMillis();
        // The window is 1000 * 60 * 60 * 2 = 7,200,000 ms; an exact two-hour gap does not qualify,
        // because the comparison is strict.
        if (currentTime - lastRequestTime > 1000 * 60 * 60 * 2) {
            // The extras carry the app ad id, the host version name, the calling provider and the
            // adapter version passed in.
            Intent uploadService = new Intent(mContext, PandaUploadService.class);
            uploadService.putExtra("channelName", PandaMediaManager.AppAdId);
            uploadService.putExtra("versionName", PandaMediaManager.versionName);
            uploadService.putExtra("from", from);
            uploadService.putExtra("adVersion", adVersion);
            mContext.startService(uploadService);
        }
    }

    /**
     * Destroys the ad data first, then the loader. Clearing nativeAd makes the next requestFlowAd
     * build a new loader with fresh size options.
     */
    public void destory() {
        if (adData != null) {
            adData.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

}
