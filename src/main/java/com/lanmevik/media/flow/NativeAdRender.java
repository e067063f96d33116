/*
 * Builds the ad's view in code as one LinearLayout with three children: the text, a 16 dp dislike
 * image and a 24 dp close mark. Each time createView runs, it stores the last two in the public
 * fields, so those fields hold the views of the latest call.
 */
package com.lanmevik.media.flow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

/**
 * Lays out a self-rendered feed ad: its text with an "ad" mark and the two ways to close it, the
 * close button (native_big_close) and the dislike mark (iv_native_dislike). A vertical render puts
 * the text above, otherwise beside, the rest.
 */
public class NativeAdRender implements WMNativeAdRender<WMNativeAdData> {
    private final Activity activity;
    /**
     * Width and height are in dp; 0 means fill the parent's width or wrap the content's height.
     */
    private final int widthDp;
    private final int heightDp;
    private final boolean verticalRender;
    public View native_big_close;
    public View iv_native_dislike;

    public NativeAdRender(Activity activity, int widthDp, int heightDp, boolean verticalRender) {
        this.activity = activity;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.verticalRender = verticalRender;
    }

    @Override
    public View createView(Context context, int interactionType) {
        // Density converts dp to px, and it is read from the passed context, not from the stored
        // activity.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(verticalRender ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Dp sizes become pixels by multiplying by density and truncating, so 360 dp at density
        // 2.75 gives 990 px.
        root.setLayoutParams(new ViewGroup.LayoutParams(widthDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (widthDp * density), heightDp == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (heightDp * density)));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#2D3D52"));
        title.setText("广告");
        // In a horizontal row the text gets width 0 and weight 1, so it takes whatever width the
        // two fixed-size icons leave. In a vertical column it spans the full width.
        root.addView(title, verticalRender
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView dislike = new ImageView(context);
        root.addView(dislike, new LinearLayout.LayoutParams((int) (16 * density), (int) (16 * density)));
        TextView close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.CENTER);
        root.addView(close, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        iv_native_dislike = dislike;
        native_big_close = close;
        return root;
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
    }
}
