/*
 * Binds the line detail layout: it holds thirty-seven view references and a bindable
 * LineDetailViewModel slot. Every view field is final and set once by the constructor, so the view
 * set never changes after inflation. The model itself is stored and applied by the concrete
 * subclass through the abstract setVm, while getVm only reads the stored value. Static inflate and
 * bind overloads load R.layout.activity_line_detail or wrap an inflated view, passing
 * DataBindingUtil's default component unless one is given.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.LineDetailViewModel;

public abstract class ActivityLineDetailBinding extends ViewDataBinding {
  /**
   * This image and the five after it are the layout's image views; each is non-null and fixed at
   * construction.
   */
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivFirstSignal;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSecondSignal;

  @NonNull
  public final ImageView ivTakeBus;

  /**
   * The eleven LinearLayout fields from here down are grouped by type rather than by their place
   * on screen.
   */
  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llCurrentStop;

  @NonNull
  public final LinearLayout llFirstBus;

  @NonNull
  public final LinearLayout llLeftFloatStop;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRightFloatStop;

  @NonNull
  public final LinearLayout llSecondBus;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTakeBus;

  /**
   * The only RelativeLayout the binding exposes.
   */
  @NonNull
  public final RelativeLayout rlCard;

  /**
   * The one list view on this screen; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Text views follow in alphabetical order by name; that order is also the order of the matching
   * constructor parameters.
   */
  @NonNull
  public final TextView tvArriveName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentStop;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvFirstDistance;

  @NonNull
  public final TextView tvFisrtTime;

  @NonNull
  public final TextView tvLeftFloatStop;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvNodataDesc;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRightFloatStop;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSecondDistance;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSuffix;

  /**
   * This view and vSecondDivider are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vFirstDivider;

  @NonNull
  public final View vSecondDivider;

  @Bindable
  protected LineDetailViewModel mVm;

  /**
   * Takes the root, the local field count and then every view in the same order as the field
   * declarations above; a subclass that swaps two arguments of the same type compiles but wires
   * the wrong widget.
   */
  protected ActivityLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, ImageView ivFirstSignal, ImageView ivRefresh, ImageView ivRemind,
      ImageView ivSecondSignal, ImageView ivTakeBus, LinearLayout llCarInfo,
      LinearLayout llCurrentStop, LinearLayout llFirstBus, LinearLayout llLeftFloatStop,
      LinearLayout llLiveData, LinearLayout llRefresh, LinearLayout llRemind,
      LinearLayout llRightFloatStop, LinearLayout llSecondBus, LinearLayout llSwitch,
      LinearLayout llTakeBus, RelativeLayout rlCard, RecyclerView rvList, TextView tvArriveName,
      TextView tvCollect, TextView tvCurrentStop, TextView tvDepartName, TextView tvFirstDistance,
      TextView tvFisrtTime, TextView tvLeftFloatStop, TextView tvLineName, TextView tvNodataDesc,
      TextView tvPrefix, TextView tvRemind, TextView tvRightFloatStop, TextView tvRunTime,
      TextView tvSecondDistance, TextView tvSecondTime, TextView tvSuffix, View vFirstDivider,
      View vSecondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.ivFirstSignal = ivFirstSignal;
    this.ivRefresh = ivRefresh;
    this.ivRemind = ivRemind;
    this.ivSecondSignal = ivSecondSignal;
    this.ivTakeBus = ivTakeBus;
    this.llCarInfo = llCarInfo;
    this.llCurrentStop = llCurrentStop;
    this.llFirstBus = llFirstBus;
    this.llLeftFloatStop = llLeftFloatStop;
    this.llLiveData = llLiveData;
    this.llRefresh = llRefresh;
    this.llRemind = llRemind;
    this.llRightFloatStop = llRightFloatStop;
    this.llSecondBus = llSecondBus;
    this.llSwitch = llSwitch;
    this.llTakeBus = llTakeBus;
    this.rlCard = rlCard;
    this.rvList = rvList;
    this.tvArriveName = tvArriveName;
    this.tvCollect = tvCollect;
    this.tvCurrentStop = tvCurrentStop;
    this.tvDepartName = tvDepartName;
    this.tvFirstDistance = tvFirstDistance;
    this.tvFisrtTime = tvFisrtTime;
    this.tvLeftFloatStop = tvLeftFloatStop;
    this.tvLineName = tvLineName;
    this.tvNodataDesc = tvNodataDesc;
    this.tvPrefix = tvPrefix;
    this.tvRemind = tvRemind;
    this.tvRightFloatStop = tvRightFloatStop;
    this.tvRunTime = tvRunTime;
    this.tvSecondDistance = tvSecondDistance;
    this.tvSecondTime = tvSecondTime;
    this.tvSuffix = tvSuffix;
    this.vFirstDivider = vFirstDivider;
    this.vSecondDivider = vSecondDivider;
  }

  /**
   * Abstract so the concrete binding decides what assigning the view model does beyond storing it.
   */
  public abstract void setVm(@Nullable LineDetailViewModel vm);

  @Nullable
  public LineDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the layout's root gets no parent layout parameters during
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, null, false, component);
  }

  public static ActivityLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_line_detail layout.
    return (ActivityLineDetailBinding)bind(component, view, R.layout.activity_line_detail);
  }
}
