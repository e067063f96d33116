/*
 * Fetches a self-served banner list for a show code and builds a rotating YTBanner view from it.
 * getBanner downloads and parses the JSON on a pool thread, then posts the view construction to
 * mHandler, which runs on the thread that created the singleton. Results reach the
 * PandaSelfBannerListener as onAdMsg followed by onAdLoaded, or as onAdFailed. Layout values from
 * SelfBannerParams are kept in instance fields shared by every call on the singleton, and the
 * image loader reads radius each time an image is drawn, so a later call can change it. Clicking a
 * slide reports the banner id in the background and then opens a dialer, the in-app web activity
 * or another handler, depending on the click URL.
 */
package com.lanmevik.media.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.SelfBannerParams;
import com.lanmevik.media.data.YTJsonSelfBannerModel;
import com.lanmevik.media.data.YTJsonSelfBannerResult;
import com.lanmevik.media.interaction.YtAdWebviewActivity;
import com.lanmevik.media.listener.PandaSelfBannerListener;
import com.lanmevik.media.utils.AdGlideRoundTransform;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaUtils;
import com.lanmevik.media.utils.thread.YTThreadPoolProxyFactory;
import com.lanmevik.media.view.banner.OnYTBannerListener;
import com.lanmevik.media.view.banner.Transformer;
import com.lanmevik.media.view.banner.YTBanner;
import com.lanmevik.media.view.banner.loader.YTImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PandaSelfBannerManager {
    /**
     * The single instance, created lazily by get().
     */
    private static PandaSelfBannerManager PSM;
    private int containerWidth;
    /**
     * Created with the Looper of the thread that constructs the singleton. The first call to get()
     * must therefore run on a thread with a Looper, such as the main thread, or the constructor
     * throws.
     */
    public Handler mHandler = new Handler();
    private int radius;
    private int marginBottom;
    private int marginLeft;
    private int marginTop;
    private int marginRight;

    /**
     * The first call creates the instance under a class lock; later calls return the same object.
     */
    public static PandaSelfBannerManager get() {
        if (PSM == null) {
            synchronized (PandaSelfBannerManager.class) {
                if (PSM == null) {
                    PSM = new PandaSelfBannerManager();
                }
            }
        }
        return PSM;
    }

    public void getBanner(final Activity mActivity, final String showCode, final SelfBannerParams params, final PandaSelfBannerListener listener) {
        YTThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Empty data or a response starting with "Error" calls onAdFailed directly on
                    // the pool thread, not on the handler's thread.
                    String data = PandaServerUtil.getBannerAd(showCode);
                    if (TextUtils.isEmpty(data) || data.startsWith("Error")) {
                        listener.onAdFailed("Ad Error:DATA ERROR");
                    } else {
                        // Parsing happens on the pool thread. A parse exception reaches the outer
                        // catch and is reported as "exception=" plus its message.
                        final YTJsonSelfBannerModel jsonModel = JSON.parseObject(data,YTJsonSelfBannerModel.class);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A missing model or results object reports "DATA ERROR", and
                                    // a null or empty ad list reports "NO AD".
                                    if (jsonModel == null || jsonModel.results == null) {
                                        listener.onAdFailed("DATA ERROR");
                                    } else {
                                        if (jsonModel.results.bannerAds == null || jsonModel.results.bannerAds.size() <= 0) {
                                            listener.onAdFailed("NO AD");
                                        } else {
                                            // Each ad's imgUrl becomes one slide in list order, so
                                            // a slide position equals its index in bannerAds. The
                                            // click handler relies on this.
                                            final List<String> lists = new ArrayList<String>();
                                            for (YTJsonSelfBannerResult.SelfBannerAd ad : jsonModel.results.bannerAds) {
                                                lists.add(ad.imgUrl);
                                            }
                                            // The first ad's width and height set the height of
                                            // the whole banner, whichever slide is showing.
                                            final YTJsonSelfBannerResult.SelfBannerAd ad = jsonModel.results.bannerAds.get(0);
                                            // Null params set the radius and all margins to 0 and
                                            // containerWidth to -1, which the next step treats as
                                            // the screen width.
                                            if (params == null) {
                                                radius = 0;
                                                marginBottom = 0;
                                                marginLeft = 0;
                                                marginTop = 0;
                                                marginRight = 0;
                                                containerWidth = -1;
                                            } else {
                                                radius = params.imageRadius;
                                                marginBottom = params.marginBottom;
                                                marginLeft = params.marginLeft;
                                                marginTop = params.marginTop;
                                                marginRight = params.marginRight;
                                                containerWidth = params.containerWidth;
                                            }
                                            YTBanner banner = new YTBanner(mActivity);
                                            RelativeLayout.LayoutParams ads = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                            // Keeps the first image's aspect ratio using integer
                                            // arithmetic. For example, a width of 1080 and an ad
                                            // of 750 by 300 give 1080 * 300 / 750 = 432. An ad
                                            // width of 0 throws ArithmeticException, which is
                                            // caught below and reported.
                                            if (containerWidth == -1) {
                                                ads.height = PandaUtils.getScreenWidth(mActivity) * ad.height / ad.width;
                                            } else {
                                                ads.height = containerWidth * ad.height / ad.width;
                                            }
                                            ads.addRule(RelativeLayout.END_OF);
                                            // The margins are given in dip and converted to pixels
                                            // in the order left, top, right, bottom.
                                            ads.setMargins(PandaUtils.dip2px(mActivity, marginLeft),
                                                    PandaUtils.dip2px(mActivity, marginTop),
                                                    PandaUtils.dip2px(mActivity, marginRight),
                                                    PandaUtils.dip2px(mActivity, marginBottom));
                                            banner.setLayoutParams(ads);
                                            banner.setImages(lists);
                                            banner.setImageLoader(new YTImageLoader() {
                                                @Override
                                                public void displayImage(Context context, Object path, ImageView imageView) {
                                                    // Empty paths are skipped. Images are stretched with
                                                    // FIT_XY and loaded by Glide through
                                                    // PandaMediaManager.mContext, rounded by the current
                                                    // radius. Glide exceptions are only printed.
                                                    if (!TextUtils.isEmpty(path.toString())) {
                                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                        try {
                                                            Glide.with(PandaMediaManager.mContext)
                                                                    .load(path.toString())
                                                                    .transform(new AdGlideRoundTransform(context, radius))
                                                                    .into(imageView);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });
                                            //设置轮播的时间间隔  单位毫秒
                                            banner.setDelayTime(5000);
                                            //设置指示器位置
                                            banner.setIndicatorGravity(6);
                                            //设置轮播的动画效果
                                            banner.setBannerAnimation(Transformer.Default);
                                            // The click is reported before the URL is checked, so
                                            // ads with no clickUrl are still counted.
                                            banner.setOnBannerListener(new OnYTBannerListener() {
                                                @Override
                                                public void OnBannerClick(int positions) {
                                                    uploadBannerClick("" + jsonModel.results.bannerAds.get(positions).bannerId);
                                                    if (!TextUtils.isEmpty(jsonModel.results.bannerAds.get(positions).clickUrl)) {
                                                        // A URL starting with "tel" opens the dialer. One
                                                        // starting with "http", which also covers https,
                                                        // opens YtAdWebviewActivity with the URL as an
                                                        // extra.
                                                        if (jsonModel.results.bannerAds.get(positions).clickUrl.startsWith("tel")) {
                                                            Intent intent = new Intent(
                                                                    Intent.ACTION_DIAL,
                                                                    Uri.parse(jsonModel.results.bannerAds.get(positions).clickUrl));
                                                            mActivity.startActivity(intent);
                                                        } else if (jsonModel.results.bannerAds.get(positions).clickUrl.startsWith("http")) {
                                                            Intent intent = new Intent(
                                                                    mActivity,
                                                                    YtAdWebviewActivity.class);
                                                            intent.putExtra("url", jsonModel.results.bannerAds.get(positions).clickUrl);
                                                            mActivity.startActivity(intent);
                                                        } else {
                                                            //其他链接交由系统中能处理的应用打开
                                                            Uri uri = Uri.parse(jsonModel.results.bannerAds.get(positions).clickUrl);
                                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                            // NEW_TASK is set on this intent, and it starts only
                                                            // if isInstall reports that some app can handle it.
                                                            // Otherwise the click does nothing after the report.
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            if (PandaUtils.isInstall(mActivity, intent)) {
                                                                mActivity.startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                            // Starts rotation before the listener gets the raw ad
                                            // list and then the view, both on the handler's
                                            // thread.
                                            banner.start();
                                            listener.onAdMsg(jsonModel.results.bannerAds);
                                            listener.onAdLoaded(banner);
                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    // Any exception while building the view is printed and then
                                    // reported as "exception=" plus its message.
                                    listener.onAdFailed("exception=" + e1.getMessage());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    listener.onAdFailed("exception=" + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the click report on a pool thread so the click handler returns at once. The upload's
     * result is not used.
     */
    private void uploadBannerClick(final String bannerId) {
        YTThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                PandaServerUtil.upBannerClick(bannerId);
            }
        });
    }
}
