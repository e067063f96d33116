/*
 * Maps this module's eighteen layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId does the reverse,
 * from tag to resource id, while convertBrIdToString turns a variable id into its name.
 * collectDependencies hands back five further mappers for the caller to consult as well.
 */
package com.fenvolin.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.databinding.ActivityBindEmployeeCardBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityCardPackBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityEmployeeCardBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityInnerWorkPlatformBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityLoginBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityOpenElectricCardBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityOpenEmployeeCardBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityOpenEmployeeCardResultBindingImpl;
import com.fenvolin.usercenter.databinding.ActivitySettingBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityThirdAuthBindPhoneBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityUnregisterBindingImpl;
import com.fenvolin.usercenter.databinding.ActivityUserInfoBindingImpl;
import com.fenvolin.usercenter.databinding.DialogBindingCertBindingImpl;
import com.fenvolin.usercenter.databinding.DialogCustomUnbindBindingImpl;
import com.fenvolin.usercenter.databinding.DialogOpenElectricCardPromptBindingImpl;
import com.fenvolin.usercenter.databinding.DialogReissueSuccessBindingImpl;
import com.fenvolin.usercenter.databinding.FragmentUserCenterBindingImpl;
import com.fenvolin.usercenter.databinding.ItemFuncAreaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBINDEMPLOYEECARD = 1;

  private static final int LAYOUT_ACTIVITYCARDPACK = 2;

  private static final int LAYOUT_ACTIVITYEMPLOYEECARD = 3;

  private static final int LAYOUT_ACTIVITYINNERWORKPLATFORM = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYOPENELECTRICCARD = 6;

  private static final int LAYOUT_ACTIVITYOPENEMPLOYEECARD = 7;

  private static final int LAYOUT_ACTIVITYOPENEMPLOYEECARDRESULT = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYTHIRDAUTHBINDPHONE = 10;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 11;

  private static final int LAYOUT_ACTIVITYUSERINFO = 12;

  private static final int LAYOUT_DIALOGBINDINGCERT = 13;

  private static final int LAYOUT_DIALOGCUSTOMUNBIND = 14;

  private static final int LAYOUT_DIALOGOPENELECTRICCARDPROMPT = 15;

  private static final int LAYOUT_DIALOGREISSUESUCCESS = 16;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 17;

  private static final int LAYOUT_ITEMFUNCAREA = 18;

  /**
   * Keyed by resource id, valued by the local constants above; the capacity of 18 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a switch case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup; missing any one makes lookups for
    // that layout return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_employee_card, LAYOUT_ACTIVITYBINDEMPLOYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_pack, LAYOUT_ACTIVITYCARDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_card, LAYOUT_ACTIVITYEMPLOYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inner_work_platform, LAYOUT_ACTIVITYINNERWORKPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_electric_card, LAYOUT_ACTIVITYOPENELECTRICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_employee_card, LAYOUT_ACTIVITYOPENEMPLOYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_employee_card_result, LAYOUT_ACTIVITYOPENEMPLOYEECARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_auth_bind_phone, LAYOUT_ACTIVITYTHIRDAUTHBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_binding_cert, LAYOUT_DIALOGBINDINGCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_unbind, LAYOUT_DIALOGCUSTOMUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_electric_card_prompt, LAYOUT_DIALOGOPENELECTRICCARDPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reissue_success, LAYOUT_DIALOGREISSUESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_func_area, LAYOUT_ITEMFUNCAREA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that belongs to another module yields 0 here, skips the whole block and ends in
    // return null, which leaves it to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag throws instead of returning null, so a
      // mis-inflated view fails at once rather than silently getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with a "layout/" prefix and a "_0"
      // suffix; any other tag throws IllegalArgumentException with the received tag in the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDEMPLOYEECARD: {
          if("layout/activity_bind_employee_card_0".equals(tag)) {
            return new ActivityBindEmployeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_employee_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPACK: {
          if("layout/activity_card_pack_0".equals(tag)) {
            return new ActivityCardPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEECARD: {
          if("layout/activity_employee_card_0".equals(tag)) {
            return new ActivityEmployeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINNERWORKPLATFORM: {
          if("layout/activity_inner_work_platform_0".equals(tag)) {
            return new ActivityInnerWorkPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inner_work_platform is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_login looks up to 5, which selects this branch. The tag
        // "layout/activity_login_0" builds an ActivityLoginBindingImpl, while a tag such as
        // "layout/activity_login_1" throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENELECTRICCARD: {
          if("layout/activity_open_electric_card_0".equals(tag)) {
            return new ActivityOpenElectricCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_electric_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENEMPLOYEECARD: {
          if("layout/activity_open_employee_card_0".equals(tag)) {
            return new ActivityOpenEmployeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_employee_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENEMPLOYEECARDRESULT: {
          if("layout/activity_open_employee_card_result_0".equals(tag)) {
            return new ActivityOpenEmployeeCardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_employee_card_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDAUTHBINDPHONE: {
          if("layout/activity_third_auth_bind_phone_0".equals(tag)) {
            return new ActivityThirdAuthBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_auth_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if("layout/activity_unregister_0".equals(tag)) {
            return new ActivityUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // The dialog and item layouts below follow the same check-then-construct pattern as the
        // activity layouts above; only the tag text and the class built differ.
        case  LAYOUT_DIALOGBINDINGCERT: {
          if("layout/dialog_binding_cert_0".equals(tag)) {
            return new DialogBindingCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_binding_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMUNBIND: {
          if("layout/dialog_custom_unbind_0".equals(tag)) {
            return new DialogCustomUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENELECTRICCARDPROMPT: {
          if("layout/dialog_open_electric_card_prompt_0".equals(tag)) {
            return new DialogOpenElectricCardPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_electric_card_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREISSUESUCCESS: {
          if("layout/dialog_reissue_success_0".equals(tag)) {
            return new DialogReissueSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reissue_success is invalid. Received: " + tag);
        }
        // The fragment layout is matched the same way; the binding is constructed on the given
        // view, not inflated here.
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCAREA: {
          if("layout/item_func_area_0".equals(tag)) {
            return new ItemFuncAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_func_area is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, because every local id
    // from 1 to 18 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and only for null. No binding is
    // built for any layout, so a tagged array still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers can read 0 as "no layout" in
    // both cases.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the check below keeps that from being
    // unboxed. For example, "layout/activity_setting_0" returns R.layout.activity_setting, while
    // "layout/x_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 4 yields null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the five mappers added below, one per dependency module or library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    result.add(new com.fenvolin.payment.DataBinderMapperImpl());
    result.add(new com.fenvolin.serviceHall.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the JVM builds this map only when convertBrIdToString first touches
   * it. It holds its own id-to-name pairs, 0 to 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "userViewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Also lazily initialised on first use, by getLayoutId with a non-null tag. Its keys must be the
   * exact strings that the getDataBinder cases compare against, so a tag renamed in one place must
   * be renamed in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_bind_employee_card_0", com.fenvolin.usercenter.R.layout.activity_bind_employee_card);
      sKeys.put("layout/activity_card_pack_0", com.fenvolin.usercenter.R.layout.activity_card_pack);
      sKeys.put("layout/activity_employee_card_0", com.fenvolin.usercenter.R.layout.activity_employee_card);
      sKeys.put("layout/activity_inner_work_platform_0", com.fenvolin.usercenter.R.layout.activity_inner_work_platform);
      sKeys.put("layout/activity_login_0", com.fenvolin.usercenter.R.layout.activity_login);
      sKeys.put("layout/activity_open_electric_card_0", com.fenvolin.usercenter.R.layout.activity_open_electric_card);
      sKeys.put("layout/activity_open_employee_card_0", com.fenvolin.usercenter.R.layout.activity_open_employee_card);
      sKeys.put("layout/activity_open_employee_card_result_0", com.fenvolin.usercenter.R.layout.activity_open_employee_card_result);
      sKeys.put("layout/activity_setting_0", com.fenvolin.usercenter.R.layout.activity_setting);
      sKeys.put("layout/activity_third_auth_bind_phone_0", com.fenvolin.usercenter.R.layout.activity_third_auth_bind_phone);
      sKeys.put("layout/activity_unregister_0", com.fenvolin.usercenter.R.layout.activity_unregister);
      sKeys.put("layout/activity_user_info_0", com.fenvolin.usercenter.R.layout.activity_user_info);
      sKeys.put("layout/dialog_binding_cert_0", com.fenvolin.usercenter.R.layout.dialog_binding_cert);
      sKeys.put("layout/dialog_custom_unbind_0", com.fenvolin.usercenter.R.layout.dialog_custom_unbind);
      sKeys.put("layout/dialog_open_electric_card_prompt_0", com.fenvolin.usercenter.R.layout.dialog_open_electric_card_prompt);
      sKeys.put("layout/dialog_reissue_success_0", com.fenvolin.usercenter.R.layout.dialog_reissue_success);
      sKeys.put("layout/fragment_user_center_0", com.fenvolin.usercenter.R.layout.fragment_user_center);
      // The capacity of 18 and this final entry complete the set; a new layout added without an
      // entry here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/item_func_area_0", com.fenvolin.usercenter.R.layout.item_func_area);
    }
  }
}
