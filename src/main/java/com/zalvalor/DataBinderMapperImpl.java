/*
 * Resolves inflated views to their data binding classes for the 26 layouts listed here. A
 * requested layout resource id is first translated by INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 26. The switch in getDataBinder picks the case for that number, and the root
 * view's tag must then match the expected "layout/<name>_0" string before the matching binding
 * class is built. InnerLayoutIdLookup goes the other way, from tag string to resource id, and
 * InnerBrLookup turns binding ids back into names. All three tables are filled once in static
 * initializers, and the code here only reads them afterwards.
 */
package com.zalvalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.databinding.ActivityAccountStatementBindingImpl;
import com.zalvalor.databinding.ActivityBankDetailBindingImpl;
import com.zalvalor.databinding.ActivityCreateMpinBindingImpl;
import com.zalvalor.databinding.ActivityDashboardGameBindingImpl;
import com.zalvalor.databinding.ActivityEnterMobileNoBindingImpl;
import com.zalvalor.databinding.ActivityEnterOtpBindingImpl;
import com.zalvalor.databinding.ActivityGenerateUpdateMpinBindingImpl;
import com.zalvalor.databinding.ActivityLoginWithMpinBindingImpl;
import com.zalvalor.databinding.ActivityLoginWithUsernameBindingImpl;
import com.zalvalor.databinding.ActivityManualDepositBindingImpl;
import com.zalvalor.databinding.ActivityMyBidsBindingImpl;
import com.zalvalor.databinding.ActivityPermissionBindingImpl;
import com.zalvalor.databinding.ActivitySignupBindingImpl;
import com.zalvalor.databinding.ActivityWebViewBindingImpl;
import com.zalvalor.databinding.AcvitiyChangeMpinBindingImpl;
import com.zalvalor.databinding.DialogChartInfoBindingImpl;
import com.zalvalor.databinding.DialogInternetErrorBindingImpl;
import com.zalvalor.databinding.DialogManualDepositConfirmBindingImpl;
import com.zalvalor.databinding.DialogManualDepositSuccessBindingImpl;
import com.zalvalor.databinding.DialogNotificationInfoBindingImpl;
import com.zalvalor.databinding.FragmentFundsNewBindingImpl;
import com.zalvalor.databinding.FragmentMyBidsBindingImpl;
import com.zalvalor.databinding.ItemLoadingBindingImpl;
import com.zalvalor.databinding.RowPassbookDetailsBindingImpl;
import com.zalvalor.databinding.RowPassbookHeaderBindingImpl;
import com.zalvalor.databinding.RowSingleDigitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the methods below are overrides that answer lookups by layout id,
 * by tag or by binding id, while collectDependencies hands back one further mapper alongside this
 * one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder treats 0 as a layout outside this mapper; each number must stay unique and
   * match exactly one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSTATEMENT = 1;

  private static final int LAYOUT_ACTIVITYBANKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCREATEMPIN = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARDGAME = 4;

  private static final int LAYOUT_ACTIVITYENTERMOBILENO = 5;

  private static final int LAYOUT_ACTIVITYENTEROTP = 6;

  private static final int LAYOUT_ACTIVITYGENERATEUPDATEMPIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINWITHMPIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINWITHUSERNAME = 9;

  private static final int LAYOUT_ACTIVITYMANUALDEPOSIT = 10;

  private static final int LAYOUT_ACTIVITYMYBIDS = 11;

  private static final int LAYOUT_ACTIVITYPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYSIGNUP = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACVITIYCHANGEMPIN = 15;

  private static final int LAYOUT_DIALOGCHARTINFO = 16;

  private static final int LAYOUT_DIALOGINTERNETERROR = 17;

  private static final int LAYOUT_DIALOGMANUALDEPOSITCONFIRM = 18;

  private static final int LAYOUT_DIALOGMANUALDEPOSITSUCCESS = 19;

  private static final int LAYOUT_DIALOGNOTIFICATIONINFO = 20;

  private static final int LAYOUT_FRAGMENTFUNDSNEW = 21;

  private static final int LAYOUT_FRAGMENTMYBIDS = 22;

  private static final int LAYOUT_ITEMLOADING = 23;

  private static final int LAYOUT_ROWPASSBOOKDETAILS = 24;

  private static final int LAYOUT_ROWPASSBOOKHEADER = 25;

  private static final int LAYOUT_ROWSINGLEDIGIT = 26;

  /**
   * Maps a layout resource id to its local number, sized for the 26 entries put in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs an R.layout id with its constant, e.g. R.layout.activity_bank_detail with 2,
    // which later selects the LAYOUT_ACTIVITYBANKDETAIL case; a layout given a case in the switch
    // but no entry here is never reached, since its id would look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_account_statement, LAYOUT_ACTIVITYACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_bank_detail, LAYOUT_ACTIVITYBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_create_mpin, LAYOUT_ACTIVITYCREATEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_dashboard_game, LAYOUT_ACTIVITYDASHBOARDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_enter_mobile_no, LAYOUT_ACTIVITYENTERMOBILENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_enter_otp, LAYOUT_ACTIVITYENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_generate_update_mpin, LAYOUT_ACTIVITYGENERATEUPDATEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_login_with_mpin, LAYOUT_ACTIVITYLOGINWITHMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_login_with_username, LAYOUT_ACTIVITYLOGINWITHUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_manual_deposit, LAYOUT_ACTIVITYMANUALDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_my_bids, LAYOUT_ACTIVITYMYBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.acvitiy_change_mpin, LAYOUT_ACVITIYCHANGEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.dialog_chart_info, LAYOUT_DIALOGCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.dialog_internet_error, LAYOUT_DIALOGINTERNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.dialog_manual_deposit_confirm, LAYOUT_DIALOGMANUALDEPOSITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.dialog_manual_deposit_success, LAYOUT_DIALOGMANUALDEPOSITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.dialog_notification_info, LAYOUT_DIALOGNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.fragment_funds_new, LAYOUT_FRAGMENTFUNDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.fragment_my_bids, LAYOUT_FRAGMENTMYBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.row_passbook_details, LAYOUT_ROWPASSBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.row_passbook_header, LAYOUT_ROWPASSBOOKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvalor.R.layout.row_single_digit, LAYOUT_ROWSINGLEDIGIT);
  }

  /**
   * Builds the binding for a single root view: returns null when layoutId is not in the table,
   * throws when the view has no tag or the wrong tag, and otherwise returns a new binding instance
   * on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids yield 0 here, the default of SparseIntArray.get, so layouts outside this mapper
    // get null instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 26, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case below can compare against a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed because every value stored in the table has a case here, and
      // each case either returns or throws, so a positive number never leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSTATEMENT: {
          // The literal sits on the left of equals, so a tag that is not a String, or a String for
          // another layout, just fails the test; for example a view tagged
          // "layout/activity_bank_detail_0" passed with the account statement id ends in the
          // IllegalArgumentException below.
          if ("layout/activity_account_statement_0".equals(tag)) {
            return new ActivityAccountStatementBindingImpl(component, view);
          }
          // The received tag is appended to the message so the mismatch between expected and
          // actual layout shows in the exception.
          throw new IllegalArgumentException("The tag for activity_account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKDETAIL: {
          if ("layout/activity_bank_detail_0".equals(tag)) {
            return new ActivityBankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEMPIN: {
          if ("layout/activity_create_mpin_0".equals(tag)) {
            return new ActivityCreateMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDGAME: {
          if ("layout/activity_dashboard_game_0".equals(tag)) {
            return new ActivityDashboardGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERMOBILENO: {
          if ("layout/activity_enter_mobile_no_0".equals(tag)) {
            return new ActivityEnterMobileNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_mobile_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTEROTP: {
          if ("layout/activity_enter_otp_0".equals(tag)) {
            return new ActivityEnterOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEUPDATEMPIN: {
          if ("layout/activity_generate_update_mpin_0".equals(tag)) {
            return new ActivityGenerateUpdateMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_update_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHMPIN: {
          if ("layout/activity_login_with_mpin_0".equals(tag)) {
            return new ActivityLoginWithMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHUSERNAME: {
          if ("layout/activity_login_with_username_0".equals(tag)) {
            return new ActivityLoginWithUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALDEPOSIT: {
          if ("layout/activity_manual_deposit_0".equals(tag)) {
            return new ActivityManualDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBIDS: {
          if ("layout/activity_my_bids_0".equals(tag)) {
            return new ActivityMyBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVITIYCHANGEMPIN: {
          if ("layout/acvitiy_change_mpin_0".equals(tag)) {
            return new AcvitiyChangeMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acvitiy_change_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHARTINFO: {
          if ("layout/dialog_chart_info_0".equals(tag)) {
            return new DialogChartInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chart_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERNETERROR: {
          if ("layout/dialog_internet_error_0".equals(tag)) {
            return new DialogInternetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internet_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANUALDEPOSITCONFIRM: {
          if ("layout/dialog_manual_deposit_confirm_0".equals(tag)) {
            return new DialogManualDepositConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manual_deposit_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANUALDEPOSITSUCCESS: {
          if ("layout/dialog_manual_deposit_success_0".equals(tag)) {
            return new DialogManualDepositSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manual_deposit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONINFO: {
          if ("layout/dialog_notification_info_0".equals(tag)) {
            return new DialogNotificationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNDSNEW: {
          if ("layout/fragment_funds_new_0".equals(tag)) {
            return new FragmentFundsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_funds_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBIDS: {
          if ("layout/fragment_my_bids_0".equals(tag)) {
            return new FragmentMyBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASSBOOKDETAILS: {
          if ("layout/row_passbook_details_0".equals(tag)) {
            return new RowPassbookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_passbook_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASSBOOKHEADER: {
          if ("layout/row_passbook_header_0".equals(tag)) {
            return new RowPassbookHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_passbook_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSINGLEDIGIT: {
          if ("layout/row_single_digit_0".equals(tag)) {
            return new RowSingleDigitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_single_digit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since a matched id has
    // already returned or thrown inside the switch.
    return null;
  }

  /**
   * Overload for layouts given as several root views; it returns null for every input, and its
   * only other outcome is a RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below never runs on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, where 0 means the id is not one of the 26
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a non-null tag of any value lets control fall
      // through to the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, e.g.
   * "layout/row_single_digit_0" gives R.layout.row_single_digit.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both come back as 0, the value that stands for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, so a tag missing from the map returns 0 instead
    // of raising NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id back into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only 0 yields a name ("_all") and any
    // other id, such as 1, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding one newly created base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding id to name table that mirrors BR, which declares only _all equal to 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Keep this key equal to BR._all; the two are separate literals, so changing one does not
      // change the other.
      sKeys.put(0, "_all");
    }

    /**
     * Private constructor, so the class serves only its static table and cannot be instantiated
     * from outside.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Tag to layout id table used by getLayoutId; its keys are the same strings the switch in
   * getDataBinder compares against, so an entry added in one place needs its twin in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(26) rounds its table up to 32 buckets with a resize threshold of 24 at the default
     * 0.75 load factor, so the 26 puts below grow it once, to 64 buckets, on the 25th insertion.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Keys follow the form "layout/<layout file name>_0", e.g.
      // "layout/activity_account_statement_0" for R.layout.activity_account_statement.
      sKeys.put("layout/activity_account_statement_0", com.zalvalor.R.layout.activity_account_statement);
      sKeys.put("layout/activity_bank_detail_0", com.zalvalor.R.layout.activity_bank_detail);
      sKeys.put("layout/activity_create_mpin_0", com.zalvalor.R.layout.activity_create_mpin);
      sKeys.put("layout/activity_dashboard_game_0", com.zalvalor.R.layout.activity_dashboard_game);
      sKeys.put("layout/activity_enter_mobile_no_0", com.zalvalor.R.layout.activity_enter_mobile_no);
      sKeys.put("layout/activity_enter_otp_0", com.zalvalor.R.layout.activity_enter_otp);
      sKeys.put("layout/activity_generate_update_mpin_0", com.zalvalor.R.layout.activity_generate_update_mpin);
      sKeys.put("layout/activity_login_with_mpin_0", com.zalvalor.R.layout.activity_login_with_mpin);
      sKeys.put("layout/activity_login_with_username_0", com.zalvalor.R.layout.activity_login_with_username);
      sKeys.put("layout/activity_manual_deposit_0", com.zalvalor.R.layout.activity_manual_deposit);
      sKeys.put("layout/activity_my_bids_0", com.zalvalor.R.layout.activity_my_bids);
      sKeys.put("layout/activity_permission_0", com.zalvalor.R.layout.activity_permission);
      sKeys.put("layout/activity_signup_0", com.zalvalor.R.layout.activity_signup);
      sKeys.put("layout/activity_web_view_0", com.zalvalor.R.layout.activity_web_view);
      sKeys.put("layout/acvitiy_change_mpin_0", com.zalvalor.R.layout.acvitiy_change_mpin);
      sKeys.put("layout/dialog_chart_info_0", com.zalvalor.R.layout.dialog_chart_info);
      sKeys.put("layout/dialog_internet_error_0", com.zalvalor.R.layout.dialog_internet_error);
      sKeys.put("layout/dialog_manual_deposit_confirm_0", com.zalvalor.R.layout.dialog_manual_deposit_confirm);
      sKeys.put("layout/dialog_manual_deposit_success_0", com.zalvalor.R.layout.dialog_manual_deposit_success);
      sKeys.put("layout/dialog_notification_info_0", com.zalvalor.R.layout.dialog_notification_info);
      sKeys.put("layout/fragment_funds_new_0", com.zalvalor.R.layout.fragment_funds_new);
      sKeys.put("layout/fragment_my_bids_0", com.zalvalor.R.layout.fragment_my_bids);
      sKeys.put("layout/item_loading_0", com.zalvalor.R.layout.item_loading);
      sKeys.put("layout/row_passbook_details_0", com.zalvalor.R.layout.row_passbook_details);
      sKeys.put("layout/row_passbook_header_0", com.zalvalor.R.layout.row_passbook_header);
      // Twenty-six entries in all, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so the forward and
      // reverse tables cover the same set.
      sKeys.put("layout/row_single_digit_0", com.zalvalor.R.layout.row_single_digit);
    }

    /**
     * Private constructor keeps this class a static holder only.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
