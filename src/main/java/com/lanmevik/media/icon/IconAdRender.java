/*
 * Renders a square icon-style native ad for the WindMill SDK, sizing every part from a single
 * width. The constructor clamps that width to at least 60dp and converts it to pixels. createView
 * inflates the layout once and detaches it from any earlier parent so it can be reused.
 * renderAdView sizes the children as fractions of the width, applies a rounded gradient, loads the
 * icon with Glide and picks a logo by network id. It then binds the whole view for clicks, with
 * the dislike image as the close control.
 */
package com.lanmevik.media.icon;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;
import com.lanmevik.media.R;
import com.lanmevik.media.utils.PandaUtils;

import java.util.ArrayList;
import java.util.List;

public class IconAdRender implements WMNativeAdRender<WMNativeAdData> {

    private Context context;
    private ImageView iv_content;
    private ImageView iv_logo;
    private TextView tv_title;
    private View parentView;
    private ImageView iv_icon_dislike;
    private LinearLayout ll_close_containor;
    private LinearLayout ll_content;
    private int mWidthDp;
    /**
     * Pixel width derived once in the constructor; every size, margin and text size in
     * renderAdView is computed from it.
     */
    private int mWidthPx;

    public IconAdRender(Context context, int widthDp) {
        this.context = context;
        mWidthDp = widthDp;

        // 最小宽度60dp
        if (widthDp < 60) {
            mWidthDp = 60;
        }
        mWidthPx = PandaUtils.dip2px(context, mWidthDp);
    }


    /**
     * description: 获取到视图
     * @param context   context
     * @param adPattern ad pattern type
     * @return view
     */
    @Override
    public View createView(Context context, int adPattern) {
        // One inflated view per render instance, reused on later calls.
        if (parentView == null) {
            parentView = LayoutInflater.from(context).inflate(R.layout.ytad_icon_ad_view, null);
        }
        // Detaching first is required: Android throws IllegalStateException when a view that still
        // has a parent is added to another one.
        if (parentView.getParent() != null) {
            ((ViewGroup) parentView.getParent()).removeView(parentView);
        }
        return parentView;
    }

    public void setRoundedDrawable(View view) {
        GradientDrawable gradientDrawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFE4047, 0xFFFCA04A});//创建drawable
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Integer division: a 180px width gives a radius of 11, not 11.25.
        gradientDrawable.setCornerRadius(mWidthPx / 16);
        view.setBackground( gradientDrawable);
    }


    /**
     * description: 渲染视图
     * @param view       view
     * @param nativeData native ad data
     */
    @Override
    public void renderAdView(View view, WMNativeAdData nativeData) {
        ll_close_containor = view.findViewById(R.id.ll_close_containor);
        iv_logo = view.findViewById(R.id.iv_logo);
        iv_icon_dislike = view.findViewById(R.id.iv_icon_dislike);
        ll_content = view.findViewById(R.id.ll_content);
        tv_title = view.findViewById(R.id.tv_title);
        iv_content = view.findViewById(R.id.iv_content);
        LinearLayout.LayoutParams ll_close_containorParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_close_containorParam.width = mWidthPx;
        ll_close_containorParam.topMargin = PandaUtils.dip2px(context,5);
        ll_close_containorParam.bottomMargin = PandaUtils.dip2px(context,5);
        ll_close_containor.setLayoutParams(ll_close_containorParam);

        LinearLayout.LayoutParams newParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The icon is a square of the width minus 5dp on each side; if 5dp is 15px and the width
        // is 180px, it is 150px square.
        newParam.width = mWidthPx- PandaUtils.dip2px(context,5) * 2;
        newParam.height = mWidthPx- PandaUtils.dip2px(context,5) * 2;
        newParam.gravity = Gravity.CENTER;
        newParam.setMargins(PandaUtils.dip2px(context,5),PandaUtils.dip2px(context,5),PandaUtils.dip2px(context,5),PandaUtils.dip2px(context,5));
        iv_content.setLayoutParams(newParam);

        LinearLayout.LayoutParams dislikeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dislike button is a quarter of the width, so 180px gives 45px square.
        dislikeParam.width = mWidthPx/4;
        dislikeParam.height = mWidthPx/4;
        dislikeParam.gravity = Gravity.CENTER_VERTICAL;
        iv_icon_dislike.setLayoutParams(dislikeParam);

        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The logo is 5/12 of the width by 1/6 of it, so 180px gives 75 by 30.
        logoParam.width = mWidthPx * 5/12;
        logoParam.gravity = Gravity.CENTER_VERTICAL;
        logoParam.height = mWidthPx/6;
        iv_logo.setLayoutParams(logoParam);

        //创建drawable
        setRoundedDrawable(ll_content);

        // Without an icon URL, only the placeholder drawable is shown.
        if (TextUtils.isEmpty(nativeData.getIconUrl())) {
            Glide.with(context).load(R.drawable.ytad_icon_holder).into(iv_content);
        } else {
            Glide.with(context).load(nativeData.getIconUrl()).placeholder(R.drawable.ytad_icon_holder).into(iv_content);
        }
        // The title size in pixels equals the logo height, width/6.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWidthPx/6);


        tv_title.setText(nativeData.getTitle());

        // Each known network id picks its own logo drawable, and an unmatched id leaves iv_logo
        // without a background. For id 16, the SDK's own logo is also shrunk to 0 by 0, so only
        // this logo shows.
        if (nativeData.getNetworkId() == 16) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_gdt);
            nativeData.setAdLogoParams(new FrameLayout.LayoutParams(0, 0));
        } else if (nativeData.getNetworkId() == 13) {
            //csj
            iv_logo.setBackgroundResource(R.drawable.yt_icon_csj);
        } else if (nativeData.getNetworkId() == 22) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_csj);
        } else if (nativeData.getNetworkId() == 19) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_ks);
        } else if (nativeData.getNetworkId() == 21) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_bd);
        } else if (nativeData.getNetworkId() == 35) {
            iv_logo.setBackgroundResource(R.drawable.yt_cion_ms);
        } else if (nativeData.getNetworkId() == 10087) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_zy);
        } else if (nativeData.getNetworkId() == 999) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_adx);
        } else if (nativeData.getNetworkId() == 28) {
            iv_logo.setBackgroundResource(R.drawable.yt_icon_qumeng);
        }

        List<View> clickViews = new ArrayList<>();

        List<View> creativeViews = new ArrayList<>();
        // The whole root view is the click target, and the creative list stays empty.
        clickViews.add(view);

        // iv_icon_dislike is handed to the SDK as the view that dismisses the ad.
        nativeData.bindViewForInteraction(context,view, clickViews, creativeViews, iv_icon_dislike);


    }
}
