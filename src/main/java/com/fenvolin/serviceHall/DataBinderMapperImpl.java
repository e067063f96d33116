/*
 * Connects this module's layout resources and view tags to the binding classes that wrap their
 * inflated views, for the androidx data binding runtime. getDataBinder turns a resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number and checks the
 * root view's tag before building the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a bindable
 * id into its name through InnerBrLookup. collectDependencies returns mappers of five other
 * modules. Every table is static, filled once when its class loads and only read afterwards.
 */
package com.fenvolin.serviceHall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.databinding.ActivityAddAddressBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityApplyCardBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityApplyOnlineBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityApplyReissueCardBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityBindCardBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityCardRechargeBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityFormalitiesDetailsBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityFormalitiesRecordBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityOcrBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityPayResultBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityQualificationResultBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityRechargeDetailBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityRechargeRecordBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityRechargeResultBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityReissueBindingImpl;
import com.fenvolin.serviceHall.databinding.ActivityReissueDetailsBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogAddressSelectorBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogAreaSelectorBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogCalendarSelectorBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogCardApplyPromptBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogConfirmRechargeBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogGenderSelectorBindingImpl;
import com.fenvolin.serviceHall.databinding.DialogSelectPhotoDialogBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentCardOcrBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentLostCardBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentNewCardApplyBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentNewHopeCardApplyBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentOnlineProcessingBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentRechargeRecordBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentReissueCardOrderBindingImpl;
import com.fenvolin.serviceHall.databinding.FragmentServiceHallNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances answer the same way. Adding a layout takes
 * four matching edits: a new positive LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the single-view getDataBinder that tests the tag string, and the same tag in
 * InnerLayoutIdLookup. If any one is left out, that layout gets null, an exception or a 0 from the
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ value only has to be unique and above 0 for the switch in getDataBinder. The run
   * from 1 to 36 (with gaps) carries no other meaning.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYAPPLYCARD = 2;

  private static final int LAYOUT_ACTIVITYAPPLYONLINE = 3;

  private static final int LAYOUT_ACTIVITYAPPLYREISSUECARD = 4;

  private static final int LAYOUT_ACTIVITYBINDCARD = 5;

  private static final int LAYOUT_ACTIVITYCARDRECHARGE = 6;

  private static final int LAYOUT_ACTIVITYFORMALITIESDETAILS = 7;

  private static final int LAYOUT_ACTIVITYFORMALITIESRECORD = 8;

  private static final int LAYOUT_ACTIVITYOCR = 9;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 10;

  private static final int LAYOUT_ACTIVITYQUALIFICATIONRESULT = 11;

  private static final int LAYOUT_ACTIVITYRECHARGEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 13;

  private static final int LAYOUT_ACTIVITYRECHARGERESULT = 14;

  private static final int LAYOUT_ACTIVITYREISSUE = 15;

  private static final int LAYOUT_ACTIVITYREISSUEDETAILS = 16;

  private static final int LAYOUT_DIALOGADDRESSSELECTOR = 17;

  private static final int LAYOUT_DIALOGAREASELECTOR = 18;

  private static final int LAYOUT_DIALOGCALENDARSELECTOR = 19;

  private static final int LAYOUT_DIALOGCARDAPPLYPROMPT = 20;

  private static final int LAYOUT_DIALOGCONFIRMRECHARGE = 21;

  private static final int LAYOUT_DIALOGGENDERSELECTOR = 22;

  private static final int LAYOUT_DIALOGSELECTPHOTODIALOG = 23;

  /**
   * Jumps from 23 to 25 here. Any new constant must still differ from every value already used,
   * including these.
   */
  private static final int LAYOUT_FRAGMENTCARDOCR = 25;

  private static final int LAYOUT_FRAGMENTLOSTCARD = 29;

  private static final int LAYOUT_FRAGMENTNEWCARDAPPLY = 30;

  private static final int LAYOUT_FRAGMENTNEWHOPECARDAPPLY = 31;

  private static final int LAYOUT_FRAGMENTONLINEPROCESSING = 32;

  private static final int LAYOUT_FRAGMENTRECHARGERECORD = 33;

  private static final int LAYOUT_FRAGMENTREISSUECARDORDER = 34;

  /**
   * 36 is the largest local number. Every constant is used both as a map value and as a switch
   * case label, so each must be a compile-time constant.
   */
  private static final int LAYOUT_FRAGMENTSERVICEHALLNEW = 36;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not a layout of this
   * module". That is why the LAYOUT_ constants start at 1 and must stay positive and distinct. The
   * capacity of 31 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Keys are this module's R.layout ids and values are the local numbers. A layout left out here
    // makes getDataBinder return null for it, even if a case for it exists below. A duplicated key
    // would keep only the last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_card, LAYOUT_ACTIVITYAPPLYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_online, LAYOUT_ACTIVITYAPPLYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_reissue_card, LAYOUT_ACTIVITYAPPLYREISSUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_card, LAYOUT_ACTIVITYBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_recharge, LAYOUT_ACTIVITYCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formalities_details, LAYOUT_ACTIVITYFORMALITIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formalities_record, LAYOUT_ACTIVITYFORMALITIESRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr, LAYOUT_ACTIVITYOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qualification_result, LAYOUT_ACTIVITYQUALIFICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_detail, LAYOUT_ACTIVITYRECHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_result, LAYOUT_ACTIVITYRECHARGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reissue, LAYOUT_ACTIVITYREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reissue_details, LAYOUT_ACTIVITYREISSUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_selector, LAYOUT_DIALOGADDRESSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_selector, LAYOUT_DIALOGAREASELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar_selector, LAYOUT_DIALOGCALENDARSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_apply_prompt, LAYOUT_DIALOGCARDAPPLYPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_recharge, LAYOUT_DIALOGCONFIRMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_selector, LAYOUT_DIALOGGENDERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_photo_dialog, LAYOUT_DIALOGSELECTPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_ocr, LAYOUT_FRAGMENTCARDOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_card, LAYOUT_FRAGMENTLOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_card_apply, LAYOUT_FRAGMENTNEWCARDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_hope_card_apply, LAYOUT_FRAGMENTNEWHOPECARDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_processing, LAYOUT_FRAGMENTONLINEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_record, LAYOUT_FRAGMENTRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reissue_card_order, LAYOUT_FRAGMENTREISSUECARDORDER);
    // Last of the 31 entries. The same 31 layouts appear in the same order in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_hall_new, LAYOUT_FRAGMENTSERVICEHALLNEW);
  }

  /**
   * Builds the binding for one inflated root view. It returns null for layouts outside this
   * module, throws RuntimeException if the root has no tag, and throws IllegalArgumentException if
   * the tag does not match the layout. Otherwise it returns a new binding object on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Maps the resource id to its local number. For example R.layout.activity_ocr gives 9, which
    // selects the LAYOUT_ACTIVITYOCR case. An id this module does not know gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. For an unknown layout the tag is never read, so
    // even an untagged view just yields null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by the null check and the comparison in the matching case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is checked before the switch. So a known layout with no tag fails here with
        // RuntimeException rather than with the per-layout IllegalArgumentException below.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next. A positive number
      // with no case would reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // The string literal is the receiver of equals, so a tag of any type is accepted and
          // anything other than this exact string, including a non-String tag, fails the test.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses the
          // tag's toString, so the wrong value shows up in the log.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCARD: {
          if ("layout/activity_apply_card_0".equals(tag)) {
            return new ActivityApplyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYONLINE: {
          if ("layout/activity_apply_online_0".equals(tag)) {
            return new ActivityApplyOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYREISSUECARD: {
          if ("layout/activity_apply_reissue_card_0".equals(tag)) {
            return new ActivityApplyReissueCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_reissue_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDCARD: {
          if ("layout/activity_bind_card_0".equals(tag)) {
            return new ActivityBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDRECHARGE: {
          if ("layout/activity_card_recharge_0".equals(tag)) {
            return new ActivityCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMALITIESDETAILS: {
          if ("layout/activity_formalities_details_0".equals(tag)) {
            return new ActivityFormalitiesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formalities_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMALITIESRECORD: {
          if ("layout/activity_formalities_record_0".equals(tag)) {
            return new ActivityFormalitiesRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formalities_record is invalid. Received: " + tag);
        }
        // Traced example: layoutId R.layout.activity_ocr gives 9 and lands here. The tag
        // "layout/activity_ocr_0" produces an ActivityOcrBindingImpl. A tag of
        // "layout/activity_pay_result_0" on the same view throws, because each case accepts only
        // its own tag.
        case  LAYOUT_ACTIVITYOCR: {
          if ("layout/activity_ocr_0".equals(tag)) {
            return new ActivityOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUALIFICATIONRESULT: {
          if ("layout/activity_qualification_result_0".equals(tag)) {
            return new ActivityQualificationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qualification_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEDETAIL: {
          if ("layout/activity_recharge_detail_0".equals(tag)) {
            return new ActivityRechargeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERESULT: {
          if ("layout/activity_recharge_result_0".equals(tag)) {
            return new ActivityRechargeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREISSUE: {
          if ("layout/activity_reissue_0".equals(tag)) {
            return new ActivityReissueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reissue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREISSUEDETAILS: {
          if ("layout/activity_reissue_details_0".equals(tag)) {
            return new ActivityReissueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reissue_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRESSSELECTOR: {
          if ("layout/dialog_address_selector_0".equals(tag)) {
            return new DialogAddressSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAREASELECTOR: {
          if ("layout/dialog_area_selector_0".equals(tag)) {
            return new DialogAreaSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALENDARSELECTOR: {
          if ("layout/dialog_calendar_selector_0".equals(tag)) {
            return new DialogCalendarSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendar_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDAPPLYPROMPT: {
          if ("layout/dialog_card_apply_prompt_0".equals(tag)) {
            return new DialogCardApplyPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_apply_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMRECHARGE: {
          if ("layout/dialog_confirm_recharge_0".equals(tag)) {
            return new DialogConfirmRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENDERSELECTOR: {
          if ("layout/dialog_gender_selector_0".equals(tag)) {
            return new DialogGenderSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gender_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHOTODIALOG: {
          if ("layout/dialog_select_photo_dialog_0".equals(tag)) {
            return new DialogSelectPhotoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_photo_dialog is invalid. Received: " + tag);
        }
        // Local numbers 25 to 36 come after the jump past 24. Matching uses the constant's value,
        // not its place in the switch, so the case order has no effect.
        case  LAYOUT_FRAGMENTCARDOCR: {
          if ("layout/fragment_card_ocr_0".equals(tag)) {
            return new FragmentCardOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTCARD: {
          if ("layout/fragment_lost_card_0".equals(tag)) {
            return new FragmentLostCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCARDAPPLY: {
          if ("layout/fragment_new_card_apply_0".equals(tag)) {
            return new FragmentNewCardApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_card_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOPECARDAPPLY: {
          if ("layout/fragment_new_hope_card_apply_0".equals(tag)) {
            return new FragmentNewHopeCardApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_hope_card_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEPROCESSING: {
          if ("layout/fragment_online_processing_0".equals(tag)) {
            return new FragmentOnlineProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGERECORD: {
          if ("layout/fragment_recharge_record_0".equals(tag)) {
            return new FragmentRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREISSUECARDORDER: {
          if ("layout/fragment_reissue_card_order_0".equals(tag)) {
            return new FragmentReissueCardOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reissue_card_order is invalid. Received: " + tag);
        }
        // Last case. The tag string here must stay equal to the key for fragment_service_hall_new
        // in InnerLayoutIdLookup, or getLayoutId and this method would disagree about the tag.
        case  LAYOUT_FRAGMENTSERVICEHALLNEW: {
          if ("layout/fragment_service_hall_new_0".equals(tag)) {
            return new FragmentServiceHallNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_hall_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module, since every known number has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. For this module it never builds a
   * binding: every input ends in null, except that a known layout whose first view has no tag
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so the two methods agree on which layouts
    // belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After a tag passes the null check, the result is still null, because nothing here constructs
    // a binding.
    return null;
  }

  /**
   * Reverse lookup from a view tag to an R.layout id. The tag must match a key exactly. For
   * example, "layout/activity_ocr_0" gives R.layout.activity_ocr, while "layout/activity_ocr" or
   * any other string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, and InnerLayoutIdLookup is not loaded.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and fills its map. Later calls only read the
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed to int, and 0 is returned for an unknown tag. This is the same "no
    // layout" value that the SparseIntArray lookups give.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable id into its name through InnerBrLookup. For example, 3 gives "vm". Any id
   * other than 0 to 3 gives null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers must handle null for ids this module does not list.
    return tmpVal;
  }

  /**
   * Lists the mappers of five other modules, so the data binding runtime can also answer lookups
   * for their layouts and ids. A new list with new mapper objects is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper comes first, followed by the mappers of the four library and
    // feature modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    result.add(new com.fenvolin.buscode.DataBinderMapperImpl());
    result.add(new com.fenvolin.payment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids run 0, 1, 2, 3 with no gaps. Reusing a key would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Nested holder for the tag-to-layout table, loaded on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 31 equals the number of layouts, one tag per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the same tag string tested in the matching getDataBinder case, and each value
      // is the resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Changing one side without
      // the other breaks the round trip from tag to binding.
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_apply_card_0", R.layout.activity_apply_card);
      sKeys.put("layout/activity_apply_online_0", R.layout.activity_apply_online);
      sKeys.put("layout/activity_apply_reissue_card_0", R.layout.activity_apply_reissue_card);
      sKeys.put("layout/activity_bind_card_0", R.layout.activity_bind_card);
      sKeys.put("layout/activity_card_recharge_0", R.layout.activity_card_recharge);
      sKeys.put("layout/activity_formalities_details_0", R.layout.activity_formalities_details);
      sKeys.put("layout/activity_formalities_record_0", R.layout.activity_formalities_record);
      sKeys.put("layout/activity_ocr_0", R.layout.activity_ocr);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_qualification_result_0", R.layout.activity_qualification_result);
      sKeys.put("layout/activity_recharge_detail_0", R.layout.activity_recharge_detail);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_recharge_result_0", R.layout.activity_recharge_result);
      sKeys.put("layout/activity_reissue_0", R.layout.activity_reissue);
      sKeys.put("layout/activity_reissue_details_0", R.layout.activity_reissue_details);
      sKeys.put("layout/dialog_address_selector_0", R.layout.dialog_address_selector);
      sKeys.put("layout/dialog_area_selector_0", R.layout.dialog_area_selector);
      sKeys.put("layout/dialog_calendar_selector_0", R.layout.dialog_calendar_selector);
      sKeys.put("layout/dialog_card_apply_prompt_0", R.layout.dialog_card_apply_prompt);
      sKeys.put("layout/dialog_confirm_recharge_0", R.layout.dialog_confirm_recharge);
      sKeys.put("layout/dialog_gender_selector_0", R.layout.dialog_gender_selector);
      sKeys.put("layout/dialog_select_photo_dialog_0", R.layout.dialog_select_photo_dialog);
      sKeys.put("layout/fragment_card_ocr_0", R.layout.fragment_card_ocr);
      sKeys.put("layout/fragment_lost_card_0", R.layout.fragment_lost_card);
      sKeys.put("layout/fragment_new_card_apply_0", R.layout.fragment_new_card_apply);
      sKeys.put("layout/fragment_new_hope_card_apply_0", R.layout.fragment_new_hope_card_apply);
      sKeys.put("layout/fragment_online_processing_0", R.layout.fragment_online_processing);
      sKeys.put("layout/fragment_recharge_record_0", R.layout.fragment_recharge_record);
      sKeys.put("layout/fragment_reissue_card_order_0", R.layout.fragment_reissue_card_order);
      // The last of the 31 entries, one per layout, in the same order as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_service_hall_new_0", R.layout.fragment_service_hall_new);
    }
  }
}
