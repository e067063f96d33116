/*
 * Abstract binding for the card info detail layout. It exposes 31 of the layout's views as public
 * final fields and supplies static inflate and bind factories. Unlike the card detail binding, it
 * declares no view-model field and no setter, so the factories return a binding that only gives
 * typed access to views. Each component-free overload supplies DataBindingUtil's default component
 * and delegates to the overload that calls inflateInternal or bind with
 * R.layout.activity_card_info_detail.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

public abstract class ActivityCardInfoDetailBinding extends ViewDataBinding {
    /**
     * auditStatus and tvAuditStatus are separate TextViews with distinct ids; the subclass fills
     * them from slots 27 and 19.
     */
    @NonNull
    public final TextView auditStatus;
    @NonNull
    public final ImageView bgCardType;
    @NonNull
    public final TextView btnAudit;
    @NonNull
    public final ConstraintLayout clTopContainer;
    @NonNull
    public final FrameLayout flCard;
    @NonNull
    public final ImageView ivIdNo;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final LinearLayout llAuditRecord;
    @NonNull
    public final LinearLayout llBindDevice;
    @NonNull
    public final LinearLayout llCardDetail;
    @NonNull
    public final LinearLayout llCardNo;
    @NonNull
    public final LinearLayout llCompanyInfo;
    @NonNull
    public final TextView tagAuditRecord;
    @NonNull
    public final TextView tagCardNo;
    @NonNull
    public final TextView tagGender;
    @NonNull
    public final TextView tagIdNo;
    @NonNull
    public final TextView tagName;
    @NonNull
    public final TextView tvAnnualAuditStatus;
    @NonNull
    public final TextView tvAuditStatus;
    @NonNull
    public final TextView tvCardName;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvCardNoTag;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvIdNo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPeriodOfValidity;
    @NonNull
    public final TextView tvPhysicalCardNo;
    @NonNull
    public final TextView tvRemainCount;
    @NonNull
    public final TextView tvTips;
    /**
     * Although its name differs from the iv-prefixed fields, this is an ImageView taken from slot
     * 1 of the subclass's bindings array.
     */
    @NonNull
    public final ImageView vTopBg;

    /**
     * Parameters follow the alphabetical order of the fields, not the order of the slots in the
     * layout's array. A caller must pass all 31 views in exactly this order, because adjacent
     * parameters of the same type would be silently swapped.
     */
    protected ActivityCardInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView auditStatus, ImageView bgCardType, TextView btnAudit,
        ConstraintLayout clTopContainer, FrameLayout flCard, ImageView ivIdNo, ImageView ivReturn,
        ImageView ivRightArrow, LinearLayout llAuditRecord, LinearLayout llBindDevice,
        LinearLayout llCardDetail, LinearLayout llCardNo, LinearLayout llCompanyInfo,
        TextView tagAuditRecord, TextView tagCardNo, TextView tagGender, TextView tagIdNo,
        TextView tagName, TextView tvAnnualAuditStatus, TextView tvAuditStatus,
        TextView tvCardName, TextView tvCardNo, TextView tvCardNoTag, TextView tvGender,
        TextView tvIdNo, TextView tvName, TextView tvPeriodOfValidity, TextView tvPhysicalCardNo,
        TextView tvRemainCount, TextView tvTips, ImageView vTopBg) {
        // The base constructor runs before any field is assigned, so none of these view fields can
        // be read during it.
        super(_bindingComponent, _root, _localFieldCount);
        this.auditStatus = auditStatus;
        this.bgCardType = bgCardType;
        this.btnAudit = btnAudit;
        this.clTopContainer = clTopContainer;
        this.flCard = flCard;
        this.ivIdNo = ivIdNo;
        this.ivReturn = ivReturn;
        this.ivRightArrow = ivRightArrow;
        this.llAuditRecord = llAuditRecord;
        this.llBindDevice = llBindDevice;
        this.llCardDetail = llCardDetail;
        this.llCardNo = llCardNo;
        this.llCompanyInfo = llCompanyInfo;
        this.tagAuditRecord = tagAuditRecord;
        this.tagCardNo = tagCardNo;
        this.tagGender = tagGender;
        this.tagIdNo = tagIdNo;
        this.tagName = tagName;
        this.tvAnnualAuditStatus = tvAnnualAuditStatus;
        this.tvAuditStatus = tvAuditStatus;
        this.tvCardName = tvCardName;
        this.tvCardNo = tvCardNo;
        this.tvCardNoTag = tvCardNoTag;
        this.tvGender = tvGender;
        this.tvIdNo = tvIdNo;
        this.tvName = tvName;
        this.tvPeriodOfValidity = tvPeriodOfValidity;
        this.tvPhysicalCardNo = tvPhysicalCardNo;
        this.tvRemainCount = tvRemainCount;
        this.tvTips = tvTips;
        this.vTopBg = vTopBg;
    }

    @NonNull
    public static ActivityCardInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot have the usual LayoutInflater meaning: a non-null root with true
        // attaches the inflated tree, and false uses root only for layout parameters.
        return ViewDataBinding.<ActivityCardInfoDetailBinding>inflateInternal(inflater, R.layout.activity_card_info_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, by way of the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag mean the returned root has no container layout
        // parameters.
        return ViewDataBinding.<ActivityCardInfoDetailBinding>inflateInternal(inflater, R.layout.activity_card_info_detail, null, false, component);
    }

    @NonNull
    public static ActivityCardInfoDetailBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, such as an activity's content
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view before the cast
        // to this type.
        return (ActivityCardInfoDetailBinding)bind(component, view, R.layout.activity_card_info_detail);
    }
}
