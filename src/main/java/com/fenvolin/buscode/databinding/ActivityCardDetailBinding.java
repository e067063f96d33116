/*
 * Abstract binding for the card detail layout: it holds final references to ten of its views and a
 * bindable BusCodeViewModel slot. The inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those call inflateInternal with
 * R.layout.activity_card_detail. bind attaches to a view that is already inflated. Subclasses must
 * implement setVm, and getVm returns whatever was last stored in mVm.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BusCodeViewModel;

public abstract class ActivityCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBalanceRecharge;
    @NonNull
    public final LinearLayout llBalanceRecord;
    @NonNull
    public final LinearLayout llBalanceRefund;
    @NonNull
    public final LinearLayout llCard;
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvTitleDetail;
    @NonNull
    public final TextView tvTitleTip;
    /**
     * Protected so the subclass's setVm can assign it; it stays null until a view model is set,
     * and getVm then returns null.
     */
    @Bindable
    protected BusCodeViewModel mVm;

    /**
     * Views arrive already cast by the subclass, in the same alphabetical order as the fields.
     * Because the fields are final, they keep these references for the binding's whole lifetime.
     */
    protected ActivityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llBalanceRecharge, LinearLayout llBalanceRecord, LinearLayout llBalanceRefund,
        LinearLayout llCard, RelativeLayout rlBalance, NestedScrollView scrollView,
        TextView tvBalance, TextView tvCardNo, TextView tvTitleDetail, TextView tvTitleTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBalanceRecharge = llBalanceRecharge;
        this.llBalanceRecord = llBalanceRecord;
        this.llBalanceRefund = llBalanceRefund;
        this.llCard = llCard;
        this.rlBalance = rlBalance;
        this.scrollView = scrollView;
        this.tvBalance = tvBalance;
        this.tvCardNo = tvCardNo;
        this.tvTitleDetail = tvTitleDetail;
        this.tvTitleTip = tvTitleTip;
    }

    public abstract void setVm(@Nullable BusCodeViewModel vm);

    @Nullable
    public BusCodeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true the inflated view is added to root; with
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return the binding typed as this class
        // without a cast at the call site.
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the returned root view has no layout parameters from any
        // container.
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, null, false, component);
    }

    @NonNull
    public static ActivityCardDetailBinding bind(@NonNull View view) {
        // Used when the layout was inflated elsewhere, for example by setContentView; the default
        // component is supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast to this type.
        return (ActivityCardDetailBinding)bind(component, view, R.layout.activity_card_detail);
    }
}
