/*
 * Loads a banner ad for a placement id through the WindMill SDK and forwards the SDK's events to a
 * PandaBannerListener. The constructor restores the ad configuration from PandaSharedPreference
 * into the static YTAdMessageData, which all instances share. requestBannerAd then checks the app
 * status flag, whether a configuration exists and the black-list flag, in that order, before
 * looking up the placement. If no configuration exists yet, the request fetches and caches it on a
 * pool thread but still reports an error, so the caller must request again to receive an ad. Only
 * the provider "sigMob" leads to an actual load.
 */
package com.lanmevik.media.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;
import com.lanmevik.media.listener.PandaBannerListener;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUploadService;
import com.lanmevik.media.utils.PandaUtils;
import com.lanmevik.media.utils.thread.YTThreadPoolProxyFactory;

import java.util.HashMap;
import java.util.Map;

public class PandaBannerManager {
    private PandaBannerListener mListener;
    /**
     * The position entry for the current placement. It is replaced on every request that gets as
     * far as the lookup.
     */
    private YTPositionNewData AdConfig = null;
    private WMBannerView bannerView;
    private Context mContext;
    private Activity mActivity;
    private String mPlcId;
    /**
     * Static, so it is shared by all instances. It is filled by the constructor from the cache or
     * by the first request's network fetch, and null means no configuration has been loaded yet.
     */
    public static YTAdMsgData YTAdMessageData;
    private int weight;


    /**
     * Parse failures from the cache are only printed, which leaves YTAdMessageData unchanged and
     * possibly null. In that case the next request falls back to the network fetch.
     */
    public PandaBannerManager(Context context) {
        this.mContext = context;
        //从缓存中获取信息
        try {
            String data = (String) PandaSharedPreference.getData("AD_MESSAGE_DATA", "");
            if (!TextUtils.isEmpty(data)) {
                YTAdRespData adMessageData = JSON.parseObject(data, YTAdRespData.class);
                YTAdMessageData = PandaConvertUtil.response2DataNew(adMessageData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载横幅广告条
     *
     * @param plcId    广告位ID
     * @param listener listener
     */
    public void requestBannerAd(final Activity activity, String plcId, int bannerWidth, int bannerHeight, PandaBannerListener listener) {
        // The listener is stored first because every failure path reports through mListener,
        // including those on the pool thread and in the SDK callbacks. A null listener throws at
        // the first error.
        this.mListener = listener;
        this.mPlcId = plcId;
        this.mActivity = activity;
        if (!PandaMediaManager.appStatus) {
            mListener.onAdLoadError("Ad Error:Ad Status Error");
            return;
        }
        if (YTAdMessageData == null) {
            try {
                // The fetch runs off the caller's thread, so the listener calls inside this
                // runnable arrive on a pool thread.
                YTThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        String info = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);
                        // A response that begins with "Error" is treated the same as an empty one.
                        if (TextUtils.isEmpty(info) || info.startsWith("Error")) {
                            mListener.onAdLoadError("Ad Error: info Error");
                        } else {
                            try {
                                YTAdRespData adMessageData = JSON.parseObject(info, YTAdRespData.class);
                                YTAdMessageData = PandaConvertUtil.response2DataNew(adMessageData);
                                // The raw JSON is cached under the same key the constructor reads,
                                // so later instances skip the fetch.
                                PandaSharedPreference.putData("AD_MESSAGE_DATA", info);
                            } catch (Exception e) {
                                mListener.onAdLoadError("Ad Error: info Error" + e.getMessage());
                                return;
                            }
                            // This path reports an error even on success. The ad is loaded only by
                            // a later call, once YTAdMessageData is set.
                            mListener.onAdLoadError("Ad Error: First Init Info");
                        }
                    }
                });
            } catch (Exception e) {
                mListener.onAdLoadError("Ad Error: loadInfo Error" + e.getMessage());
            }
        } else if (PandaMediaManager.isBlack) {
            //黑名单
            mListener.onAdLoadError("Ad Error: Black User");
        } else {
            try {
                if (TextUtils.isEmpty(mPlcId)) {
                    mListener.onAdLoadError("Ad Error: No Plc Id");
                    return;
                }
                // Searches the placement id among the positions of the cached configuration.
                AdConfig = PandaConvertUtil.findPositionInfo(YTAdMessageData.ytPositionDataNewList, mPlcId);
                if (AdConfig == null) {
                    mListener.onAdLoadError("Ad Error:No Ad Info");
                    return;
                }
                //判断广告平台
                if ("sigMob".equals(AdConfig.provider)) {
                    // Reached only for the provider "sigMob"; any other provider ends with "Ad
                    // Close". The SDK version sent to upload is the fixed string set here.
                    try {
                        String version = "1.11.0";
                        upload("sigMob", version);
                        bannerView = new WMBannerView(mActivity);
                        bannerView.setAutoAnimation(true);
                        bannerView.setAdListener(new WMBannerAdListener() {
                            @Override
                            public void onAdLoadSuccess(String s) {
                                // Success is forwarded only if the view still exists and reports
                                // isReady.
                                if (bannerView != null && bannerView.isReady() && mListener != null) {
                                    mListener.onAdLoadSuccess(bannerView);
                                }
                            }

                            @Override
                            public void onAdLoadError(WindMillError windMillError, String s) {
                                if (mListener != null) {
                                    mListener.onAdLoadError("Ad Error:" + windMillError.toString());
                                }
                            }

                            @Override
                            public void onAdShown(AdInfo adInfo) {
                                if (mListener != null) {
                                    mListener.onAdShow();
                                }
                            }

                            @Override
                            public void onAdClicked(AdInfo adInfo) {
                                if (mListener != null) {
                                    mListener.onAdClick();
                                }
                            }

                            @Override
                            public void onAdClosed(AdInfo adInfo) {
                                if (mListener != null) {
                                    mListener.onAdClose();
                                }
                            }

                            @Override
                            public void onAdAutoRefreshed(AdInfo adInfo) {
                                if (mListener != null) {
                                    mListener.onAdRefreshed();
                                }
                            }

                            @Override
                            public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
                                if (mListener != null) {
                                    mListener.onAdRefreshError("Ad Error:" + windMillError.toString());
                                }
                            }
                        });
                        //获取广告
                        int width;
                        int height;
                        // A width of 0 means fill the screen: the screen width converted by
                        // px2dip, minus 20. For example, if the conversion gives 360, the width is
                        // 340.
                        if (bannerWidth == 0) {
                            width = PandaUtils.px2dip(mContext, PandaUtils.getScreenWidth(mContext)) - 20;
                        } else {
                            width = bannerWidth;
                        }

                        // Both branches keep the given height, so 0 is passed to the SDK as is.
                        if (bannerHeight == 0) {
                            height = 0;
                        } else {
                            height = bannerHeight;
                        }
                        // The sizes travel in the options map under ad_key_width and
                        // ad_key_height. The request uses the placement's positionId with an empty
                        // second argument.
                        Map<String, Object> options = new HashMap<>();
                        options.put("ad_key_width", width);
                        options.put("ad_key_height", height);
                        WMBannerAdRequest request = new WMBannerAdRequest(AdConfig.positionId, "", options);
                        if (bannerView != null) {
                            bannerView.loadAd(request);
                        }
                    } catch (Exception e) {
                        mListener.onAdLoadError("Ad Error:" + e.getMessage());
                    }
                } else {
                    mListener.onAdLoadError("Ad Error:Ad Close");
                }
            } catch (Exception e) {
                // Any exception from the lookup or the view setup is reported as "Ad Error:" plus
                // its message.
                mListener.onAdLoadError("Ad Error:" + e.getMessage());
            }
        }
    }

    /**
     * 相隔一定时长调用统计接口
     */
    private void upload(String from, String adVersion) {
        //系统存储读取最后一次上传数据时间，如超过两个小时即下次加载的时候进行上传服务器
        long lastRequestTime = (long) PandaSharedPreference.getData("LASTREQUESTTIME", (long) 0);
        long now = System.currentTimeMillis();
        // 7200000 ms is two hours. A missing stored time reads as 0, so the first call always
        // starts the service. Nothing in this method updates LASTREQUESTTIME.
        if (now - lastRequestTime > 7200000L) {
            // The service receives the channel name, version name, source and ad SDK version as
            // extras.
            Intent intent = new Intent(mContext, PandaUploadService.class);
            intent.putExtra("channelName", PandaMediaManager.AppAdId);
            intent.putExtra("versionName", PandaMediaManager.versionName);
            intent.putExtra("from", from);
            intent.putExtra("adVersion", adVersion);
            mContext.startService(intent);
        }
    }
}
