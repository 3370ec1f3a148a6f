/*
 * Maps this app's 24 data-binding layouts to their binding classes, in both directions, for the
 * androidx data binding runtime. A layout resource id is first turned into a small local number (1
 * to 24) through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch case. The root view's
 * tag must then equal that layout's "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId goes the other way, from tag string to resource id, through the lazily loaded
 * InnerLayoutIdLookup table, and collectDependencies lists the mappers of two other libraries
 * alongside this one.
 */
package com.norravio.qihuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norravio.qihuo.databinding.ActivityCloudManageBindingImpl;
import com.norravio.qihuo.databinding.ActivityNewCloudConditionBindingImpl;
import com.norravio.qihuo.databinding.AdapterChiCangFooterBindingImpl;
import com.norravio.qihuo.databinding.AdapterInstrumentListBindingImpl;
import com.norravio.qihuo.databinding.DealFanshouDialogBindingImpl;
import com.norravio.qihuo.databinding.DialogChangePriceBindingImpl;
import com.norravio.qihuo.databinding.DialogNowTakeOrderBindingImpl;
import com.norravio.qihuo.databinding.FragmentChiCangBindingImpl;
import com.norravio.qihuo.databinding.FragmentDealBindingImpl;
import com.norravio.qihuo.databinding.FragmentGuaDanBindingImpl;
import com.norravio.qihuo.databinding.FragmentPriceTimeTriggerBindingImpl;
import com.norravio.qihuo.databinding.FragmentTab2BindingImpl;
import com.norravio.qihuo.databinding.FragmentWeiTuoBindingImpl;
import com.norravio.qihuo.databinding.ItemChicangLayoutBindingImpl;
import com.norravio.qihuo.databinding.ItemDealLayoutBindingImpl;
import com.norravio.qihuo.databinding.ItemExcelContentBindingImpl;
import com.norravio.qihuo.databinding.ItemExcelTitleBindingImpl;
import com.norravio.qihuo.databinding.ItemGuadanLayoutBindingImpl;
import com.norravio.qihuo.databinding.ItemLeftBindingImpl;
import com.norravio.qihuo.databinding.ItemLossprofitStopManage2BindingImpl;
import com.norravio.qihuo.databinding.ItemLossprofitStopManageBindingImpl;
import com.norravio.qihuo.databinding.ItemWeiTuoLayoutBindingImpl;
import com.norravio.qihuo.databinding.KeyboardShareLayoutBindingImpl;
import com.norravio.qihuo.databinding.KeyboardShouLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tag strings appear twice, once in the switch cases of getDataBinder and once as keys in
 * InnerLayoutIdLookup, so a layout renamed in one place must be renamed in the other for lookups
 * in both directions to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 has to stay free to mean "not one of these layouts"; the greater-than-zero checks
   * in both getDataBinder methods rely on this.
   */
  private static final int LAYOUT_ACTIVITYCLOUDMANAGE = 1;

  private static final int LAYOUT_ACTIVITYNEWCLOUDCONDITION = 2;

  private static final int LAYOUT_ADAPTERCHICANGFOOTER = 3;

  private static final int LAYOUT_ADAPTERINSTRUMENTLIST = 4;

  private static final int LAYOUT_DEALFANSHOUDIALOG = 5;

  private static final int LAYOUT_DIALOGCHANGEPRICE = 6;

  private static final int LAYOUT_DIALOGNOWTAKEORDER = 7;

  private static final int LAYOUT_FRAGMENTCHICANG = 8;

  private static final int LAYOUT_FRAGMENTDEAL = 9;

  private static final int LAYOUT_FRAGMENTGUADAN = 10;

  private static final int LAYOUT_FRAGMENTPRICETIMETRIGGER = 11;

  private static final int LAYOUT_FRAGMENTTAB2 = 12;

  private static final int LAYOUT_FRAGMENTWEITUO = 13;

  private static final int LAYOUT_ITEMCHICANGLAYOUT = 14;

  private static final int LAYOUT_ITEMDEALLAYOUT = 15;

  private static final int LAYOUT_ITEMEXCELCONTENT = 16;

  private static final int LAYOUT_ITEMEXCELTITLE = 17;

  private static final int LAYOUT_ITEMGUADANLAYOUT = 18;

  private static final int LAYOUT_ITEMLEFT = 19;

  private static final int LAYOUT_ITEMLOSSPROFITSTOPMANAGE = 20;

  private static final int LAYOUT_ITEMLOSSPROFITSTOPMANAGE2 = 21;

  private static final int LAYOUT_ITEMWEITUOLAYOUT = 22;

  private static final int LAYOUT_KEYBOARDSHARELAYOUT = 23;

  private static final int LAYOUT_KEYBOARDSHOULAYOUT = 24;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 24 matches the 24 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout needs a line here pairing its resource id with its constant; a layout left out
    // looks up as 0 and getDataBinder silently returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_manage, LAYOUT_ACTIVITYCLOUDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_cloud_condition, LAYOUT_ACTIVITYNEWCLOUDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chi_cang_footer, LAYOUT_ADAPTERCHICANGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_instrument_list, LAYOUT_ADAPTERINSTRUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_fanshou_dialog, LAYOUT_DEALFANSHOUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_price, LAYOUT_DIALOGCHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_now_take_order, LAYOUT_DIALOGNOWTAKEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chi_cang, LAYOUT_FRAGMENTCHICANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gua_dan, LAYOUT_FRAGMENTGUADAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_time_trigger, LAYOUT_FRAGMENTPRICETIMETRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab2, LAYOUT_FRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wei_tuo, LAYOUT_FRAGMENTWEITUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chicang_layout, LAYOUT_ITEMCHICANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deal_layout, LAYOUT_ITEMDEALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_content, LAYOUT_ITEMEXCELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_title, LAYOUT_ITEMEXCELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guadan_layout, LAYOUT_ITEMGUADANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left, LAYOUT_ITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lossprofit_stop_manage, LAYOUT_ITEMLOSSPROFITSTOPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lossprofit_stop_manage2, LAYOUT_ITEMLOSSPROFITSTOPMANAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wei_tuo_layout, LAYOUT_ITEMWEITUOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_share_layout, LAYOUT_KEYBOARDSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard_shou_layout, LAYOUT_KEYBOARDSHOULAYOUT);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local id, null-tag
   * check, then an exact tag match inside the chosen case. For example, R.layout.fragment_deal
   * looks up as 9, selects the LAYOUT_FRAGMENTDEAL case, and succeeds only if the view's tag is
   * "layout/fragment_deal_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this table does not hold, such as a layout from a library, yields 0, skips the whole
    // block and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout with no tag returns null
      // rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLOUDMANAGE: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match instead of being cast. Any other tag value throws IllegalArgumentException
          // naming the expected layout and the tag received, and every case below follows this
          // same pattern.
          if ("layout/activity_cloud_manage_0".equals(tag)) {
            return new ActivityCloudManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCLOUDCONDITION: {
          if ("layout/activity_new_cloud_condition_0".equals(tag)) {
            return new ActivityNewCloudConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_cloud_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHICANGFOOTER: {
          if ("layout/adapter_chi_cang_footer_0".equals(tag)) {
            return new AdapterChiCangFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chi_cang_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINSTRUMENTLIST: {
          if ("layout/adapter_instrument_list_0".equals(tag)) {
            return new AdapterInstrumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_instrument_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALFANSHOUDIALOG: {
          if ("layout/deal_fanshou_dialog_0".equals(tag)) {
            return new DealFanshouDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deal_fanshou_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPRICE: {
          if ("layout/dialog_change_price_0".equals(tag)) {
            return new DialogChangePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOWTAKEORDER: {
          if ("layout/dialog_now_take_order_0".equals(tag)) {
            return new DialogNowTakeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_now_take_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHICANG: {
          if ("layout/fragment_chi_cang_0".equals(tag)) {
            return new FragmentChiCangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chi_cang is invalid. Received: " + tag);
        }
        // The suffix "_0" is part of the exact string compared, so a tag such as
        // "layout/fragment_deal_1" does not match and throws here.
        case  LAYOUT_FRAGMENTDEAL: {
          if ("layout/fragment_deal_0".equals(tag)) {
            return new FragmentDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUADAN: {
          if ("layout/fragment_gua_dan_0".equals(tag)) {
            return new FragmentGuaDanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gua_dan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICETIMETRIGGER: {
          if ("layout/fragment_price_time_trigger_0".equals(tag)) {
            return new FragmentPriceTimeTriggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price_time_trigger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB2: {
          if ("layout/fragment_tab2_0".equals(tag)) {
            return new FragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEITUO: {
          if ("layout/fragment_wei_tuo_0".equals(tag)) {
            return new FragmentWeiTuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wei_tuo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHICANGLAYOUT: {
          if ("layout/item_chicang_layout_0".equals(tag)) {
            return new ItemChicangLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chicang_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALLAYOUT: {
          if ("layout/item_deal_layout_0".equals(tag)) {
            return new ItemDealLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELCONTENT: {
          if ("layout/item_excel_content_0".equals(tag)) {
            return new ItemExcelContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELTITLE: {
          if ("layout/item_excel_title_0".equals(tag)) {
            return new ItemExcelTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUADANLAYOUT: {
          if ("layout/item_guadan_layout_0".equals(tag)) {
            return new ItemGuadanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guadan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFT: {
          if ("layout/item_left_0".equals(tag)) {
            return new ItemLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOSSPROFITSTOPMANAGE: {
          if ("layout/item_lossprofit_stop_manage_0".equals(tag)) {
            return new ItemLossprofitStopManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lossprofit_stop_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOSSPROFITSTOPMANAGE2: {
          if ("layout/item_lossprofit_stop_manage2_0".equals(tag)) {
            return new ItemLossprofitStopManage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lossprofit_stop_manage2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEITUOLAYOUT: {
          if ("layout/item_wei_tuo_layout_0".equals(tag)) {
            return new ItemWeiTuoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wei_tuo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDSHARELAYOUT: {
          if ("layout/keyboard_share_layout_0".equals(tag)) {
            return new KeyboardShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_share_layout is invalid. Received: " + tag);
        }
        // Local id 24 is the highest in the table, matching the capacity given to
        // INTERNAL_LAYOUT_ID_LOOKUP; there is no default branch, so a value outside 1 to 24 would
        // fall out of the switch and return null.
        case  LAYOUT_KEYBOARDSHOULAYOUT: {
          if ("layout/keyboard_shou_layout_0".equals(tag)) {
            return new KeyboardShouLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_shou_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every switch case either returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. Only the first view's tag is checked,
   * and for these 24 layouts every path either throws on a null tag or returns null, since there
   * is no switch after the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the getDataBinder lookup: turns a tag string into its layout resource id. A null
   * tag and an unknown tag both give 0, for example "layout/item_left_0" gives R.layout.item_left
   * while "layout/item_left_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its static block runs on the
    // first call, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and the check avoids a NullPointerException when
    // unboxing it into the int result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only id 0 is registered, as "_all"; SparseArray.get returns null
   * for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding the mapper from androidx's base adapters package and
   * the mapper from the com.chad.library package, both created fresh.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table; Java initialises it the first time sKeys is read
   * in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry its static block adds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId, filled on its first use. Its 24 keys must
   * stay identical to the tag literals tested in getDataBinder, or the two directions of lookup
   * would stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each entry maps a tag string to the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // onward to a local constant, for example this key leads to R.layout.activity_cloud_manage
      // and then to local id 1.
      sKeys.put("layout/activity_cloud_manage_0", R.layout.activity_cloud_manage);
      sKeys.put("layout/activity_new_cloud_condition_0", R.layout.activity_new_cloud_condition);
      sKeys.put("layout/adapter_chi_cang_footer_0", R.layout.adapter_chi_cang_footer);
      sKeys.put("layout/adapter_instrument_list_0", R.layout.adapter_instrument_list);
      sKeys.put("layout/deal_fanshou_dialog_0", R.layout.deal_fanshou_dialog);
      sKeys.put("layout/dialog_change_price_0", R.layout.dialog_change_price);
      sKeys.put("layout/dialog_now_take_order_0", R.layout.dialog_now_take_order);
      sKeys.put("layout/fragment_chi_cang_0", R.layout.fragment_chi_cang);
      sKeys.put("layout/fragment_deal_0", R.layout.fragment_deal);
      sKeys.put("layout/fragment_gua_dan_0", R.layout.fragment_gua_dan);
      sKeys.put("layout/fragment_price_time_trigger_0", R.layout.fragment_price_time_trigger);
      sKeys.put("layout/fragment_tab2_0", R.layout.fragment_tab2);
      sKeys.put("layout/fragment_wei_tuo_0", R.layout.fragment_wei_tuo);
      sKeys.put("layout/item_chicang_layout_0", R.layout.item_chicang_layout);
      sKeys.put("layout/item_deal_layout_0", R.layout.item_deal_layout);
      sKeys.put("layout/item_excel_content_0", R.layout.item_excel_content);
      sKeys.put("layout/item_excel_title_0", R.layout.item_excel_title);
      sKeys.put("layout/item_guadan_layout_0", R.layout.item_guadan_layout);
      sKeys.put("layout/item_left_0", R.layout.item_left);
      sKeys.put("layout/item_lossprofit_stop_manage_0", R.layout.item_lossprofit_stop_manage);
      sKeys.put("layout/item_lossprofit_stop_manage2_0", R.layout.item_lossprofit_stop_manage2);
      sKeys.put("layout/item_wei_tuo_layout_0", R.layout.item_wei_tuo_layout);
      sKeys.put("layout/keyboard_share_layout_0", R.layout.keyboard_share_layout);
      sKeys.put("layout/keyboard_shou_layout_0", R.layout.keyboard_shou_layout);
    }
  }
}
