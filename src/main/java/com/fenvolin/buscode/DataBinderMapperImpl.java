/*
 * Maps this package's layout resources to their binding classes and back. getDataBinder turns a
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag is the string "layout/<name>_0" for that layout, and then constructs the
 * matching binding. getLayoutId goes the other way, from such a tag string to the layout resource
 * id, using InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into their names.
 * collectDependencies returns the mappers of four other packages as dependencies of this one.
 */
package com.fenvolin.buscode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.databinding.ActivityAuditDetailBindingImpl;
import com.fenvolin.buscode.databinding.ActivityAuditPayResultBindingImpl;
import com.fenvolin.buscode.databinding.ActivityAuditRecordBindingImpl;
import com.fenvolin.buscode.databinding.ActivityBalanceRechargeBindingImpl;
import com.fenvolin.buscode.databinding.ActivityBalanceRecordBindingImpl;
import com.fenvolin.buscode.databinding.ActivityBalanceRefundBindingImpl;
import com.fenvolin.buscode.databinding.ActivityBalanceRefundResultBindingImpl;
import com.fenvolin.buscode.databinding.ActivityCardDetailBindingImpl;
import com.fenvolin.buscode.databinding.ActivityCardInfoDetailBindingImpl;
import com.fenvolin.buscode.databinding.ActivityDeductionChannelsBindingImpl;
import com.fenvolin.buscode.databinding.ActivityOnlineProcessingBindingImpl;
import com.fenvolin.buscode.databinding.ActivityPayDespositBindingImpl;
import com.fenvolin.buscode.databinding.DialogConfirmPayAuditBindingImpl;
import com.fenvolin.buscode.databinding.DialogPayAnnualAuditBindingImpl;
import com.fenvolin.buscode.databinding.DialogSetDefaultCardBindingImpl;
import com.fenvolin.buscode.databinding.FragmentBusCodeBindingImpl;
import com.fenvolin.buscode.databinding.FragmentCardAuditBindingImpl;
import com.fenvolin.buscode.databinding.FragmentOcrBindingImpl;
import com.fenvolin.buscode.databinding.FragmentOcrConfirmBindingImpl;
import com.fenvolin.buscode.databinding.FragmentOcrPayAuditBindingImpl;
import com.fenvolin.buscode.databinding.ItemChannelBindingImpl;
import com.fenvolin.buscode.databinding.ItemDefaultChannelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generation of DataBinder for the R.layout that currently exist.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 22 with no gaps, and none of them is 0. SparseIntArray.get returns
   * 0 for a key it lacks, so 0 can only mean "not a layout of this package", which is why
   * getDataBinder tests for a value greater than 0.
   */
  private static final int LAYOUT_ACTIVITYAUDITDETAIL = 1;
  private static final int LAYOUT_ACTIVITYAUDITPAYRESULT = 2;
  private static final int LAYOUT_ACTIVITYAUDITRECORD = 3;
  private static final int LAYOUT_ACTIVITYBALANCERECHARGE = 4;
  private static final int LAYOUT_ACTIVITYBALANCERECORD = 5;
  private static final int LAYOUT_ACTIVITYBALANCEREFUND = 6;
  private static final int LAYOUT_ACTIVITYBALANCEREFUNDRESULT = 7;
  private static final int LAYOUT_ACTIVITYCARDDETAIL = 8;
  private static final int LAYOUT_ACTIVITYCARDINFODETAIL = 9;
  private static final int LAYOUT_ACTIVITYDEDUCTIONCHANNELS = 10;
  private static final int LAYOUT_ACTIVITYONLINEPROCESSING = 11;
  private static final int LAYOUT_ACTIVITYPAYDESPOSIT = 12;
  private static final int LAYOUT_DIALOGCONFIRMPAYAUDIT = 13;
  private static final int LAYOUT_DIALOGPAYANNUALAUDIT = 14;
  private static final int LAYOUT_DIALOGSETDEFAULTCARD = 15;
  private static final int LAYOUT_FRAGMENTBUSCODE = 16;
  private static final int LAYOUT_FRAGMENTCARDAUDIT = 17;
  private static final int LAYOUT_FRAGMENTOCR = 18;
  private static final int LAYOUT_FRAGMENTOCRCONFIRM = 19;
  private static final int LAYOUT_FRAGMENTOCRPAYAUDIT = 20;
  private static final int LAYOUT_ITEMCHANNEL = 21;
  private static final int LAYOUT_ITEMDEFAULTCHANNEL = 22;

  /**
   * Translates an R.layout id into one of the LAYOUT_ constants above. The capacity of 22 matches
   * the 22 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout needs three entries that agree: one here, a case in the switch of getDataBinder,
    // and a tag entry in InnerLayoutIdLookup. If one of them is left out, the lookups for that
    // layout disagree with each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_detail, LAYOUT_ACTIVITYAUDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_pay_result, LAYOUT_ACTIVITYAUDITPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_record, LAYOUT_ACTIVITYAUDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_recharge, LAYOUT_ACTIVITYBALANCERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_record, LAYOUT_ACTIVITYBALANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_refund, LAYOUT_ACTIVITYBALANCEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_refund_result, LAYOUT_ACTIVITYBALANCEREFUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_detail, LAYOUT_ACTIVITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_info_detail, LAYOUT_ACTIVITYCARDINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deduction_channels, LAYOUT_ACTIVITYDEDUCTIONCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_processing, LAYOUT_ACTIVITYONLINEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_desposit, LAYOUT_ACTIVITYPAYDESPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_pay_audit, LAYOUT_DIALOGCONFIRMPAYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_annual_audit, LAYOUT_DIALOGPAYANNUALAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_default_card, LAYOUT_DIALOGSETDEFAULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_code, LAYOUT_FRAGMENTBUSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_audit, LAYOUT_FRAGMENTCARDAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr, LAYOUT_FRAGMENTOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_confirm, LAYOUT_FRAGMENTOCRCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_pay_audit, LAYOUT_FRAGMENTOCRPAYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_channel, LAYOUT_ITEMDEFAULTCHANNEL);
  }

  /**
   * Returns null when layoutId is not one of this package's layouts. It throws RuntimeException
   * when the root view has no tag, and IllegalArgumentException when the tag is not the expected
   * "layout/<name>_0" string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_ocr gives 18 and takes the LAYOUT_FRAGMENTOCR case. An id
    // from another package gives 0, so the method skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null once, before the switch, so every case can use it. This only
      // happens for known layouts; unknown ids return null without reading the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the string literal with the tag, so a tag that is not a String never
      // matches and ends in the throw of that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDITDETAIL: {
          // The "_0" suffix is part of the string the tag must match. InnerLayoutIdLookup holds
          // the same string as its key for this layout.
          if ("layout/activity_audit_detail_0".equals(tag)) {
            return new ActivityAuditDetailBindingImpl(component, view);
          }
          // The message names the layout and includes the tag that was received, so a mismatch can
          // be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_audit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITPAYRESULT: {
          if ("layout/activity_audit_pay_result_0".equals(tag)) {
            return new ActivityAuditPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITRECORD: {
          if ("layout/activity_audit_record_0".equals(tag)) {
            return new ActivityAuditRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCERECHARGE: {
          if ("layout/activity_balance_recharge_0".equals(tag)) {
            return new ActivityBalanceRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCERECORD: {
          if ("layout/activity_balance_record_0".equals(tag)) {
            return new ActivityBalanceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREFUND: {
          if ("layout/activity_balance_refund_0".equals(tag)) {
            return new ActivityBalanceRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREFUNDRESULT: {
          if ("layout/activity_balance_refund_result_0".equals(tag)) {
            return new ActivityBalanceRefundResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_refund_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAIL: {
          if ("layout/activity_card_detail_0".equals(tag)) {
            return new ActivityCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDINFODETAIL: {
          if ("layout/activity_card_info_detail_0".equals(tag)) {
            return new ActivityCardInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEDUCTIONCHANNELS: {
          if ("layout/activity_deduction_channels_0".equals(tag)) {
            return new ActivityDeductionChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deduction_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPROCESSING: {
          if ("layout/activity_online_processing_0".equals(tag)) {
            return new ActivityOnlineProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYDESPOSIT: {
          if ("layout/activity_pay_desposit_0".equals(tag)) {
            return new ActivityPayDespositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_desposit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMPAYAUDIT: {
          if ("layout/dialog_confirm_pay_audit_0".equals(tag)) {
            return new DialogConfirmPayAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_pay_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYANNUALAUDIT: {
          if ("layout/dialog_pay_annual_audit_0".equals(tag)) {
            return new DialogPayAnnualAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_annual_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETDEFAULTCARD: {
          if ("layout/dialog_set_default_card_0".equals(tag)) {
            return new DialogSetDefaultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_default_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSCODE: {
          if ("layout/fragment_bus_code_0".equals(tag)) {
            return new FragmentBusCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDAUDIT: {
          if ("layout/fragment_card_audit_0".equals(tag)) {
            return new FragmentCardAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCR: {
          if ("layout/fragment_ocr_0".equals(tag)) {
            return new FragmentOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRCONFIRM: {
          if ("layout/fragment_ocr_confirm_0".equals(tag)) {
            return new FragmentOcrConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRPAYAUDIT: {
          if ("layout/fragment_ocr_pay_audit_0".equals(tag)) {
            return new FragmentOcrPayAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_pay_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTCHANNEL: {
          if ("layout/item_default_channel_0".equals(tag)) {
            return new ItemDefaultChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_channel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every value the table
    // holds has a case, and each case either returns or throws.
    return null;
  }

  /**
   * The overload that takes several root views. It returns null for a null or empty array. For a
   * known layout it throws when the first view has no tag; otherwise it returns null, because no
   * case here builds a binding from more than one view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and that happens only after the length check above has ruled
      // out an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/fragment_ocr_0" gives
   * R.layout.fragment_ocr. A null tag or an unknown tag gives 0, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here is the first use that makes Java initialise that class.
    // Its HashMap is therefore filled on the first call to this method, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing key would
    // unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ids 0 to 3 have names. SparseArray.get returns null for any other id, so this method
   * returns null for it as well.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding four new mapper instances; the capacity of 4 matches the
   * four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    result.add(new com.fenvolin.payment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs the first time sKeys is accessed. The name table is
   * therefore built on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the entry named "_all". Ids 1 to 3 name the variables "emptyModel", "item" and
      // "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Keyed by the exact tag strings that getDataBinder compares against. If a key here were not
   * also in INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId would return a layout id for which
   * getDataBinder returns null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 22 gives a table of 32 buckets with a resize threshold of 24 at the
     * default load factor of 0.75. The 22 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The fully qualified com.fenvolin.buscode.R is the same class as the unqualified R used in
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables hold identical layout ids.
      sKeys.put("layout/activity_audit_detail_0", com.fenvolin.buscode.R.layout.activity_audit_detail);
      sKeys.put("layout/activity_audit_pay_result_0", com.fenvolin.buscode.R.layout.activity_audit_pay_result);
      sKeys.put("layout/activity_audit_record_0", com.fenvolin.buscode.R.layout.activity_audit_record);
      sKeys.put("layout/activity_balance_recharge_0", com.fenvolin.buscode.R.layout.activity_balance_recharge);
      sKeys.put("layout/activity_balance_record_0", com.fenvolin.buscode.R.layout.activity_balance_record);
      sKeys.put("layout/activity_balance_refund_0", com.fenvolin.buscode.R.layout.activity_balance_refund);
      sKeys.put("layout/activity_balance_refund_result_0", com.fenvolin.buscode.R.layout.activity_balance_refund_result);
      sKeys.put("layout/activity_card_detail_0", com.fenvolin.buscode.R.layout.activity_card_detail);
      sKeys.put("layout/activity_card_info_detail_0", com.fenvolin.buscode.R.layout.activity_card_info_detail);
      sKeys.put("layout/activity_deduction_channels_0", com.fenvolin.buscode.R.layout.activity_deduction_channels);
      sKeys.put("layout/activity_online_processing_0", com.fenvolin.buscode.R.layout.activity_online_processing);
      sKeys.put("layout/activity_pay_desposit_0", com.fenvolin.buscode.R.layout.activity_pay_desposit);
      sKeys.put("layout/dialog_confirm_pay_audit_0", com.fenvolin.buscode.R.layout.dialog_confirm_pay_audit);
      sKeys.put("layout/dialog_pay_annual_audit_0", com.fenvolin.buscode.R.layout.dialog_pay_annual_audit);
      sKeys.put("layout/dialog_set_default_card_0", com.fenvolin.buscode.R.layout.dialog_set_default_card);
      sKeys.put("layout/fragment_bus_code_0", com.fenvolin.buscode.R.layout.fragment_bus_code);
      sKeys.put("layout/fragment_card_audit_0", com.fenvolin.buscode.R.layout.fragment_card_audit);
      sKeys.put("layout/fragment_ocr_0", com.fenvolin.buscode.R.layout.fragment_ocr);
      sKeys.put("layout/fragment_ocr_confirm_0", com.fenvolin.buscode.R.layout.fragment_ocr_confirm);
      sKeys.put("layout/fragment_ocr_pay_audit_0", com.fenvolin.buscode.R.layout.fragment_ocr_pay_audit);
      sKeys.put("layout/item_channel_0", com.fenvolin.buscode.R.layout.item_channel);
      sKeys.put("layout/item_default_channel_0", com.fenvolin.buscode.R.layout.item_default_channel);
    }
  }
}
