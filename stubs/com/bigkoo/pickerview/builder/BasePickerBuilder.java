// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the settings both
// builders share. Every setter is kept; the stand-in draws with the texts, colours and sizes, and the
// wheel-look settings (offsets, spacing, gradient, divider, visible count) are only kept.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions options;

    protected BasePickerBuilder(PickerOptions options) {
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setCancelText(String text) { options.textContentCancel = text; return self(); }

    public B setSubmitText(String text) { options.textContentConfirm = text; return self(); }

    public B setTitleText(String text) { options.textContentTitle = text; return self(); }

    public B setContentTextSize(int sp) { options.textSizeContent = sp; return self(); }

    public B setTitleSize(int sp) { options.textSizeTitle = sp; return self(); }

    public B setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return self(); }

    public B setDividerColor(int color) { options.dividerColor = color; return self(); }

    public B setTitleColor(int color) { options.textColorTitle = color; return self(); }

    public B setSubmitColor(int color) { options.textColorConfirm = color; return self(); }

    public B setCancelColor(int color) { options.textColorCancel = color; return self(); }

    public B setTitleBgColor(int color) { options.bgColorTitle = color; return self(); }

    public B setOutSideColor(int color) { options.outSideColor = color; return self(); }

    public B setTextColorCenter(int color) { options.textColorCenter = color; return self(); }

    public B setTextColorOut(int color) { options.textColorOut = color; return self(); }

    public B isAlphaGradient(boolean alphaGradient) { options.isAlphaGradient = alphaGradient; return self(); }

    public B setBgColor(int color) { options.bgColorWheel = color; return self(); }

    public B setLineSpacingMultiplier(float multiplier) { options.lineSpacingMultiplier = multiplier; return self(); }

    /** The stand-in always shows its picker in a Dialog, as callers here ask. */
    public B isDialog(boolean isDialog) { options.isDialog = isDialog; return self(); }
}
