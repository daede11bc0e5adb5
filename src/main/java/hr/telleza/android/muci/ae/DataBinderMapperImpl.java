/*
 * Turns an inflated data-binding layout into the binding object that belongs to it. A static
 * SparseIntArray maps each R.layout id to a private index from 1 to 73. getDataBinder switches on
 * that index, checks that the root view carries the exact tag expected for that layout, and
 * constructs the matching binding class from the given component and view. Ids this mapper does
 * not hold come back from the lookup as 0 and yield null, which lets a merged mapper move on to
 * the mappers listed by collectDependencies. The view-array overload, getLayoutId and
 * convertBrIdToString build nothing and return null or 0, the first after at most a tag check.
 */
package hr.telleza.android.muci.ae;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityChangeContactDataBinding;
import binding.ActivityChangePinBinding;
import binding.ActivityActivationBinding;
import o.ActivityFingerprintSetupBinding;
import binding.ActivityLanguageSettingsBinding;
import binding.ActivitySingleFragmentBinding;
import binding.ActivityUnregisteredNewBinding;
import binding.DialogLoginBinding;
import o.RetrieveInAppPaymentCredentialResponse;
import binding.DialogSignedPinWithReviewBinding;
import app.ReviewBindingImpl;
import binding.FragmentAdaptiveScreenScanCodeExpandedBinding;
import binding.FragmentAdaptiveScreenScanIdBinding;
import binding.FragmentBiometricConsentBinding;
import o.ChangePinBindingImpl;
import binding.FragmentChangePinSuccessBinding;
import binding.FragmentChooseDocumentBinding;
import binding.FragmentCreateNewSecurityPinBinding;
import binding.FragmentCreatePincodeBinding;
import binding.FragmentDescriptionBinding;
import binding.FragmentDigiTermsBinding;
import binding.FragmentEmailVerificationInfoBinding;
import binding.FragmentEnterNewContactDataBinding;
import binding.FragmentErrorBinding;
import binding.FragmentFingerprintBinding;
import binding.FragmentFingerprintConfirmationBinding;
import binding.FragmentInputUserIdAndOtpBinding;
import binding.FragmentLanguageSettingsBinding;
import binding.FragmentLoginBinding;
import binding.FragmentNewContactDataBinding;
import binding.FragmentPdfViewerBinding;
import binding.FragmentPinHintBinding;
import binding.FragmentReviewDataBinding;
import binding.FragmentRootConfirmationBinding;
import binding.FragmentSecurityProfileBinding;
import binding.FragmentSmartKeyConsentBinding;
import binding.FragmentSmsVerificationSuccessBinding;
import binding.FragmentSuccessBinding;
import binding.FragmentTermsBinding;
import binding.FragmentTokenActivationSuccessBinding;
import binding.FragmentTokenBinding;
import binding.FragmentTokenSettingsBinding;
import binding.FragmentUnsupportedDocumentInfoBinding;
import binding.FragmentUserIdInfoBinding;
import app.UserStatusBindingImpl;
import binding.FragmentVerifyContactDataBinding;
import binding.ItemActivationTypeBinding;
import binding.ItemActivationTypeRadioButtonBinding;
import binding.ItemOrderDescriptionBinding;
import app.OrderDetailInfoBindingImpl;
import o.OrderDetailHeaderBinding;
import binding.ItemPreloginNonActivatedExpandedBinding;
import binding.ItemPreloginNonActivatedShrinkedBinding;
import o.SegmentedScanBinding;
import binding.ViewGenerateInstantPaymentCodeBinding;
import binding.ViewOnboardingInputBinding;
import binding.ViewSegmentedScanBinding;
import o.FrameLayoutBinding;
import o.HeaderOptionsBinding;
import o.InfoModelBinding;
import o.InputUserBinding;
import o.OptionsRowBinding;
import o.PinInputBinding;
import o.ProgressFrameBinding;
import app.FragmentAdaptiveScreenScanCodeBinding;
import o.ScanBinding;
import o.SingleFrameBinding;
import o.SingleViewBinding;
import o.SmsCodeBinding;
import o.SpinnerFrameBinding;
import o.TimerInfoBinding;
import o.TitleInputBinding;
import o.WebPageBinding;

/**
 * The mapper holds no instance state. The only data is the static lookup table, filled once when
 * the class is initialised. Each successful getDataBinder call constructs a fresh binding object
 * and caches nothing, so two calls for the same view yield two distinct bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not know. Every index must stay unique and positive.
   * Reusing one would route two layouts into the same switch case, where the tag check would then
   * reject one of them.
   */
  private static final int LAYOUT_ACTIVITYACTIVATION = 1;

  private static final int LAYOUT_ACTIVITYCHANGECONTACTDATA = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 3;

  private static final int LAYOUT_ACTIVITYFINGERPRINTSETUP = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 5;

  /**
   * activity_login gets index 6, and its case in getDataBinder builds FrameLayoutBinding. Here, as
   * in several other entries, the constant's name follows the layout and not the binding class.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYSECURITYPINRESET = 7;

  private static final int LAYOUT_ACTIVITYSECURITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 9;

  private static final int LAYOUT_ACTIVITYTOKEN = 10;

  private static final int LAYOUT_ACTIVITYTRANSPARENT = 11;

  private static final int LAYOUT_ACTIVITYUNREGISTERED = 12;

  private static final int LAYOUT_ACTIVITYUNREGISTEREDNEW = 13;

  private static final int LAYOUT_DIALOGLOGIN = 14;

  private static final int LAYOUT_DIALOGPIN = 15;

  private static final int LAYOUT_DIALOGPINMODAL = 16;

  private static final int LAYOUT_DIALOGSIGNEDPINWITHREVIEW = 17;

  private static final int LAYOUT_FRAGMENTACSMS = 18;

  private static final int LAYOUT_FRAGMENTACTIVATEACCOUNT = 19;

  private static final int LAYOUT_FRAGMENTACTIVATEONBOARDING = 20;

  private static final int LAYOUT_FRAGMENTACTIVATEWITHID = 21;

  private static final int LAYOUT_FRAGMENTACTIVATIONCODE = 22;

  private static final int LAYOUT_FRAGMENTACTIVATIONPRIVACYPOLICY = 23;

  private static final int LAYOUT_FRAGMENTACTIVATIONSUCCESS = 24;

  private static final int LAYOUT_FRAGMENTADAPTIVESCREENINSTANTPAYMENT = 25;

  private static final int LAYOUT_FRAGMENTADAPTIVESCREENREVIEWID = 26;

  private static final int LAYOUT_FRAGMENTADAPTIVESCREENSCANCODE = 27;

  private static final int LAYOUT_FRAGMENTADAPTIVESCREENSCANCODEEXPANDED = 28;

  private static final int LAYOUT_FRAGMENTADAPTIVESCREENSCANID = 29;

  private static final int LAYOUT_FRAGMENTBIOMETRICCONSENT = 30;

  private static final int LAYOUT_FRAGMENTCHANGEPIN = 31;

  private static final int LAYOUT_FRAGMENTCHANGEPINSUCCESS = 32;

  private static final int LAYOUT_FRAGMENTCHOOSEDOCUMENT = 33;

  private static final int LAYOUT_FRAGMENTCREATENEWSECURITYPIN = 34;

  private static final int LAYOUT_FRAGMENTCREATEPINCODE = 35;

  private static final int LAYOUT_FRAGMENTDESCRIPTION = 36;

  private static final int LAYOUT_FRAGMENTDIGITERMS = 37;

  private static final int LAYOUT_FRAGMENTEMAILVERIFICATIONINFO = 38;

  private static final int LAYOUT_FRAGMENTENTERNEWCONTACTDATA = 39;

  private static final int LAYOUT_FRAGMENTERROR = 40;

  private static final int LAYOUT_FRAGMENTFINGERPRINT = 41;

  private static final int LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION = 42;

  private static final int LAYOUT_FRAGMENTINPUTUSERIDANDOTP = 43;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTINGS = 44;

  private static final int LAYOUT_FRAGMENTLOGIN = 45;

  private static final int LAYOUT_FRAGMENTNEWCONTACTDATA = 46;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 47;

  private static final int LAYOUT_FRAGMENTPINHINT = 48;

  private static final int LAYOUT_FRAGMENTREVIEWDATA = 49;

  /**
   * 50 is the last index with a case in the first switch of getDataBinder. Indices above it reach
   * the second switch only through the greater-than-50 check that follows the first switch.
   */
  private static final int LAYOUT_FRAGMENTROOTCONFIRMATION = 50;

  /**
   * First index handled by the second switch. For example, fragment_security_profile maps to 51,
   * finds no case in the first switch, passes the greater-than-50 test, and is built as
   * FragmentSecurityProfileBinding if its tag matches.
   */
  private static final int LAYOUT_FRAGMENTSECURITYPROFILE = 51;

  private static final int LAYOUT_FRAGMENTSMARTKEYCONSENT = 52;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATIONSUCCESS = 53;

  private static final int LAYOUT_FRAGMENTSUCCESS = 54;

  private static final int LAYOUT_FRAGMENTTERMS = 55;

  private static final int LAYOUT_FRAGMENTTOKEN = 56;

  private static final int LAYOUT_FRAGMENTTOKENACTIVATIONSUCCESS = 57;

  private static final int LAYOUT_FRAGMENTTOKENSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTUNSUPPORTEDDOCUMENTINFO = 59;

  private static final int LAYOUT_FRAGMENTUSERIDINFO = 60;

  /**
   * fragment_user_status_change maps to 61, and its case constructs UserStatusBindingImpl, not a
   * class named after the layout.
   */
  private static final int LAYOUT_FRAGMENTUSERSTATUSCHANGE = 61;

  private static final int LAYOUT_FRAGMENTVERIFYCONTACTDATA = 62;

  private static final int LAYOUT_ITEMACTIVATIONTYPE = 63;

  private static final int LAYOUT_ITEMACTIVATIONTYPERADIOBUTTON = 64;

  private static final int LAYOUT_ITEMORDERDESCRIPTION = 65;

  /**
   * item_order_detail_info is the only index whose constructor receives the component cast to
   * o.getValueInclusion rather than the DataBindingComponent as passed.
   */
  private static final int LAYOUT_ITEMORDERDETAILINFO = 66;

  private static final int LAYOUT_ITEMORDERHEADER = 67;

  private static final int LAYOUT_ITEMPRELOGINNONACTIVATEDEXPANDED = 68;

  private static final int LAYOUT_ITEMPRELOGINNONACTIVATEDSHRINKED = 69;

  private static final int LAYOUT_VIEWADAPTIVEGROUPSEGMENTEDSCAN = 70;

  private static final int LAYOUT_VIEWGENERATEINSTANTPAYMENTCODE = 71;

  private static final int LAYOUT_VIEWONBOARDINGINPUT = 72;

  /**
   * 73 is both the highest index and the entry count used as the table's initial capacity. Adding
   * a layout needs a new unique index, a put in the static block and a case in getDataBinder that
   * returns or throws. For an index above 50 that case belongs in the second switch, because only
   * those indices reach it.
   */
  private static final int LAYOUT_VIEWSEGMENTEDSCAN = 73;

  // Maps layout resource ids to the internal layout indices above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Keys are generated resource ids, which are large and scattered, so they go into a
    // SparseIntArray rather than an array indexed by id. put overwrites an existing key, so
    // listing the same R.layout id twice would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_contact_data, LAYOUT_ACTIVITYCHANGECONTACTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint_setup, LAYOUT_ACTIVITYFINGERPRINTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_pin_reset, LAYOUT_ACTIVITYSECURITYPINRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_profile, LAYOUT_ACTIVITYSECURITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token, LAYOUT_ACTIVITYTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent, LAYOUT_ACTIVITYTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregistered, LAYOUT_ACTIVITYUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregistered_new, LAYOUT_ACTIVITYUNREGISTEREDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin_modal, LAYOUT_DIALOGPINMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signed_pin_with_review, LAYOUT_DIALOGSIGNEDPINWITHREVIEW);
    // fragment_ac_sms maps to 18, which the first switch builds as TimerInfoBinding. The key is
    // the resource id and the value only picks a switch case; neither depends on the binding class
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ac_sms, LAYOUT_FRAGMENTACSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_account, LAYOUT_FRAGMENTACTIVATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_onboarding, LAYOUT_FRAGMENTACTIVATEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_with_id, LAYOUT_FRAGMENTACTIVATEWITHID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_code, LAYOUT_FRAGMENTACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_privacy_policy, LAYOUT_FRAGMENTACTIVATIONPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_success, LAYOUT_FRAGMENTACTIVATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adaptive_screen_instant_payment, LAYOUT_FRAGMENTADAPTIVESCREENINSTANTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adaptive_screen_review_id, LAYOUT_FRAGMENTADAPTIVESCREENREVIEWID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adaptive_screen_scan_code, LAYOUT_FRAGMENTADAPTIVESCREENSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adaptive_screen_scan_code_expanded, LAYOUT_FRAGMENTADAPTIVESCREENSCANCODEEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adaptive_screen_scan_id, LAYOUT_FRAGMENTADAPTIVESCREENSCANID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biometric_consent, LAYOUT_FRAGMENTBIOMETRICCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pin, LAYOUT_FRAGMENTCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pin_success, LAYOUT_FRAGMENTCHANGEPINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_document, LAYOUT_FRAGMENTCHOOSEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_security_pin, LAYOUT_FRAGMENTCREATENEWSECURITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pincode, LAYOUT_FRAGMENTCREATEPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_description, LAYOUT_FRAGMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digi_terms, LAYOUT_FRAGMENTDIGITERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification_info, LAYOUT_FRAGMENTEMAILVERIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_new_contact_data, LAYOUT_FRAGMENTENTERNEWCONTACTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint, LAYOUT_FRAGMENTFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_confirmation, LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_user_id_and_otp, LAYOUT_FRAGMENTINPUTUSERIDANDOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_settings, LAYOUT_FRAGMENTLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_contact_data, LAYOUT_FRAGMENTNEWCONTACTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_hint, LAYOUT_FRAGMENTPINHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_data, LAYOUT_FRAGMENTREVIEWDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root_confirmation, LAYOUT_FRAGMENTROOTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_profile, LAYOUT_FRAGMENTSECURITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_key_consent, LAYOUT_FRAGMENTSMARTKEYCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_verification_success, LAYOUT_FRAGMENTSMSVERIFICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token, LAYOUT_FRAGMENTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token_activation_success, LAYOUT_FRAGMENTTOKENACTIVATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token_settings, LAYOUT_FRAGMENTTOKENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsupported_document_info, LAYOUT_FRAGMENTUNSUPPORTEDDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_id_info, LAYOUT_FRAGMENTUSERIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_status_change, LAYOUT_FRAGMENTUSERSTATUSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_contact_data, LAYOUT_FRAGMENTVERIFYCONTACTDATA);
    // Item layouts take indices 63 to 69 and view layouts 70 to 73, so all of them land in the
    // second switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activation_type, LAYOUT_ITEMACTIVATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activation_type_radio_button, LAYOUT_ITEMACTIVATIONTYPERADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_description, LAYOUT_ITEMORDERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_info, LAYOUT_ITEMORDERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_header, LAYOUT_ITEMORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prelogin_non_activated_expanded, LAYOUT_ITEMPRELOGINNONACTIVATEDEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prelogin_non_activated_shrinked, LAYOUT_ITEMPRELOGINNONACTIVATEDSHRINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_adaptive_group_segmented_scan, LAYOUT_VIEWADAPTIVEGROUPSEGMENTEDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generate_instant_payment_code, LAYOUT_VIEWGENERATEINSTANTPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_input, LAYOUT_VIEWONBOARDINGINPUT);
    // No code writes to the table after this block. Class initialisation completes before any
    // method reads it, so every lookup sees exactly these 73 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_segmented_scan, LAYOUT_VIEWSEGMENTEDSCAN);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is translated first and
   * the tag is read only afterwards, so a view from an unmapped layout yields null even if it has
   * no tag. For a mapped layout, a null tag throws RuntimeException, and a tag other than the
   * expected string throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key returns 0, which fails the next check. For example, a layout resolved by one
    // of the dependency mappers is absent from this table, gets 0, and falls straight to the final
    // return null without its tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices go on to the tag check and the switches. Every stored index is between
    // 1 and 73, so this test separates mapped ids from unmapped ones.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout must be inflated with its tag in place. A root view built in code, or one
      // whose tag was replaced with null, reaches this RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a new binding or throws, so none falls through to
      // the next. Control leaves the switch without a result only for indices 51 to 73. For
      // example, activity_change_pin has index 3, matches its case here, and returns
      // ActivityChangePinBinding when the tag is layout/activity_change_pin_0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATION: {
          // The tag is compared by calling equals on the string literal. A tag that is not a
          // String therefore fails the comparison and leads to the IllegalArgumentException below,
          // not to a ClassCastException.
          if ("layout/activity_activation_0".equals(tag)) {
            return new ActivityActivationBinding(component, view);
          }
          // Reached when layoutId names this layout but the view carries another tag, for instance
          // when a view inflated from one layout is passed with a different layout's id. The
          // message includes the tag received so the two can be told apart.
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECONTACTDATA: {
          if ("layout/activity_change_contact_data_0".equals(tag)) {
            return new ActivityChangeContactDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_contact_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          if ("layout/activity_change_pin_0".equals(tag)) {
            return new ActivityChangePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINTSETUP: {
          if ("layout/activity_fingerprint_setup_0".equals(tag)) {
            return new ActivityFingerprintSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
          if ("layout/activity_language_settings_0".equals(tag)) {
            return new ActivityLanguageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // The class built here is FrameLayoutBinding, although the layout is activity_login.
            // When changing a layout's bindings, locate its case by the tag string, because a
            // search by class name will not find it.
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYPINRESET: {
          if ("layout/activity_security_pin_reset_0".equals(tag)) {
            // activity_security_pin_reset is built as SingleFrameBinding,
            // activity_security_profile as SpinnerFrameBinding, activity_token as
            // ProgressFrameBinding and activity_transparent as SingleViewBinding. Each pairing is
            // defined only by its case in this switch.
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_pin_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYPROFILE: {
          if ("layout/activity_security_profile_0".equals(tag)) {
            return new SpinnerFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEFRAGMENT: {
          if ("layout/activity_single_fragment_0".equals(tag)) {
            return new ActivitySingleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKEN: {
          if ("layout/activity_token_0".equals(tag)) {
            return new ProgressFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENT: {
          if ("layout/activity_transparent_0".equals(tag)) {
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTERED: {
          if ("layout/activity_unregistered_0".equals(tag)) {
            // activity_unregistered builds HeaderOptionsBinding, while activity_unregistered_new,
            // the next case, builds ActivityUnregisteredNewBinding. They are separate layouts with
            // separate indices 12 and 13.
            return new HeaderOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTEREDNEW: {
          if ("layout/activity_unregistered_new_0".equals(tag)) {
            return new ActivityUnregisteredNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregistered_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPIN: {
          if ("layout/dialog_pin_0".equals(tag)) {
            // dialog_pin builds PinInputBinding, while dialog_pin_modal in the next case builds
            // RetrieveInAppPaymentCredentialResponse. The two layouts share no entry, index or
            // class in this mapper.
            return new PinInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPINMODAL: {
          if ("layout/dialog_pin_modal_0".equals(tag)) {
            // The object constructed for dialog_pin_modal is
            // RetrieveInAppPaymentCredentialResponse, returned through the ViewDataBinding return
            // type. As with the other cases, only this tag check and this constructor tie it to
            // the layout.
            return new RetrieveInAppPaymentCredentialResponse(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNEDPINWITHREVIEW: {
          if ("layout/dialog_signed_pin_with_review_0".equals(tag)) {
            return new DialogSignedPinWithReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signed_pin_with_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACSMS: {
          if ("layout/fragment_ac_sms_0".equals(tag)) {
            return new TimerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ac_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEACCOUNT: {
          if ("layout/fragment_activate_account_0".equals(tag)) {
            // The activation screens from index 19 to 24 are built as OptionsRowBinding,
            // TitleInputBinding, InputUserBinding, SmsCodeBinding, WebPageBinding and
            // InfoModelBinding, in the order of their cases. None of these classes is named after
            // its layout.
            return new OptionsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEONBOARDING: {
          if ("layout/fragment_activate_onboarding_0".equals(tag)) {
            return new TitleInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEWITHID: {
          if ("layout/fragment_activate_with_id_0".equals(tag)) {
            return new InputUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_with_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATIONCODE: {
          if ("layout/fragment_activation_code_0".equals(tag)) {
            return new SmsCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATIONPRIVACYPOLICY: {
          if ("layout/fragment_activation_privacy_policy_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATIONSUCCESS: {
          if ("layout/fragment_activation_success_0".equals(tag)) {
            return new InfoModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTIVESCREENINSTANTPAYMENT: {
          if ("layout/fragment_adaptive_screen_instant_payment_0".equals(tag)) {
            // fragment_adaptive_screen_instant_payment is built as ScanBinding, and the next case,
            // fragment_adaptive_screen_review_id, as ReviewBindingImpl.
            return new ScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adaptive_screen_instant_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTIVESCREENREVIEWID: {
          if ("layout/fragment_adaptive_screen_review_id_0".equals(tag)) {
            return new ReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adaptive_screen_review_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTIVESCREENSCANCODE: {
          if ("layout/fragment_adaptive_screen_scan_code_0".equals(tag)) {
            return new FragmentAdaptiveScreenScanCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adaptive_screen_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTIVESCREENSCANCODEEXPANDED: {
          if ("layout/fragment_adaptive_screen_scan_code_expanded_0".equals(tag)) {
            return new FragmentAdaptiveScreenScanCodeExpandedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adaptive_screen_scan_code_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADAPTIVESCREENSCANID: {
          if ("layout/fragment_adaptive_screen_scan_id_0".equals(tag)) {
            return new FragmentAdaptiveScreenScanIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adaptive_screen_scan_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIOMETRICCONSENT: {
          if ("layout/fragment_biometric_consent_0".equals(tag)) {
            return new FragmentBiometricConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometric_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPIN: {
          if ("layout/fragment_change_pin_0".equals(tag)) {
            // fragment_change_pin builds ChangePinBindingImpl, which is distinct from
            // ActivityChangePinBinding built for activity_change_pin at index 3.
            return new ChangePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPINSUCCESS: {
          if ("layout/fragment_change_pin_success_0".equals(tag)) {
            return new FragmentChangePinSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pin_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDOCUMENT: {
          if ("layout/fragment_choose_document_0".equals(tag)) {
            return new FragmentChooseDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWSECURITYPIN: {
          if ("layout/fragment_create_new_security_pin_0".equals(tag)) {
            return new FragmentCreateNewSecurityPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_security_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPINCODE: {
          if ("layout/fragment_create_pincode_0".equals(tag)) {
            return new FragmentCreatePincodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIPTION: {
          if ("layout/fragment_description_0".equals(tag)) {
            return new FragmentDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITERMS: {
          if ("layout/fragment_digi_terms_0".equals(tag)) {
            return new FragmentDigiTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digi_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILVERIFICATIONINFO: {
          if ("layout/fragment_email_verification_info_0".equals(tag)) {
            return new FragmentEmailVerificationInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERNEWCONTACTDATA: {
          if ("layout/fragment_enter_new_contact_data_0".equals(tag)) {
            return new FragmentEnterNewContactDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_new_contact_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINT: {
          if ("layout/fragment_fingerprint_0".equals(tag)) {
            return new FragmentFingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTCONFIRMATION: {
          if ("layout/fragment_fingerprint_confirmation_0".equals(tag)) {
            return new FragmentFingerprintConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTUSERIDANDOTP: {
          if ("layout/fragment_input_user_id_and_otp_0".equals(tag)) {
            return new FragmentInputUserIdAndOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_user_id_and_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESETTINGS: {
          if ("layout/fragment_language_settings_0".equals(tag)) {
            return new FragmentLanguageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCONTACTDATA: {
          if ("layout/fragment_new_contact_data_0".equals(tag)) {
            return new FragmentNewContactDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_contact_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINHINT: {
          if ("layout/fragment_pin_hint_0".equals(tag)) {
            return new FragmentPinHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWDATA: {
          if ("layout/fragment_review_data_0".equals(tag)) {
            return new FragmentReviewDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOTCONFIRMATION: {
          if ("layout/fragment_root_confirmation_0".equals(tag)) {
            return new FragmentRootConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_root_confirmation is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are handled in a second switch
      if(localizedLayoutId > 50) {
        // Worked example: fragment_token has index 56. The first switch has no case for it, 56 >
        // 50 holds, and this switch returns FragmentTokenBinding when the tag is
        // layout/fragment_token_0. Cases here follow the same rule as above: each returns or
        // throws.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTSECURITYPROFILE: {
            if ("layout/fragment_security_profile_0".equals(tag)) {
              return new FragmentSecurityProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_security_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMARTKEYCONSENT: {
            if ("layout/fragment_smart_key_consent_0".equals(tag)) {
              return new FragmentSmartKeyConsentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_smart_key_consent is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSMSVERIFICATIONSUCCESS: {
            if ("layout/fragment_sms_verification_success_0".equals(tag)) {
              return new FragmentSmsVerificationSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sms_verification_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSUCCESS: {
            if ("layout/fragment_success_0".equals(tag)) {
              return new FragmentSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTERMS: {
            if ("layout/fragment_terms_0".equals(tag)) {
              return new FragmentTermsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOKEN: {
            if ("layout/fragment_token_0".equals(tag)) {
              return new FragmentTokenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_token is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOKENACTIVATIONSUCCESS: {
            if ("layout/fragment_token_activation_success_0".equals(tag)) {
              return new FragmentTokenActivationSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_token_activation_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOKENSETTINGS: {
            if ("layout/fragment_token_settings_0".equals(tag)) {
              return new FragmentTokenSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_token_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUNSUPPORTEDDOCUMENTINFO: {
            if ("layout/fragment_unsupported_document_info_0".equals(tag)) {
              return new FragmentUnsupportedDocumentInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_unsupported_document_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERIDINFO: {
            if ("layout/fragment_user_id_info_0".equals(tag)) {
              return new FragmentUserIdInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_id_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERSTATUSCHANGE: {
            if ("layout/fragment_user_status_change_0".equals(tag)) {
              // The class for fragment_user_status_change is UserStatusBindingImpl, imported from
              // the app package. The package plays no part in the lookup.
              return new UserStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_status_change is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVERIFYCONTACTDATA: {
            if ("layout/fragment_verify_contact_data_0".equals(tag)) {
              return new FragmentVerifyContactDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_verify_contact_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVATIONTYPE: {
            if ("layout/item_activation_type_0".equals(tag)) {
              return new ItemActivationTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activation_type is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVATIONTYPERADIOBUTTON: {
            if ("layout/item_activation_type_radio_button_0".equals(tag)) {
              return new ItemActivationTypeRadioButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activation_type_radio_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERDESCRIPTION: {
            if ("layout/item_order_description_0".equals(tag)) {
              return new ItemOrderDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_description is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERDETAILINFO: {
            if ("layout/item_order_detail_info_0".equals(tag)) {
              // This constructor takes the component typed as o.getValueInclusion, so the cast
              // runs before construction. A non-null component of any other type throws
              // ClassCastException at this point, while a null component passes the cast
              // unchanged.
              return new OrderDetailInfoBindingImpl((o.getValueInclusion) component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_detail_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERHEADER: {
            if ("layout/item_order_header_0".equals(tag)) {
              // item_order_header is built as OrderDetailHeaderBinding, which is separate from
              // OrderDetailInfoBindingImpl built for item_order_detail_info just above.
              return new OrderDetailHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRELOGINNONACTIVATEDEXPANDED: {
            if ("layout/item_prelogin_non_activated_expanded_0".equals(tag)) {
              return new ItemPreloginNonActivatedExpandedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_prelogin_non_activated_expanded is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRELOGINNONACTIVATEDSHRINKED: {
            if ("layout/item_prelogin_non_activated_shrinked_0".equals(tag)) {
              return new ItemPreloginNonActivatedShrinkedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_prelogin_non_activated_shrinked is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWADAPTIVEGROUPSEGMENTEDSCAN: {
            if ("layout/view_adaptive_group_segmented_scan_0".equals(tag)) {
              // view_adaptive_group_segmented_scan builds SegmentedScanBinding, while
              // view_segmented_scan at index 73 builds ViewSegmentedScanBinding. The two scan
              // layouts use different classes.
              return new SegmentedScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_adaptive_group_segmented_scan is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWGENERATEINSTANTPAYMENTCODE: {
            if ("layout/view_generate_instant_payment_code_0".equals(tag)) {
              return new ViewGenerateInstantPaymentCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_generate_instant_payment_code is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWONBOARDINGINPUT: {
            if ("layout/view_onboarding_input_0".equals(tag)) {
              return new ViewOnboardingInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_onboarding_input is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSEGMENTEDSCAN: {
            if ("layout/view_segmented_scan_0".equals(tag)) {
              return new ViewSegmentedScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_segmented_scan is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layout ids missing from the table. Every index from 1 to 73 has a case that
    // either returns or throws, so a mapped id never gets here.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It returns null for a null or empty array
   * and, for every other input that does not throw, also returns null. For a mapped layout id it
   * first reads the first view's tag and throws RuntimeException if that tag is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length test runs before views[0] is read, so an empty array returns null instead of
    // raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 means the layout id is not in this
    // mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch constructs a binding from several views, so every path that does not throw ends
    // here with null. A merged mapper then tries its other mappers.
    return null;
  }

  /**
   * Lists the mapper for the androidx base adapters and the mappers of two other modules, so that
   * a merged mapper can resolve layouts this table lacks. Each call creates a new list and new
   * mapper instances, and the capacity of 3 matches the three entries added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified name, because it has the same simple name, DataBinderMapperImpl, as this
    // class and the two mappers below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new hr.telleza.android.ae.core.DataBinderMapperImpl());
    result.add(new hr.telleza.android.muci.ui.DataBinderMapperImpl());
    return result;
  }

  /** No layout is found by its tag here: 0 tells MergedDataBinderMapper to ask the next mapper. */
  @Override
  public int getLayoutId(String tag) {
    // The result is 0 for every tag, null included, so this mapper never resolves a layout from
    // its tag, not even one listed in its own table.
    return 0;
  }

  /**
   * Returns null for every id, so this mapper never gives a name for a binding variable id. A
   * merged mapper that asks for one has to rely on the other mappers.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
