/*
 * Resolves data-binding objects for nine layouts by pairing layout resource ids with the tag
 * strings found on inflated root views. getDataBinder turns an R.layout id into a local case
 * number through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag, then builds the matching
 * binding class. getLayoutId runs the other way, from a tag string to an R.layout id, through a
 * holder class whose table loads on first use. collectDependencies returns two further mappers,
 * and convertBrIdToString names binding-variable ids.
 */
package com.ralravel.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralravel.calendar.databinding.ActivityOpenVipBindingImpl;
import com.ralravel.calendar.databinding.ActivitySnatchRedPackageBindingImpl;
import com.ralravel.calendar.databinding.DialogAlipayAuthBindingImpl;
import com.ralravel.calendar.databinding.DialogCustomerServiceBindingImpl;
import com.ralravel.calendar.databinding.DialogNewUserRedBindingImpl;
import com.ralravel.calendar.databinding.DialogRedPackageHintBindingImpl;
import com.ralravel.calendar.databinding.DialogRuleHintBindingImpl;
import com.ralravel.calendar.databinding.DialogVipProtocolBindingImpl;
import com.ralravel.calendar.databinding.DialogVipProtocolFlowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers run 1 to 9 and skip 0 because SparseIntArray.get returns 0 for a missing
   * key, so 0 marks a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYOPENVIP = 1;

  private static final int LAYOUT_ACTIVITYSNATCHREDPACKAGE = 2;

  private static final int LAYOUT_DIALOGALIPAYAUTH = 3;

  private static final int LAYOUT_DIALOGCUSTOMERSERVICE = 4;

  private static final int LAYOUT_DIALOGNEWUSERRED = 5;

  private static final int LAYOUT_DIALOGREDPACKAGEHINT = 6;

  private static final int LAYOUT_DIALOGRULEHINT = 7;

  private static final int LAYOUT_DIALOGVIPPROTOCOL = 8;

  private static final int LAYOUT_DIALOGVIPPROTOCOLFLOW = 9;

  /**
   * Capacity 9 matches the nine entries put in the static block below, which fills the table once
   * when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_vip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snatch_red_package, LAYOUT_ACTIVITYSNATCHREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alipay_auth, LAYOUT_DIALOGALIPAYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_service, LAYOUT_DIALOGCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_red, LAYOUT_DIALOGNEWUSERRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_package_hint, LAYOUT_DIALOGREDPACKAGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rule_hint, LAYOUT_DIALOGRULEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_protocol, LAYOUT_DIALOGVIPPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_protocol_flow, LAYOUT_DIALOGVIPPROTOCOLFLOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the two mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Chooses the binding class from layoutId and then insists that the root view's tag names that
   * same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup reads back as 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view is treated as an error, not as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOPENVIP: {
          // The tag must match exactly, including the _0 suffix. For example,
          // R.layout.dialog_rule_hint maps to 7, reaches the LAYOUT_DIALOGRULEHINT case, and only
          // "layout/dialog_rule_hint_0" yields DialogRuleHintBindingImpl. Any other tag throws and
          // does not fall through to another case.
          if ("layout/activity_open_vip_0".equals(tag)) {
            return new ActivityOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNATCHREDPACKAGE: {
          if ("layout/activity_snatch_red_package_0".equals(tag)) {
            return new ActivitySnatchRedPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snatch_red_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALIPAYAUTH: {
          if ("layout/dialog_alipay_auth_0".equals(tag)) {
            return new DialogAlipayAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alipay_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSERVICE: {
          if ("layout/dialog_customer_service_0".equals(tag)) {
            return new DialogCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERRED: {
          if ("layout/dialog_new_user_red_0".equals(tag)) {
            return new DialogNewUserRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKAGEHINT: {
          if ("layout/dialog_red_package_hint_0".equals(tag)) {
            return new DialogRedPackageHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_package_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRULEHINT: {
          if ("layout/dialog_rule_hint_0".equals(tag)) {
            return new DialogRuleHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rule_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPROTOCOL: {
          if ("layout/dialog_vip_protocol_0".equals(tag)) {
            return new DialogVipProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPROTOCOLFLOW: {
          if ("layout/dialog_vip_protocol_flow_0".equals(tag)) {
            return new DialogVipProtocolFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_protocol_flow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because each of the nine cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A known layout with a tagged first view still ends at
      // the null return below, because no case here builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup. For example,
    // "layout/dialog_vip_protocol_0" yields R.layout.dialog_vip_protocol, while the same name
    // without the _0 suffix finds no entry and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested holder so its static table is built only when getLayoutId first touches it,
   * not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_open_vip_0", R.layout.activity_open_vip);
      sKeys.put("layout/activity_snatch_red_package_0", R.layout.activity_snatch_red_package);
      sKeys.put("layout/dialog_alipay_auth_0", R.layout.dialog_alipay_auth);
      sKeys.put("layout/dialog_customer_service_0", R.layout.dialog_customer_service);
      sKeys.put("layout/dialog_new_user_red_0", R.layout.dialog_new_user_red);
      sKeys.put("layout/dialog_red_package_hint_0", R.layout.dialog_red_package_hint);
      sKeys.put("layout/dialog_rule_hint_0", R.layout.dialog_rule_hint);
      sKeys.put("layout/dialog_vip_protocol_0", R.layout.dialog_vip_protocol);
      sKeys.put("layout/dialog_vip_protocol_flow_0", R.layout.dialog_vip_protocol_flow);
    }
  }

  /**
   * Maps binding-variable ids back to their names, and id 0 (_all) is the only entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
