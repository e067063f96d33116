/*
 * Turns an Octopus NativeAd load into the WindMill custom native adapter contract as a
 * self-rendered interstitial. loadAd reads the slot id and optional size values and then starts
 * the NativeAd. On a non-null response, onAdLoaded stores it in mResponse and reports a bid price
 * when the bidding type is 1. solveData then wraps the response in one WMNativeAdData and reports
 * load success. The wrapper's content getters read mResponse at call time, so they depend on it
 * being set first. Clicks, exposures and render failures from bindUnifiedView go to the media's
 * interaction listener and to the adapter callbacks, using the first list entry.
 */
package com.lanmevik.media.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.octopus.ad.NativeAd;
import com.octopus.ad.NativeAdListener;
import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;
import com.lanmevik.media.PandaMediaManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//原生插屏
public class OctopusNativeInterstitialAdapter extends WMCustomNativeAdapter {

   /**
    * Context from the latest loadAd, used by getAdLogo when it asks the response for its logo
    * bitmap.
    */
   private Context mContext;
    private float viewWidth;
    private float viewHeight;
    /**
     * Set only in onAdLoaded with a non-null response. isReady tests it, and the wrapper's content
     * getters dereference it.
     */
    private NativeAdResponse mResponse;//核心api
    private NativeAd mNativeAd;
    /**
     * The single wrapper built by solveData. connectAdToView hands this field to the renderer as
     * the data to draw.
     */
    private WMNativeAdData wmNativeAdData;
    /**
     * Holds at most one entry, because solveData clears it before adding. The event callbacks use
     * element 0 only after checking that the list is non-empty, except onAdRenderFailed.
     */
    private List<WMNativeAdData> wmNativeAdDataList = new ArrayList<>();

    private int price;

    /**
     * Null until the wrapper's setInteractionListener receives a non-null listener, so every use
     * checks for null first.
     */
    private WMNativeAdData.NativeAdInteractionListener mNativeAdInteractionListener;
    /**
     * Null until setDislikeInteractionCallback gets a non-null callback. It is invoked when
     * createView is tapped.
     */
    private WMNativeAdData.DislikeInteractionCallback mDislikeInteractionCallback;
    /**
     * Sets the size to 340 by 0 first, then overrides it from the localExtra keys ad_key_width and
     * ad_key_height when they are present and non-zero. Each value is cast to int before parsing,
     * so a value that is not an Integer throws inside the inner try, and both sizes go back to 340
     * and 0. Any exception while building or starting the NativeAd is reported through
     * callLoadFail with the adapter load error code and the exception message.
     */
    @Override
    public void loadAd(final Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            String slotId = (String) serverExtra.get("placementId");
            viewWidth = 340;
            mContext =context;
            viewHeight = 0;
            if (localExtra != null) {
                try {
                    Object width = localExtra.get("ad_key_width");
                    // Example: an Integer 360 passes this check and becomes 360.0f through its
                    // string form. An Integer 0 keeps the default 340.
                    if (width != null && ((int)width != 0)) {
                        viewWidth = Float.parseFloat(String.valueOf(width));
                    }

                    Object height = localExtra.get("ad_key_height");
                    if (height != null && ((int)height != 0)) {
                        viewHeight = Float.parseFloat(String.valueOf(height));
                    }
                } catch (Exception e) {
                    viewWidth = 340;
                    viewHeight = 0;
                }
            }
            (mNativeAd = new NativeAd(context, slotId, new NativeAdListener() {
                // When the bidding type is 1, the bid price is reported before solveData runs, so
                // callLoadBiddingSuccess comes before callLoadSuccess. A null response skips both
                // and reports a load failure instead.
                @Override
                public void onAdLoaded(NativeAdResponse response) {
                    if (response != null) {

                        mResponse = response;
                        if (getBiddingType() == 1){
                            // The SDK price is converted to its string form by concatenation to
                            // build the BidPrice.
                            callLoadBiddingSuccess(new BidPrice(response.getPrice()+""));
                        }
                        solveData();
                    } else {

                        callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),"Octpus response null"));
                    }

                }

                @Override
                public void onAdFailed(int errorCode) {
                    // Passes the SDK's own error code through unchanged with a fixed message.
                    callLoadFail(new WMAdapterError(errorCode, "章鱼广告异常"));
                }

            })).openAdInNativeBrowser(true);

            // Starts the request only after the listener and the openAdInNativeBrowser setting are
            // in place. The result arrives in onAdLoaded or onAdFailed.
            mNativeAd.loadAd();


        } catch (Exception e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),e.getMessage()));
        }
    }


    /**
     * Called once per successful load. It replaces any earlier wrapper instead of adding a second
     * one, so a repeated load still leaves a one-entry list.
     */
    private void solveData() {
        wmNativeAdDataList.clear();
        wmNativeAdData = new WMNativeAdData() {

            /**
             * 应用信息
             */
            @Override
            public AppInfo getAppInfo() {
                // Builds compliance-backed info only when the response carries compliance data,
                // and otherwise uses the base implementation. Package name and permission text are
                // always empty, and package size is 0. The other fields call getComplianceInfo
                // again each time they are read.
                if (mResponse.getComplianceInfo()!=null){
                    return new AppInfo() {
                        @Override
                        public String getAppName() {
                            return mResponse.getComplianceInfo().getAppName();
                        }

                        @Override
                        public String getAppPackageName() {
                            return "";
                        }

                        @Override
                        public String getAppVersion() {
                            return mResponse.getComplianceInfo().getAppVersion();
                        }

                        @Override
                        public String getDeveloperName() {
                            return mResponse.getComplianceInfo().getDeveloperName();
                        }

                        @Override
                        public long getAppPackageSize() {
                            return 0L;
                        }

                        @Override
                        public String getPrivacyUrl() {
                            return mResponse.getComplianceInfo().getPrivacyUrl();
                        }

                        @Override
                        public String getPermissionInfo() {
                            return "";
                        }

                        @Override
                        public String getPermissionInfoUrl() {
                            return mResponse.getComplianceInfo().getPermissionsUrl();
                        }

                        @Override
                        public String getFunctionDescUrl() {
                            return mResponse.getComplianceInfo().getFunctionDescUrl();
                        }
                    };
                }
                return super.getAppInfo();
            }

            /**
             * 交互类型
             */
            @Override
            public int getInteractionType() {
                // Maps the response type: 2 becomes 1, 4 becomes 2, and any other value, such as
                // 3, becomes 0.
                int type = mResponse.getInteractionType();
                if (type == 2){
                    return 1;
                }else if (type == 4){
                    return 2;
                }else {
                    return 0;
                }
            }

            /**
             * 广告标题
             */
            @Override
            public String getTitle() {
               return mResponse.getTitle();
            }

            /**
             * 广告描述
             */
            @Override
            public String getDesc() {
                return mResponse.getDescription();
            }

            /**
             * 广告Logo
             */
            @Override
            public Bitmap getAdLogo() {
                return mResponse.getLogo(mContext);
            }

            /**
             * 广告来源
             */
            @Override
            public int getNetworkId() {
                // The network id comes from the adapter's channel id, not from the response.
                return getChannelId();
            }

            /**
             * 使用WMNativeAdRender创建并渲染View，添加到WMNativeAdContainer
             * @param activity
             * @param wmNativeAdContainer
             * @param wmNativeAdRender
             */
            @Override
            public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

                // Without a render nothing happens. The view is created with getAdPatternType,
                // filled from this wrapper, and then replaces any earlier children of the
                // container at full width and wrapped height. A null container still creates and
                // renders the view but attaches it nowhere.
                if (wmNativeAdRender != null) {
                    View v = wmNativeAdRender.createView(activity, getAdPatternType());
                    wmNativeAdRender.renderAdView(v, wmNativeAdData);
                    if (wmNativeAdContainer != null) {
                        wmNativeAdContainer.removeAllViews();
                        wmNativeAdContainer.addView(v,new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }

            /**
             * 获取广告Icon Url
             */
            @Override
            public String getIconUrl() {
                return "";
            }

            /**
             * 将第一张素材图片加载到各个ImageView
             */

            @Override
            public void bindImageViews(Context context, List<ImageView> imageViewList, int width) {
                // Loads only the first image URL into every supplied ImageView through Glide with
                // the manager's static context, not the context argument. With an empty URL list
                // the views are left untouched.
                if (!mResponse.getImageUrls().isEmpty()) {
                    for (int i = 0; i < imageViewList.size(); i++) {
                        Glide.with(PandaMediaManager.mContext).load(mResponse.getImageUrls().get(0)).into(imageViewList.get(i));
                    }
                }
            }

            /**
             * 素材图片数组地址
             */
            @Override
            public List<String> getImageUrlList() {
                // Returns the response's list directly, the same list that bindImageViews and
                // getImageList read.
                return mResponse.getImageUrls();
            }

            /**
             * 素材图片列表
             */

            @Override
            public List<WMImage> getImageList() {

                List<WMImage> list = new ArrayList<>();
                // Returns an empty list when the response has no URLs. Otherwise it returns
                // exactly one WMImage for the first URL, sized by the response's picture width and
                // height, and isValid is always true.
                if (mResponse.getImageUrls() != null && !mResponse.getImageUrls().isEmpty()) {

                    WMImage adImage = new WMImage() {
                        @Override
                        public int getHeight() {
                            return mResponse.getPictureHeight();
                        }

                        @Override
                        public int getWidth() {
                            return mResponse.getPictureWidth();
                        }

                        @Override
                        public String getImageUrl() {
                            return mResponse.getImageUrls().get(0);
                        }

                        @Override
                        public boolean isValid() {
                            return true;
                        }
                    };

                    list.add(adImage);
                }
                return list;
            }

            /**
             * 多媒体view
             *
             * @param context
             * @param mediaView
             */
            @Override
            public void bindMediaView(Context context, ViewGroup mediaView) {

            }

            /**
             * 注册原生view点击事件
             *
             * @param context
             * @param clickView
             * @param createView
             */
            @Override
            public void bindViewForInteraction(Context context, View clickView, List<View> creatives, List<View> clickViewList, View createView) {

               // clickView is cast to ViewGroup and passed with creatives to the SDK, whose
               // listener then drives the callbacks below. Each click and exposure is reported
               // twice: once to the media's interaction listener and once through
               // callNativeAdClick or callNativeAdShow with the first list entry.
               mResponse.bindUnifiedView((ViewGroup) clickView, creatives, new NativeAdEventListener() {
                        @Override
                        public void onAdClick() {
                            if (mNativeAdInteractionListener != null) {
                                mNativeAdInteractionListener.onADClicked(getAdInFo());
                            }
                            if (!wmNativeAdDataList.isEmpty()){
                                callNativeAdClick(wmNativeAdDataList.get(0));
                            }
                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onADExposed() {
                            if (mNativeAdInteractionListener != null) {
                                mNativeAdInteractionListener.onADExposed(getAdInFo());
                            }
                            if (!wmNativeAdDataList.isEmpty()) {
                                callNativeAdShow(wmNativeAdDataList.get(0));
                            }
                        }

                        @Override
                        public void onAdRenderFailed(int errorCode) {
                            WMAdapterError error = new WMAdapterError(errorCode,"Octpus error");
                            // Reports a show error against the first list entry, using the SDK
                            // error code and a fixed message.
                            callNativeAdShowError(wmNativeAdDataList.get(0),error);
                        }
                    });

                // createView acts as the close control: tapping it reports a dislike selection
                // with position 0, an empty reason and true.
                createView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDislikeInteractionCallback!=null){
                            mDislikeInteractionCallback.onSelected(0,"",true);
                        }
                    }
                });

            }

            /**
             * 获得广告行为监听类
             */
            @Override
            public void setInteractionListener(NativeAdInteractionListener nativeAdInteractionListener) {
                // A null argument is ignored, so any earlier listener stays registered.
                if (nativeAdInteractionListener != null) {
                    mNativeAdInteractionListener = nativeAdInteractionListener;
                }
            }

            @Override
            public boolean isExpressAd() {
                return false;
            }

            @Override
            public View getAdChoice() {
                return null;
            }

            @Override
            public boolean isNativeDrawAd() {
                return false;
            }

            /**
             * 返回模板广告View，自渲染时为空
             */
            @Override
            public View getExpressAdView() {
                return null;
            }

            /**
             * 设置渲染前动作
             */
            @Override
            public void render() {

            }

            /**
             * 如有视频广告，注册自渲染监听器
             */
            @Override
            public void setMediaListener(NativeADMediaListener nativeADMediaListener) {

            }

            /**
             * 如有下载类广告，注册下载监听器
             */
            @Override
            public void setDownloadListener(AppDownloadListener appDownloadListener) {

            }

            /**
             * 返回广告结构
             */
            @Override
            public int getAdPatternType() {
                // The same value 1 is passed to createView in connectAdToView.
                return 1;
            }

            @Override
            public String getCTAText() {
                return "";
            }

            @Override
            public void setAdLogoParams(FrameLayout.LayoutParams Params) {

            }

            @Override
            public void setDislikeInteractionCallback(Activity activtiy, DislikeInteractionCallback dislikeInteractionCallback) {
                // A null callback is ignored, keeping the previous one.
                if (dislikeInteractionCallback!=null){
                    mDislikeInteractionCallback = dislikeInteractionCallback;
                }
            }

            /**
             * 开始播放视频
             */
            @Override
            public void startVideo() {

            }

            /**
             * 停止播放视频
             */

            @Override
            public void stopVideo() {

            }

            @Override
            public void pauseVideo() {

            }

            @Override
            public void resumeVideo() {

            }

            /**
             * 销毁广告
             */
            @Override
            public void destroy() {

            }
        };
        // The list is filled before load success is reported, so getNativeAdDataList already
        // returns the wrapper by then.
        wmNativeAdDataList.add(wmNativeAdData);
        callLoadSuccess(wmNativeAdDataList);
    }


    @Override
    public boolean isReady() {
        // Becomes true in onAdLoaded before solveData builds the wrapper, and nothing in this
        // class clears mResponse afterwards.
        return mResponse != null;
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void notifyBiddingResult(boolean win, String secondPrice) {
        // Does nothing until loadAd has created mNativeAd. secondPrice must be an integer string
        // such as "120"; "120.5" makes parsing throw NumberFormatException. A loss notice also
        // sends two fixed reason arguments.
        if (mNativeAd!=null){
            if (win){
                mNativeAd.sendWinNotice(Integer.parseInt(secondPrice));
            }else {
                mNativeAd.sendLossNotice(Integer.valueOf(secondPrice),"1002","OTHER");
            }
        }
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        // Returns the live field, which solveData clears and refills on each load.
        return wmNativeAdDataList;
    }
}
