/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for the 125 layouts registered in this class. A static SparseIntArray translates each R.layout
 * id into a dense local number from 1 to 125. The single-view entry point checks that the root
 * view has a tag and splits the local number into blocks of 50: numbers 1 to 50 go to
 * createBinding and 51 to 125 go to createUpperBinding. In those methods a switch compares the tag
 * with one expected string and constructs the binding. The View-array entry point serves only the
 * two layouts built from several root views, and the no-argument write returns two further mapper
 * instances.
 */
package hr.telleza.android.muci.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import o.AccessClosure800;
import o.AmountInputBinding;
import o.ActivityContactsBinding;
import o.ActivityGpaySettingsBinding;
import o.ActivityInfoBinding;
import o.ActivityLbsBinding;
import o.ActivityPdfViewerBinding;
import o.BindingComponent;
import o.BindingImpl;
import o.CheckboxBindingImpl;
import o.DialogActionContactsSelectorBinding;
import o.DialogActionListSelectorBinding;
import o.ElementAeActionbarBinding;
import o.ElementAeAnimationBinding;
import o.BarcodeBinding;
import o.ButtonBinding;
import o.ElementAeChartBarBreakdownBinding;
import o.ElementAeChartBarCategoryBinding;
import o.ExceptionEventBindingImpl;
import o.ElementAeChartBarOverviewHorizontalBinding;
import o.ElementAeChartBubbleBinding;
import o.ChartProgressBinding;
import o.ElementAeChartPipeHalfCircleBinding;
import o.ChartPipeHorizontalBindingImpl;
import o.ElementAeExchangeRateBinding;
import o.ElementAeGroupAsyncUciBinding;
import o.ElementAeGroupInputFormBinding;
import o.ActionViewCardBinding;
import shared.HelperBinding;
import app.DateSelectorBindingImpl;
import o.ItemListSelectorBindingImpl;
import o.ElementAeInputListSelectorBinding;
import o.InputRadiosBindingImpl;
import o.SwitchBinding;
import o.ItemActionBindingImpl;
import o.ElementAeLabelBinding;
import o.LabelHtmlBindingImpl;
import common.BadgeBindingImpl;
import o.OrientationBindingImpl;
import o.ElementAeLabelVmBinding;
import o.ElementAeListBinding;
import app.ProductStateBindingImpl;
import o.ElementAeProgressBarThickBinding;
import o.ElementAeProgressBarThinBinding;
import o.SessionDataBinding;
import o.ApplicationDataBinding;
import app.PromoBannerExpandedBindingImpl;
import o.ThreadDataBinding;
import app.PromoBannerWithButtonBindingImpl;
import o.ElementAePromoBannerWithButtonFooterBinding;
import app.PromoCardBinding;
import o.PromoMessageBinding;
import o.SeparatorBackgroundBinding;
import o.ElementAeSimpleListSelectorBinding;
import o.ElementAeSimplePickerBinding;
import o.ElementAeSmsReceiverBinding;
import app.SplitTransactionBindingImpl;
import o.ElementAeToolbarBinding;
import o.ElementAeTreePickerBinding;
import o.SpaceBinding;
import o.ElementAeViewPagerPickerBinding;
import o.ElementAeWalletGpayBinding;
import o.ElementAeWalletStatusGpayBinding;
import o.WebViewBinding;
import o.ElementLeAdaptiveElementBinding;
import o.ElementLeHeaderBinding;
import o.ElementLeLoadMoreBinding;
import o.ElementLePromoMessageBinding;
import o.ElementLeSelectableBinding;
import o.ElementLeSimpleTextBinding;
import o.ElementLeSwipeActionsBinding;
import o.ElementLeTransactionBinding;
import o.ElementLeTransactionSwipeBinding;
import o.ElementLeUnknownBinding;
import o.FormBinding;
import o.FragmentActionMenuBottomBinding;
import o.FragmentAdaptiveScreenBottomNavigationBinding;
import o.FragmentAdaptiveScreenGenerateCodeBinding;
import o.FragmentAdaptiveScreenModalBinding;
import o.FragmentAdaptiveScreenPanelBinding;
import o.FragmentAdaptiveScreenParallaxBinding;
import o.FragmentAdaptiveScreenSwipeableHeadersBinding;
import o.FragmentBaseBinding;
import o.FragmentContactsBinding;
import o.FragmentInfoBinding;
import o.ImageBindingImpl;
import o.InputBindingImpl;
import o.ItemActionMenuBinding;
import o.ItemAddTransactionSplitBinding;
import o.ItemContactPickerContactBinding;
import o.ItemLbsDetailsContactBinding;
import o.ItemLbsPoiBinding;
import o.ItemProductDetailsBinding;
import o.ItemTypeBinding;
import o.PickerBindingImpl;
import o.ProgressDialogUciBinding;
import o.SearchListBindingImpl;
import o.SessionItemBinding;
import o.SessionReportingCoordinatorLambda1;
import o.TextInputBinding;
import o.UtilsClosure1x1;
import o.UtilsLambda0;
import o.UtilsLambda2;
import o.ViewAccountPickerItemBinding;
import o.ViewAdaptiveGroupCollapsibleDetailsBinding;
import o.ViewAdaptiveGroupCollapsiblePaymentBinding;
import o.ViewAdaptiveGroupElevatedFooterBinding;
import o.GroupRoundedBindingImpl;
import o.GroupTabsBindingImpl;
import o.ViewAdaptiveGroupTabsLabelBinding;
import o.ViewAdaptiveGroupTabsLabelTextBinding;
import o.ViewBankCardPickerItemBinding;
import o.ViewChartBarCategoryBinding;
import o.ViewHeaderGenericPickerItemBinding;
import o.ViewHeaderPickerItemBinding;
import o.ViewInfoTextRoundedGreyBinding;
import o.ViewLbsDetailsBinding;
import o.ViewLbsSearchBinding;
import o.ViewParallaxSearchBinding;
import o.ViewProductPickerItemBinding;
import o.ViewPromoMessageBinding;
import o.ViewRadioButtonBinding;
import o.ViewTextInputLayoutBinding;
import o.ViewTreeCategoryGroupBinding;
import o.WalletPresenterBindingImpl;
import o.getValueInclusion;
import o.withContentFilter;

public class DataBinderMapperImpl extends withContentFilter {
    
    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. Both entry points treat a looked-up value that is not above 0 as an unregistered
     * layout and return null. A constant of 0 would therefore make its layout unreachable, even
     * though the table would hold it.
     */
    private static final int LAYOUT_ACTIVITYCONTACTS = 1;

    /**
     * The constants are numbered in the alphabetical order of the layout names: activity_ first,
     * then dialog_, element_ae_, element_le_, fragment_, item_, progress_ and view_. Adding a
     * layout by name in the middle means renumbering every later constant. That can move an
     * existing layout across the 50 boundary, so its case has to move from one create method to
     * the other as well.
     */
    private static final int LAYOUT_ACTIVITYGPAYSETTINGS = 2;

    private static final int LAYOUT_ACTIVITYINFO = 3;

    private static final int LAYOUT_ACTIVITYLBS = 4;

    /**
     * 5 is the last activity_ layout. Numbers 1 to 5 are the activity_ layouts and 6 to 10 the
     * dialog_ layouts, all handled by createBinding.
     */
    private static final int LAYOUT_ACTIVITYPDFVIEWER = 5;

    private static final int LAYOUT_DIALOGACTIONCONTACTSSELECTOR = 6;

    private static final int LAYOUT_DIALOGACTIONLISTSELECTOR = 7;

    /**
     * dialog_activate_card maps to 8, and createBinding turns that into a FormBinding. The class
     * built for a layout is fixed only by its case in the create methods, so read the case rather
     * than the constant name to learn which binding a layout gets.
     */
    private static final int LAYOUT_DIALOGACTIVATECARD = 8;

    private static final int LAYOUT_DIALOGCURRENCYPICKER = 9;

    private static final int LAYOUT_DIALOGPRODUCTDETAILS = 10;

    /**
     * element_ae_ layouts run from 11 to 68. This is the largest group, and it straddles the 50
     * boundary: 11 to 50 are built by createBinding, and 51 to 68 by createUpperBinding.
     */
    private static final int LAYOUT_ELEMENTAEACTIONBAR = 11;

    private static final int LAYOUT_ELEMENTAEANIMATION = 12;

    private static final int LAYOUT_ELEMENTAEBARCODE = 13;

    private static final int LAYOUT_ELEMENTAEBUTTON = 14;

    private static final int LAYOUT_ELEMENTAECHARTBARBREAKDOWN = 15;

    private static final int LAYOUT_ELEMENTAECHARTBARCATEGORY = 16;

    private static final int LAYOUT_ELEMENTAECHARTBAROVERVIEW = 17;

    private static final int LAYOUT_ELEMENTAECHARTBAROVERVIEWHORIZONTAL = 18;

    private static final int LAYOUT_ELEMENTAECHARTBUBBLE = 19;

    private static final int LAYOUT_ELEMENTAECHARTLINE = 20;

    private static final int LAYOUT_ELEMENTAECHARTPIPEHALFCIRCLE = 21;

    private static final int LAYOUT_ELEMENTAECHARTPIPEHORIZONTAL = 22;

    private static final int LAYOUT_ELEMENTAEEXCHANGERATE = 23;

    private static final int LAYOUT_ELEMENTAEGROUPASYNCUCI = 24;

    private static final int LAYOUT_ELEMENTAEGROUPINPUTFORM = 25;

    /**
     * 26 selects element_ae_helper, whose case builds HelperBinding from the shared package. The
     * bindings come from several packages (o, app, common and shared). Each is constructed with
     * the component and either the single root view or a View array.
     */
    private static final int LAYOUT_ELEMENTAEHELPER = 26;

    private static final int LAYOUT_ELEMENTAEICONPICKER = 27;

    private static final int LAYOUT_ELEMENTAEIMAGE = 28;

    private static final int LAYOUT_ELEMENTAEINPUTACCOUNTNUMBER = 29;

    private static final int LAYOUT_ELEMENTAEINPUTAMOUNT = 30;

    private static final int LAYOUT_ELEMENTAEINPUTCHECKBOX = 31;

    private static final int LAYOUT_ELEMENTAEINPUTDATESELECTOR = 32;

    private static final int LAYOUT_ELEMENTAEINPUTITEMLISTSELECTOR = 33;

    private static final int LAYOUT_ELEMENTAEINPUTLISTSELECTOR = 34;

    private static final int LAYOUT_ELEMENTAEINPUTRADIOS = 35;

    private static final int LAYOUT_ELEMENTAEINPUTSWITCH = 36;

    private static final int LAYOUT_ELEMENTAEINPUTTEXT = 37;

    private static final int LAYOUT_ELEMENTAEITEMACTION = 38;

    private static final int LAYOUT_ELEMENTAELABEL = 39;

    private static final int LAYOUT_ELEMENTAELABELHTML = 40;

    private static final int LAYOUT_ELEMENTAELABELNOTIFICATIONBADGE = 41;

    private static final int LAYOUT_ELEMENTAELABELTIMER = 42;

    private static final int LAYOUT_ELEMENTAELABELVM = 43;

    private static final int LAYOUT_ELEMENTAELIST = 44;

    private static final int LAYOUT_ELEMENTAEPRODUCTSTATE = 45;

    private static final int LAYOUT_ELEMENTAEPROGRESSBARTHICK = 46;

    private static final int LAYOUT_ELEMENTAEPROGRESSBARTHIN = 47;

    private static final int LAYOUT_ELEMENTAEPROMOBANNER = 48;

    private static final int LAYOUT_ELEMENTAEPROMOBANNERCOMPACT = 49;

    /**
     * 50 is the highest number createBinding handles. In integer division (50 - 1) / 50 = 0, so 50
     * still lands in block 0.
     */
    private static final int LAYOUT_ELEMENTAEPROMOBANNEREXPANDED = 50;

    /**
     * 51 is the first number of block 1. (51 - 1) / 50 = 1, so this number and every later one go
     * to createUpperBinding.
     */
    private static final int LAYOUT_ELEMENTAEPROMOBANNERSQUARE = 51;

    private static final int LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTON = 52;

    private static final int LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTONFOOTER = 53;

    private static final int LAYOUT_ELEMENTAEPROMOCARD = 54;

    private static final int LAYOUT_ELEMENTAEPROMOMESSAGE = 55;

    private static final int LAYOUT_ELEMENTAESEPARATOR = 56;

    private static final int LAYOUT_ELEMENTAESIMPLELISTSELECTOR = 57;

    private static final int LAYOUT_ELEMENTAESIMPLEPICKER = 58;

    private static final int LAYOUT_ELEMENTAESMSRECEIVER = 59;

    private static final int LAYOUT_ELEMENTAESPLITTRANSACTION = 60;

    private static final int LAYOUT_ELEMENTAETOOLBAR = 61;

    private static final int LAYOUT_ELEMENTAETREEPICKER = 62;

    private static final int LAYOUT_ELEMENTAEVALUEHOLDER = 63;

    private static final int LAYOUT_ELEMENTAEVIEWPAGERPICKER = 64;

    private static final int LAYOUT_ELEMENTAEWALLET = 65;

    private static final int LAYOUT_ELEMENTAEWALLETGPAY = 66;

    private static final int LAYOUT_ELEMENTAEWALLETSTATUSGPAY = 67;

    private static final int LAYOUT_ELEMENTAEWEBVIEW = 68;

    private static final int LAYOUT_ELEMENTLEADAPTIVEELEMENT = 69;

    private static final int LAYOUT_ELEMENTLEHEADER = 70;

    private static final int LAYOUT_ELEMENTLELOADMORE = 71;

    private static final int LAYOUT_ELEMENTLEPROMOMESSAGE = 72;

    private static final int LAYOUT_ELEMENTLESELECTABLE = 73;

    private static final int LAYOUT_ELEMENTLESIMPLETEXT = 74;

    private static final int LAYOUT_ELEMENTLESWIPEACTIONS = 75;

    private static final int LAYOUT_ELEMENTLETRANSACTION = 76;

    private static final int LAYOUT_ELEMENTLETRANSACTIONSWIPE = 77;

    private static final int LAYOUT_ELEMENTLEUNKNOWN = 78;

    /**
     * fragment_ layouts occupy 79 to 90. All of them fall in block 1, between the boundaries at 51
     * and 101.
     */
    private static final int LAYOUT_FRAGMENTACTIONMENUBOTTOM = 79;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENBOTTOMNAVIGATION = 80;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENGENERATECODE = 81;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENMODAL = 82;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENMODALPULLUP = 83;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENPANEL = 84;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENPARALLAX = 85;

    private static final int LAYOUT_FRAGMENTADAPTIVESCREENSWIPEABLEHEADERS = 86;

    private static final int LAYOUT_FRAGMENTBASE = 87;

    private static final int LAYOUT_FRAGMENTCONTACTS = 88;

    private static final int LAYOUT_FRAGMENTINFO = 89;

    /**
     * 90 selects fragment_view_pin, whose case builds SessionReportingCoordinatorLambda1. (90 - 1)
     * / 50 = 1, so this case lives in createUpperBinding.
     */
    private static final int LAYOUT_FRAGMENTVIEWPIN = 90;

    /**
     * item_ layouts occupy 91 to 101, progress_dialog_uci is 102, and view_ layouts fill 103 to
     * 125.
     */
    private static final int LAYOUT_ITEMACTIONMENU = 91;

    private static final int LAYOUT_ITEMADDTRANSACTIONSPLIT = 92;

    private static final int LAYOUT_ITEMCONTACTPICKERCONTACT = 93;

    private static final int LAYOUT_ITEMCONTACTPICKERHEADER = 94;

    private static final int LAYOUT_ITEMEXCHANGERATE = 95;

    private static final int LAYOUT_ITEMICONPICKER = 96;

    private static final int LAYOUT_ITEMLBSDETAILSCONTACT = 97;

    private static final int LAYOUT_ITEMLBSDETAILSWORKINGHOURS = 98;

    private static final int LAYOUT_ITEMLBSPOI = 99;

    private static final int LAYOUT_ITEMPRODUCTDETAILS = 100;

    /**
     * 101 starts block 2: (101 - 1) / 50 = 2. Block 2 is also served by createUpperBinding, so
     * numbers 101 to 125 share that switch with 51 to 100.
     */
    private static final int LAYOUT_ITEMTYPE = 101;

    private static final int LAYOUT_PROGRESSDIALOGUCI = 102;

    private static final int LAYOUT_VIEWACCOUNTPICKERITEM = 103;

    private static final int LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEDETAILS = 104;

    private static final int LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEEXPOSED = 105;

    private static final int LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEPAYMENT = 106;

    private static final int LAYOUT_VIEWADAPTIVEGROUPELEVATEDFOOTER = 107;

    private static final int LAYOUT_VIEWADAPTIVEGROUPROUNDED = 108;

    private static final int LAYOUT_VIEWADAPTIVEGROUPTABSBOXED = 109;

    private static final int LAYOUT_VIEWADAPTIVEGROUPTABSLABEL = 110;

    private static final int LAYOUT_VIEWADAPTIVEGROUPTABSLABELTEXT = 111;

    private static final int LAYOUT_VIEWBANKCARDPICKERITEM = 112;

    /**
     * 113 is one of only two layouts that the View-array overload of write accepts. The
     * single-view path wraps the lone root into a one-element array before constructing this
     * binding.
     */
    private static final int LAYOUT_VIEWCHARTBARCATEGORY = 113;

    private static final int LAYOUT_VIEWHEADERGENERICPICKERITEM = 114;

    private static final int LAYOUT_VIEWHEADERPICKERITEM = 115;

    private static final int LAYOUT_VIEWHELPERPICKERITEM = 116;

    private static final int LAYOUT_VIEWINFOTEXTROUNDEDGREY = 117;

    private static final int LAYOUT_VIEWLBSDETAILS = 118;

    private static final int LAYOUT_VIEWLBSSEARCH = 119;

    private static final int LAYOUT_VIEWPARALLAXSEARCH = 120;

    private static final int LAYOUT_VIEWPRODUCTPICKERITEM = 121;

    private static final int LAYOUT_VIEWPROMOMESSAGE = 122;

    private static final int LAYOUT_VIEWRADIOBUTTON = 123;

    /**
     * 124 is the other multi-view layout. Both entry points handle it the same way as 113.
     */
    private static final int LAYOUT_VIEWTEXTINPUTLAYOUT = 124;

    /**
     * 125 is the highest number. It matches both the capacity given to the lookup table and the
     * number of put calls in the static block. Numbers up to 150 would still compute offset 2. A
     * 151st layout would compute (151 - 1) / 50 = 3, which has no case in the dispatcher, so it
     * would return null.
     */
    private static final int LAYOUT_VIEWTREECATEGORYGROUP = 125;

    /**
     * Keys are R.layout ids and values are the local numbers above. The initial capacity of 125
     * equals the number of entries, so filling the table in the static block needs no further
     * allocation. The table is written only in the static initializer and only read afterwards, by
     * the two entry points.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

    static {
        // Runs once, when the class is initialised and before any lookup. Each put pairs a
        // resource id with its local number. The numeric value of the resource id is assigned by
        // the resource build and does not matter here; what matters is that each key is distinct,
        // because SparseIntArray.put replaces the value of an existing key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.activity_gpay_settings, LAYOUT_ACTIVITYGPAYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.activity_lbs, LAYOUT_ACTIVITYLBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.dialog_action_contacts_selector, LAYOUT_DIALOGACTIONCONTACTSSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.dialog_action_list_selector, LAYOUT_DIALOGACTIONLISTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.dialog_activate_card, LAYOUT_DIALOGACTIVATECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.dialog_currency_picker, LAYOUT_DIALOGCURRENCYPICKER);
        // dialog_product_details is the last dialog_ layout, number 10. The puts follow the same
        // alphabetical order as the constants, which makes a dropped or doubled entry easy to spot
        // by eye.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.dialog_product_details, LAYOUT_DIALOGPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_actionbar, LAYOUT_ELEMENTAEACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_animation, LAYOUT_ELEMENTAEANIMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_barcode, LAYOUT_ELEMENTAEBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_button, LAYOUT_ELEMENTAEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_bar_breakdown, LAYOUT_ELEMENTAECHARTBARBREAKDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_bar_category, LAYOUT_ELEMENTAECHARTBARCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_bar_overview, LAYOUT_ELEMENTAECHARTBAROVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_bar_overview_horizontal, LAYOUT_ELEMENTAECHARTBAROVERVIEWHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_bubble, LAYOUT_ELEMENTAECHARTBUBBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_line, LAYOUT_ELEMENTAECHARTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_pipe_half_circle, LAYOUT_ELEMENTAECHARTPIPEHALFCIRCLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_chart_pipe_horizontal, LAYOUT_ELEMENTAECHARTPIPEHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_exchange_rate, LAYOUT_ELEMENTAEEXCHANGERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_group_async_uci, LAYOUT_ELEMENTAEGROUPASYNCUCI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_group_input_form, LAYOUT_ELEMENTAEGROUPINPUTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_helper, LAYOUT_ELEMENTAEHELPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_icon_picker, LAYOUT_ELEMENTAEICONPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_image, LAYOUT_ELEMENTAEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_account_number, LAYOUT_ELEMENTAEINPUTACCOUNTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_amount, LAYOUT_ELEMENTAEINPUTAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_checkbox, LAYOUT_ELEMENTAEINPUTCHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_date_selector, LAYOUT_ELEMENTAEINPUTDATESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_item_list_selector, LAYOUT_ELEMENTAEINPUTITEMLISTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_list_selector, LAYOUT_ELEMENTAEINPUTLISTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_radios, LAYOUT_ELEMENTAEINPUTRADIOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_switch, LAYOUT_ELEMENTAEINPUTSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_input_text, LAYOUT_ELEMENTAEINPUTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_item_action, LAYOUT_ELEMENTAEITEMACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_label, LAYOUT_ELEMENTAELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_label_html, LAYOUT_ELEMENTAELABELHTML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_label_notification_badge, LAYOUT_ELEMENTAELABELNOTIFICATIONBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_label_timer, LAYOUT_ELEMENTAELABELTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_label_vm, LAYOUT_ELEMENTAELABELVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_list, LAYOUT_ELEMENTAELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_product_state, LAYOUT_ELEMENTAEPRODUCTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_progress_bar_thick, LAYOUT_ELEMENTAEPROGRESSBARTHICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_progress_bar_thin, LAYOUT_ELEMENTAEPROGRESSBARTHIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner, LAYOUT_ELEMENTAEPROMOBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner_compact, LAYOUT_ELEMENTAEPROMOBANNERCOMPACT);
        // Registers number 50, the last one routed to createBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner_expanded, LAYOUT_ELEMENTAEPROMOBANNEREXPANDED);
        // From here on every registered number is above 50 and is routed to createUpperBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner_square, LAYOUT_ELEMENTAEPROMOBANNERSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner_with_button, LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_banner_with_button_footer, LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTONFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_card, LAYOUT_ELEMENTAEPROMOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_promo_message, LAYOUT_ELEMENTAEPROMOMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_separator, LAYOUT_ELEMENTAESEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_simple_list_selector, LAYOUT_ELEMENTAESIMPLELISTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_simple_picker, LAYOUT_ELEMENTAESIMPLEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_sms_receiver, LAYOUT_ELEMENTAESMSRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_split_transaction, LAYOUT_ELEMENTAESPLITTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_toolbar, LAYOUT_ELEMENTAETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_tree_picker, LAYOUT_ELEMENTAETREEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_value_holder, LAYOUT_ELEMENTAEVALUEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_view_pager_picker, LAYOUT_ELEMENTAEVIEWPAGERPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_wallet, LAYOUT_ELEMENTAEWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_wallet_gpay, LAYOUT_ELEMENTAEWALLETGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_wallet_status_gpay, LAYOUT_ELEMENTAEWALLETSTATUSGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_ae_webview, LAYOUT_ELEMENTAEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_adaptive_element, LAYOUT_ELEMENTLEADAPTIVEELEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_header, LAYOUT_ELEMENTLEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_load_more, LAYOUT_ELEMENTLELOADMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_promo_message, LAYOUT_ELEMENTLEPROMOMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_selectable, LAYOUT_ELEMENTLESELECTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_simple_text, LAYOUT_ELEMENTLESIMPLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_swipe_actions, LAYOUT_ELEMENTLESWIPEACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_transaction, LAYOUT_ELEMENTLETRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_transaction_swipe, LAYOUT_ELEMENTLETRANSACTIONSWIPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.element_le_unknown, LAYOUT_ELEMENTLEUNKNOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_action_menu_bottom, LAYOUT_FRAGMENTACTIONMENUBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_bottom_navigation, LAYOUT_FRAGMENTADAPTIVESCREENBOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_generate_code, LAYOUT_FRAGMENTADAPTIVESCREENGENERATECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_modal, LAYOUT_FRAGMENTADAPTIVESCREENMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_modal_pull_up, LAYOUT_FRAGMENTADAPTIVESCREENMODALPULLUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_panel, LAYOUT_FRAGMENTADAPTIVESCREENPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_parallax, LAYOUT_FRAGMENTADAPTIVESCREENPARALLAX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_adaptive_screen_swipeable_headers, LAYOUT_FRAGMENTADAPTIVESCREENSWIPEABLEHEADERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
        // fragment_view_pin registers 90. If a layout stays registered here but its case is
        // removed from its create method, the lookup succeeds and that method reaches its trailing
        // return null instead of building a binding or throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.fragment_view_pin, LAYOUT_FRAGMENTVIEWPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_action_menu, LAYOUT_ITEMACTIONMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_add_transaction_split, LAYOUT_ITEMADDTRANSACTIONSPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_contact_picker_contact, LAYOUT_ITEMCONTACTPICKERCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_contact_picker_header, LAYOUT_ITEMCONTACTPICKERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_exchange_rate, LAYOUT_ITEMEXCHANGERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_icon_picker, LAYOUT_ITEMICONPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_lbs_details_contact, LAYOUT_ITEMLBSDETAILSCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_lbs_details_working_hours, LAYOUT_ITEMLBSDETAILSWORKINGHOURS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_lbs_poi, LAYOUT_ITEMLBSPOI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_product_details, LAYOUT_ITEMPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.item_type, LAYOUT_ITEMTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.progress_dialog_uci, LAYOUT_PROGRESSDIALOGUCI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_account_picker_item, LAYOUT_VIEWACCOUNTPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_collapsible_details, LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_collapsible_exposed, LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEEXPOSED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_collapsible_payment, LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_elevated_footer, LAYOUT_VIEWADAPTIVEGROUPELEVATEDFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_rounded, LAYOUT_VIEWADAPTIVEGROUPROUNDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_tabs_boxed, LAYOUT_VIEWADAPTIVEGROUPTABSBOXED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_tabs_label, LAYOUT_VIEWADAPTIVEGROUPTABSLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_adaptive_group_tabs_label_text, LAYOUT_VIEWADAPTIVEGROUPTABSLABELTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_bank_card_picker_item, LAYOUT_VIEWBANKCARDPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_chart_bar_category, LAYOUT_VIEWCHARTBARCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_header_generic_picker_item, LAYOUT_VIEWHEADERGENERICPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_header_picker_item, LAYOUT_VIEWHEADERPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_helper_picker_item, LAYOUT_VIEWHELPERPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_info_text_rounded_grey, LAYOUT_VIEWINFOTEXTROUNDEDGREY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_lbs_details, LAYOUT_VIEWLBSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_lbs_search, LAYOUT_VIEWLBSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_parallax_search, LAYOUT_VIEWPARALLAXSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_product_picker_item, LAYOUT_VIEWPRODUCTPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_promo_message, LAYOUT_VIEWPROMOMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_radio_button, LAYOUT_VIEWRADIOBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_text_input_layout, LAYOUT_VIEWTEXTINPUTLAYOUT);
        // Last registration, number 125. If a layout is left out of this block, get returns 0 for
        // its id, and both entry points return null for it without looking at the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hr.telleza.android.muci.ui.R.layout.view_tree_category_group, LAYOUT_VIEWTREECATEGORYGROUP);
    }

    /**
     * Builds the binding for local numbers 1 to 50, and each number in that range has its own
     * case. Each case compares the view's tag with one expected string and either returns a new
     * binding or throws, so no case falls through into the next. The tag is already known to be
     * non-null here, because the only caller throws for a null tag before dispatching.
     */
    private static ViewDataBinding createBinding(BindingComponent component, View view, int layoutId, Object tag) {
        // Worked example: a view inflated from element_ae_button reaches here with layoutId 14 and
        // the tag layout/element_ae_button_0. The case for 14 returns a new ButtonBinding built
        // from the component and that view.
        switch (layoutId) {
            case LAYOUT_ACTIVITYCONTACTS:
                // The string literal is the receiver of equals. A tag of a non-String type
                // therefore compares false and leads to the throw below, not to a
                // ClassCastException. Only the variant ending in _0 is accepted for each layout;
                // any other tag text fails.
                if ("layout/activity_contacts_0".equals(tag)) {
                    // Returns at once, so the throw after the if runs only when the tag did not
                    // match.
                    return new ActivityContactsBinding(component, view);
                }
                // The message names the layout and appends the received tag by string
                // concatenation, so the actual tag's toString text appears in the exception.
                throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYGPAYSETTINGS:
                if ("layout/activity_gpay_settings_0".equals(tag)) {
                    return new ActivityGpaySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gpay_settings is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYINFO:
                if ("layout/activity_info_0".equals(tag)) {
                    return new ActivityInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
            // Worked example: activity_lbs registers as 4, and (4 - 1) / 50 = 0. A root tagged
            // layout/activity_lbs_0 gets an ActivityLbsBinding, while a root tagged
            // layout/activity_lbs_1 reaches the throw.
            case LAYOUT_ACTIVITYLBS:
                if ("layout/activity_lbs_0".equals(tag)) {
                    return new ActivityLbsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_lbs is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPDFVIEWER:
                if ("layout/activity_pdf_viewer_0".equals(tag)) {
                    return new ActivityPdfViewerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
            // Cases appear in ascending numeric order, matching the constants. The switch does not
            // depend on that order, but keeping it makes a skipped number visible.
            case LAYOUT_DIALOGACTIONCONTACTSSELECTOR:
                if ("layout/dialog_action_contacts_selector_0".equals(tag)) {
                    return new DialogActionContactsSelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_action_contacts_selector is invalid. Received: " + tag);
            case LAYOUT_DIALOGACTIONLISTSELECTOR:
                if ("layout/dialog_action_list_selector_0".equals(tag)) {
                    return new DialogActionListSelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_action_list_selector is invalid. Received: " + tag);
            case LAYOUT_DIALOGACTIVATECARD:
                if ("layout/dialog_activate_card_0".equals(tag)) {
                    // dialog_activate_card yields a FormBinding. Callers receive only the
                    // ViewDataBinding type and must cast to the concrete class they expect.
                    return new FormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activate_card is invalid. Received: " + tag);
            case LAYOUT_DIALOGCURRENCYPICKER:
                if ("layout/dialog_currency_picker_0".equals(tag)) {
                    // dialog_currency_picker yields SearchListBindingImpl, and
                    // dialog_product_details just below yields AccessClosure800. The returned
                    // class names do not follow the layout names, so search by case number when
                    // tracing a layout to its binding.
                    return new SearchListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_currency_picker is invalid. Received: " + tag);
            case LAYOUT_DIALOGPRODUCTDETAILS:
                if ("layout/dialog_product_details_0".equals(tag)) {
                    return new AccessClosure800(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_product_details is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEACTIONBAR:
                if ("layout/element_ae_actionbar_0".equals(tag)) {
                    return new ElementAeActionbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_actionbar is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEANIMATION:
                if ("layout/element_ae_animation_0".equals(tag)) {
                    return new ElementAeAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_animation is invalid. Received: " + tag);
            // element_ae_barcode, number 13, yields BarcodeBinding. A null tag never arrives in
            // this method because the dispatcher throws first, so the message below always carries
            // a non-null tag.
            case LAYOUT_ELEMENTAEBARCODE:
                if ("layout/element_ae_barcode_0".equals(tag)) {
                    return new BarcodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_barcode is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEBUTTON:
                if ("layout/element_ae_button_0".equals(tag)) {
                    return new ButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_button is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTBARBREAKDOWN:
                if ("layout/element_ae_chart_bar_breakdown_0".equals(tag)) {
                    return new ElementAeChartBarBreakdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_bar_breakdown is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTBARCATEGORY:
                if ("layout/element_ae_chart_bar_category_0".equals(tag)) {
                    return new ElementAeChartBarCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_bar_category is invalid. Received: " + tag);
            // element_ae_chart_bar_overview, number 17, yields ExceptionEventBindingImpl. Its
            // horizontal variant at 18 has its own ElementAeChartBarOverviewHorizontalBinding, so
            // the two overview layouts are not interchangeable in this mapping.
            case LAYOUT_ELEMENTAECHARTBAROVERVIEW:
                if ("layout/element_ae_chart_bar_overview_0".equals(tag)) {
                    return new ExceptionEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_bar_overview is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTBAROVERVIEWHORIZONTAL:
                if ("layout/element_ae_chart_bar_overview_horizontal_0".equals(tag)) {
                    return new ElementAeChartBarOverviewHorizontalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_bar_overview_horizontal is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTBUBBLE:
                if ("layout/element_ae_chart_bubble_0".equals(tag)) {
                    return new ElementAeChartBubbleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_bubble is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTLINE:
                if ("layout/element_ae_chart_line_0".equals(tag)) {
                    return new ChartProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_line is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTPIPEHALFCIRCLE:
                if ("layout/element_ae_chart_pipe_half_circle_0".equals(tag)) {
                    return new ElementAeChartPipeHalfCircleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_pipe_half_circle is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAECHARTPIPEHORIZONTAL:
                if ("layout/element_ae_chart_pipe_horizontal_0".equals(tag)) {
                    return new ChartPipeHorizontalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_chart_pipe_horizontal is invalid. Received: " + tag);
            // element_ae_exchange_rate, number 23, is separate from item_exchange_rate, number 95,
            // which createUpperBinding builds as UtilsLambda2. Each of the two layouts has its own
            // binding and its own tag string.
            case LAYOUT_ELEMENTAEEXCHANGERATE:
                if ("layout/element_ae_exchange_rate_0".equals(tag)) {
                    return new ElementAeExchangeRateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_exchange_rate is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEGROUPASYNCUCI:
                if ("layout/element_ae_group_async_uci_0".equals(tag)) {
                    return new ElementAeGroupAsyncUciBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_group_async_uci is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEGROUPINPUTFORM:
                if ("layout/element_ae_group_input_form_0".equals(tag)) {
                    return new ElementAeGroupInputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_group_input_form is invalid. Received: " + tag);
            // element_ae_helper builds HelperBinding, imported from the shared package rather than
            // from o.
            case LAYOUT_ELEMENTAEHELPER:
                if ("layout/element_ae_helper_0".equals(tag)) {
                    return new HelperBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_helper is invalid. Received: " + tag);
            // element_ae_icon_picker, number 27, builds PickerBindingImpl. item_icon_picker at 96
            // is a different layout and builds UtilsLambda0 in createUpperBinding.
            case LAYOUT_ELEMENTAEICONPICKER:
                if ("layout/element_ae_icon_picker_0".equals(tag)) {
                    return new PickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_icon_picker is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEIMAGE:
                if ("layout/element_ae_image_0".equals(tag)) {
                    return new ImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_image is invalid. Received: " + tag);
            // Number 29: (29 - 1) / 50 = 0, so IconCompatParcelizer sends this layout here, and
            // the binding built is InputBindingImpl.
            case LAYOUT_ELEMENTAEINPUTACCOUNTNUMBER:
                if ("layout/element_ae_input_account_number_0".equals(tag)) {
                    return new InputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_account_number is invalid. Received: " + tag);
            // element_ae_input_amount, number 30, yields AmountInputBinding. The element_ae_input_
            // layouts run from 29 to 37 and all sit in this first block.
            case LAYOUT_ELEMENTAEINPUTAMOUNT:
                if ("layout/element_ae_input_amount_0".equals(tag)) {
                    return new AmountInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_amount is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTCHECKBOX:
                if ("layout/element_ae_input_checkbox_0".equals(tag)) {
                    return new CheckboxBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_checkbox is invalid. Received: " + tag);
            // The date selector binding comes from the app package, as do the product state and
            // promo banner expanded bindings further down this method.
            case LAYOUT_ELEMENTAEINPUTDATESELECTOR:
                if ("layout/element_ae_input_date_selector_0".equals(tag)) {
                    return new DateSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_date_selector is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTITEMLISTSELECTOR:
                if ("layout/element_ae_input_item_list_selector_0".equals(tag)) {
                    return new ItemListSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_item_list_selector is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTLISTSELECTOR:
                if ("layout/element_ae_input_list_selector_0".equals(tag)) {
                    return new ElementAeInputListSelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_list_selector is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTRADIOS:
                if ("layout/element_ae_input_radios_0".equals(tag)) {
                    return new InputRadiosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_radios is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTSWITCH:
                if ("layout/element_ae_input_switch_0".equals(tag)) {
                    return new SwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_switch is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEINPUTTEXT:
                if ("layout/element_ae_input_text_0".equals(tag)) {
                    return new TextInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_input_text is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEITEMACTION:
                if ("layout/element_ae_item_action_0".equals(tag)) {
                    return new ItemActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_item_action is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAELABEL:
                if ("layout/element_ae_label_0".equals(tag)) {
                    return new ElementAeLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_label is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAELABELHTML:
                if ("layout/element_ae_label_html_0".equals(tag)) {
                    return new LabelHtmlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_label_html is invalid. Received: " + tag);
            // element_ae_label_notification_badge builds BadgeBindingImpl, from the common
            // package.
            case LAYOUT_ELEMENTAELABELNOTIFICATIONBADGE:
                if ("layout/element_ae_label_notification_badge_0".equals(tag)) {
                    return new BadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_label_notification_badge is invalid. Received: " + tag);
            // element_ae_label_timer builds OrientationBindingImpl. This class sets the pairing
            // only here.
            case LAYOUT_ELEMENTAELABELTIMER:
                if ("layout/element_ae_label_timer_0".equals(tag)) {
                    return new OrientationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_label_timer is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAELABELVM:
                if ("layout/element_ae_label_vm_0".equals(tag)) {
                    return new ElementAeLabelVmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_label_vm is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAELIST:
                if ("layout/element_ae_list_0".equals(tag)) {
                    return new ElementAeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_list is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEPRODUCTSTATE:
                if ("layout/element_ae_product_state_0".equals(tag)) {
                    return new ProductStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_product_state is invalid. Received: " + tag);
            // The thick and thin progress bar layouts, 46 and 47, build separate binding classes
            // even though their names differ only in the last word.
            case LAYOUT_ELEMENTAEPROGRESSBARTHICK:
                if ("layout/element_ae_progress_bar_thick_0".equals(tag)) {
                    return new ElementAeProgressBarThickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_progress_bar_thick is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEPROGRESSBARTHIN:
                if ("layout/element_ae_progress_bar_thin_0".equals(tag)) {
                    return new ElementAeProgressBarThinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_progress_bar_thin is invalid. Received: " + tag);
            // Numbers 48 to 50 are the promo banner layouts in this block. The other promo
            // layouts, from 51 onward, are handled in createUpperBinding, so changing the promo
            // bindings together means editing both methods.
            case LAYOUT_ELEMENTAEPROMOBANNER:
                if ("layout/element_ae_promo_banner_0".equals(tag)) {
                    return new SessionDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner is invalid. Received: " + tag);
            case LAYOUT_ELEMENTAEPROMOBANNERCOMPACT:
                // element_ae_promo_banner_compact, number 49, yields ApplicationDataBinding, and
                // the plain promo banner at 48 yields SessionDataBinding.
                if ("layout/element_ae_promo_banner_compact_0".equals(tag)) {
                    return new ApplicationDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner_compact is invalid. Received: " + tag);
            // Number 50, the last case in this method. A layout numbered 51 does not belong in
            // this switch, because the dispatcher computes offset 1 for 51 and calls
            // createUpperBinding instead.
            case LAYOUT_ELEMENTAEPROMOBANNEREXPANDED:
                if ("layout/element_ae_promo_banner_expanded_0".equals(tag)) {
                    return new PromoBannerExpandedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner_expanded is invalid. Received: " + tag);
        }
        // Reached only for a number with no case above. Every number from 1 to 50 has a case, and
        // the dispatcher sends only that range here, so IconCompatParcelizer never receives this
        // null from this method.
        return null;
    }

    /**
     * Builds the binding for local numbers 51 to 125, covering both offset 1 and offset 2 from the
     * dispatcher. It follows the same check-then-construct pattern as createBinding. The two cases
     * 113 and 124 wrap the single view into an array, because those constructors take a View
     * array.
     */
    private static ViewDataBinding createUpperBinding(BindingComponent component, View view, int layoutId, Object tag) {
        // Worked example: element_le_header has number 70, and (70 - 1) / 50 = 1. The dispatcher
        // calls this method, and the case for 70 builds ElementLeHeaderBinding when the tag is
        // layout/element_le_header_0.
        switch (layoutId) {
            // Number 51, the first case of this method and the counterpart of the boundary
            // computed in the dispatcher. element_ae_promo_banner_square builds ThreadDataBinding.
            case  LAYOUT_ELEMENTAEPROMOBANNERSQUARE:
                if ("layout/element_ae_promo_banner_square_0".equals(tag)) {
                    return new ThreadDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner_square is invalid. Received: " + tag);
            // Worked example: (52 - 1) / 50 = 1, so element_ae_promo_banner_with_button arrives
            // here. It builds PromoBannerWithButtonBindingImpl from the app package; the footer
            // variant at 53 has its own class.
            case  LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTON:
                if ("layout/element_ae_promo_banner_with_button_0".equals(tag)) {
                    return new PromoBannerWithButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner_with_button is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEPROMOBANNERWITHBUTTONFOOTER:
                if ("layout/element_ae_promo_banner_with_button_footer_0".equals(tag)) {
                    return new ElementAePromoBannerWithButtonFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_banner_with_button_footer is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEPROMOCARD:
                if ("layout/element_ae_promo_card_0".equals(tag)) {
                    // PromoCardBinding.BindingImpl is a nested class of PromoCardBinding from the
                    // app package. It is a different type from the top-level BindingImpl imported
                    // from o, which item_contact_picker_header builds further down.
                    return new PromoCardBinding.BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_card is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEPROMOMESSAGE:
                if ("layout/element_ae_promo_message_0".equals(tag)) {
                    return new PromoMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_promo_message is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAESEPARATOR:
                if ("layout/element_ae_separator_0".equals(tag)) {
                    return new SeparatorBackgroundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_separator is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAESIMPLELISTSELECTOR:
                if ("layout/element_ae_simple_list_selector_0".equals(tag)) {
                    return new ElementAeSimpleListSelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_simple_list_selector is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAESIMPLEPICKER:
                if ("layout/element_ae_simple_picker_0".equals(tag)) {
                    return new ElementAeSimplePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_simple_picker is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAESMSRECEIVER:
                if ("layout/element_ae_sms_receiver_0".equals(tag)) {
                    return new ElementAeSmsReceiverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_sms_receiver is invalid. Received: " + tag);
            // element_ae_split_transaction, number 60, yields SplitTransactionBindingImpl from the
            // app package. item_add_transaction_split at 92 is a separate layout with its own
            // ItemAddTransactionSplitBinding.
            case  LAYOUT_ELEMENTAESPLITTRANSACTION:
                if ("layout/element_ae_split_transaction_0".equals(tag)) {
                    return new SplitTransactionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_split_transaction is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAETOOLBAR:
                if ("layout/element_ae_toolbar_0".equals(tag)) {
                    return new ElementAeToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_toolbar is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAETREEPICKER:
                if ("layout/element_ae_tree_picker_0".equals(tag)) {
                    return new ElementAeTreePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_tree_picker is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEVALUEHOLDER:
                if ("layout/element_ae_value_holder_0".equals(tag)) {
                    return new SpaceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_value_holder is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEVIEWPAGERPICKER:
                if ("layout/element_ae_view_pager_picker_0".equals(tag)) {
                    return new ElementAeViewPagerPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_view_pager_picker is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEWALLET:
                if ("layout/element_ae_wallet_0".equals(tag)) {
                    // element_ae_wallet builds WalletPresenterBindingImpl. The two gpay wallet
                    // layouts that follow, 66 and 67, each have their own binding class.
                    return new WalletPresenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_wallet is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEWALLETGPAY:
                if ("layout/element_ae_wallet_gpay_0".equals(tag)) {
                    return new ElementAeWalletGpayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_wallet_gpay is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTAEWALLETSTATUSGPAY:
                if ("layout/element_ae_wallet_status_gpay_0".equals(tag)) {
                    return new ElementAeWalletStatusGpayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_wallet_status_gpay is invalid. Received: " + tag);
            // Number 68, the last element_ae_ layout. From 69 the element_le_ group begins.
            case  LAYOUT_ELEMENTAEWEBVIEW:
                if ("layout/element_ae_webview_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_ae_webview is invalid. Received: " + tag);
            // The element_le_ layouts, numbers 69 to 78, follow the element_ae_ ones in the same
            // alphabetical numbering and all sit in block 1.
            case  LAYOUT_ELEMENTLEADAPTIVEELEMENT:
                if ("layout/element_le_adaptive_element_0".equals(tag)) {
                    return new ElementLeAdaptiveElementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_adaptive_element is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLEHEADER:
                if ("layout/element_le_header_0".equals(tag)) {
                    return new ElementLeHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_header is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLELOADMORE:
                if ("layout/element_le_load_more_0".equals(tag)) {
                    return new ElementLeLoadMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_load_more is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLEPROMOMESSAGE:
                if ("layout/element_le_promo_message_0".equals(tag)) {
                    return new ElementLePromoMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_promo_message is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLESELECTABLE:
                if ("layout/element_le_selectable_0".equals(tag)) {
                    return new ElementLeSelectableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_selectable is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLESIMPLETEXT:
                if ("layout/element_le_simple_text_0".equals(tag)) {
                    return new ElementLeSimpleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_simple_text is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLESWIPEACTIONS:
                if ("layout/element_le_swipe_actions_0".equals(tag)) {
                    return new ElementLeSwipeActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_swipe_actions is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLETRANSACTION:
                if ("layout/element_le_transaction_0".equals(tag)) {
                    return new ElementLeTransactionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_transaction is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLETRANSACTIONSWIPE:
                if ("layout/element_le_transaction_swipe_0".equals(tag)) {
                    return new ElementLeTransactionSwipeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_transaction_swipe is invalid. Received: " + tag);
            case  LAYOUT_ELEMENTLEUNKNOWN:
                if ("layout/element_le_unknown_0".equals(tag)) {
                    return new ElementLeUnknownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for element_le_unknown is invalid. Received: " + tag);
            // fragment_ layouts start at 79. fragment_adaptive_screen_modal_pull_up at 83 builds
            // SessionItemBinding, while fragment_adaptive_screen_modal at 82 builds
            // FragmentAdaptiveScreenModalBinding, so the two modal layouts do not share a binding.
            case  LAYOUT_FRAGMENTACTIONMENUBOTTOM:
                if ("layout/fragment_action_menu_bottom_0".equals(tag)) {
                    return new FragmentActionMenuBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_action_menu_bottom is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENBOTTOMNAVIGATION:
                if ("layout/fragment_adaptive_screen_bottom_navigation_0".equals(tag)) {
                    return new FragmentAdaptiveScreenBottomNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_bottom_navigation is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENGENERATECODE:
                if ("layout/fragment_adaptive_screen_generate_code_0".equals(tag)) {
                    return new FragmentAdaptiveScreenGenerateCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_generate_code is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENMODAL:
                if ("layout/fragment_adaptive_screen_modal_0".equals(tag)) {
                    return new FragmentAdaptiveScreenModalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_modal is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENMODALPULLUP:
                if ("layout/fragment_adaptive_screen_modal_pull_up_0".equals(tag)) {
                    return new SessionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_modal_pull_up is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENPANEL:
                if ("layout/fragment_adaptive_screen_panel_0".equals(tag)) {
                    return new FragmentAdaptiveScreenPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_panel is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENPARALLAX:
                if ("layout/fragment_adaptive_screen_parallax_0".equals(tag)) {
                    return new FragmentAdaptiveScreenParallaxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_parallax is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADAPTIVESCREENSWIPEABLEHEADERS:
                if ("layout/fragment_adaptive_screen_swipeable_headers_0".equals(tag)) {
                    return new FragmentAdaptiveScreenSwipeableHeadersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adaptive_screen_swipeable_headers is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTBASE:
                if ("layout/fragment_base_0".equals(tag)) {
                    return new FragmentBaseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCONTACTS:
                if ("layout/fragment_contacts_0".equals(tag)) {
                    return new FragmentContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTINFO:
                if ("layout/fragment_info_0".equals(tag)) {
                    return new FragmentInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTVIEWPIN:
                if ("layout/fragment_view_pin_0".equals(tag)) {
                    // fragment_view_pin, number 90, builds SessionReportingCoordinatorLambda1 from
                    // the same two arguments as every other single-view case.
                    return new SessionReportingCoordinatorLambda1(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_pin is invalid. Received: " + tag);
            case  LAYOUT_ITEMACTIONMENU:
                if ("layout/item_action_menu_0".equals(tag)) {
                    return new ItemActionMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_action_menu is invalid. Received: " + tag);
            case  LAYOUT_ITEMADDTRANSACTIONSPLIT:
                if ("layout/item_add_transaction_split_0".equals(tag)) {
                    return new ItemAddTransactionSplitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_add_transaction_split is invalid. Received: " + tag);
            case  LAYOUT_ITEMCONTACTPICKERCONTACT:
                if ("layout/item_contact_picker_contact_0".equals(tag)) {
                    return new ItemContactPickerContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_picker_contact is invalid. Received: " + tag);
            case  LAYOUT_ITEMCONTACTPICKERHEADER:
                if ("layout/item_contact_picker_header_0".equals(tag)) {
                    // Top-level BindingImpl from o, a distinct type from
                    // PromoCardBinding.BindingImpl used for number 54.
                    return new BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contact_picker_header is invalid. Received: " + tag);
            // Number 95: item_exchange_rate builds UtilsLambda2, and item_icon_picker at 96 builds
            // UtilsLambda0. Both receive the component and the view, like any other single-view
            // case.
            case  LAYOUT_ITEMEXCHANGERATE:
                if ("layout/item_exchange_rate_0".equals(tag)) {
                    return new UtilsLambda2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_rate is invalid. Received: " + tag);
            case  LAYOUT_ITEMICONPICKER:
                if ("layout/item_icon_picker_0".equals(tag)) {
                    return new UtilsLambda0(component, view);
                }
                throw new IllegalArgumentException("The tag for item_icon_picker is invalid. Received: " + tag);
            case  LAYOUT_ITEMLBSDETAILSCONTACT:
                if ("layout/item_lbs_details_contact_0".equals(tag)) {
                    return new ItemLbsDetailsContactBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lbs_details_contact is invalid. Received: " + tag);
            // item_lbs_details_working_hours, number 98, builds UtilsClosure1x1. Its neighbours 97
            // and 99 build ItemLbsDetailsContactBinding and ItemLbsPoiBinding.
            case  LAYOUT_ITEMLBSDETAILSWORKINGHOURS:
                if ("layout/item_lbs_details_working_hours_0".equals(tag)) {
                    return new UtilsClosure1x1(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lbs_details_working_hours is invalid. Received: " + tag);
            case  LAYOUT_ITEMLBSPOI:
                if ("layout/item_lbs_poi_0".equals(tag)) {
                    return new ItemLbsPoiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lbs_poi is invalid. Received: " + tag);
            case  LAYOUT_ITEMPRODUCTDETAILS:
                if ("layout/item_product_details_0".equals(tag)) {
                    return new ItemProductDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_details is invalid. Received: " + tag);
            // Number 101 is the first value with offset (101 - 1) / 50 = 2. The dispatcher routes
            // offset 2 to this same method, so numbers 101 to 125 have no separate switch.
            case  LAYOUT_ITEMTYPE:
                if ("layout/item_type_0".equals(tag)) {
                    return new ItemTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
            // progress_dialog_uci, number 102, is the only progress_ layout. It sits between the
            // item_ and view_ groups in the numbering.
            case  LAYOUT_PROGRESSDIALOGUCI:
                if ("layout/progress_dialog_uci_0".equals(tag)) {
                    return new ProgressDialogUciBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for progress_dialog_uci is invalid. Received: " + tag);
            // Number 103 opens the view_ layouts, which run to 125 and make up the rest of this
            // switch.
            case  LAYOUT_VIEWACCOUNTPICKERITEM:
                if ("layout/view_account_picker_item_0".equals(tag)) {
                    return new ViewAccountPickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_account_picker_item is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEDETAILS:
                if ("layout/view_adaptive_group_collapsible_details_0".equals(tag)) {
                    return new ViewAdaptiveGroupCollapsibleDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_collapsible_details is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEEXPOSED:
                if ("layout/view_adaptive_group_collapsible_exposed_0".equals(tag)) {
                    // Written with its full package name, common.CollapsibleExposedBinding,
                    // because that class is not imported. BadgeBindingImpl, from the same package,
                    // is imported at the top.
                    return new common.CollapsibleExposedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_collapsible_exposed is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPCOLLAPSIBLEPAYMENT:
                if ("layout/view_adaptive_group_collapsible_payment_0".equals(tag)) {
                    return new ViewAdaptiveGroupCollapsiblePaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_collapsible_payment is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPELEVATEDFOOTER:
                if ("layout/view_adaptive_group_elevated_footer_0".equals(tag)) {
                    return new ViewAdaptiveGroupElevatedFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_elevated_footer is invalid. Received: " + tag);
            // view_adaptive_group_rounded at 108 and view_adaptive_group_tabs_boxed at 109 build
            // GroupRoundedBindingImpl and GroupTabsBindingImpl. The two tabs label layouts after
            // them have their own classes.
            case  LAYOUT_VIEWADAPTIVEGROUPROUNDED:
                if ("layout/view_adaptive_group_rounded_0".equals(tag)) {
                    return new GroupRoundedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_rounded is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPTABSBOXED:
                if ("layout/view_adaptive_group_tabs_boxed_0".equals(tag)) {
                    return new GroupTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_tabs_boxed is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPTABSLABEL:
                if ("layout/view_adaptive_group_tabs_label_0".equals(tag)) {
                    return new ViewAdaptiveGroupTabsLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_tabs_label is invalid. Received: " + tag);
            case  LAYOUT_VIEWADAPTIVEGROUPTABSLABELTEXT:
                if ("layout/view_adaptive_group_tabs_label_text_0".equals(tag)) {
                    return new ViewAdaptiveGroupTabsLabelTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_adaptive_group_tabs_label_text is invalid. Received: " + tag);
            case  LAYOUT_VIEWBANKCARDPICKERITEM:
                if ("layout/view_bank_card_picker_item_0".equals(tag)) {
                    return new ViewBankCardPickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_bank_card_picker_item is invalid. Received: " + tag);
            // The braces around this case only give it its own block scope; it behaves like the
            // cases without braces.
            case  LAYOUT_VIEWCHARTBARCATEGORY: {
                if ("layout/view_chart_bar_category_0".equals(tag)) {
                    // This binding's constructor takes a View array, so the lone root view is
                    // wrapped into an array of length 1. A caller with several root views uses the
                    // View-array write overload instead, which passes its own array.
                    return new ViewChartBarCategoryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_chart_bar_category is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHEADERGENERICPICKERITEM:
                if ("layout/view_header_generic_picker_item_0".equals(tag)) {
                    return new ViewHeaderGenericPickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_header_generic_picker_item is invalid. Received: " + tag);
            case  LAYOUT_VIEWHEADERPICKERITEM:
                if ("layout/view_header_picker_item_0".equals(tag)) {
                    return new ViewHeaderPickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_header_picker_item is invalid. Received: " + tag);
            // view_helper_picker_item, number 116, builds ActionViewCardBinding.
            case  LAYOUT_VIEWHELPERPICKERITEM:
                if ("layout/view_helper_picker_item_0".equals(tag)) {
                    return new ActionViewCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_helper_picker_item is invalid. Received: " + tag);
            case  LAYOUT_VIEWINFOTEXTROUNDEDGREY:
                if ("layout/view_info_text_rounded_grey_0".equals(tag)) {
                    return new ViewInfoTextRoundedGreyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_info_text_rounded_grey is invalid. Received: " + tag);
            case  LAYOUT_VIEWLBSDETAILS:
                if ("layout/view_lbs_details_0".equals(tag)) {
                    return new ViewLbsDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_lbs_details is invalid. Received: " + tag);
            case  LAYOUT_VIEWLBSSEARCH:
                if ("layout/view_lbs_search_0".equals(tag)) {
                    return new ViewLbsSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_lbs_search is invalid. Received: " + tag);
            case  LAYOUT_VIEWPARALLAXSEARCH:
                if ("layout/view_parallax_search_0".equals(tag)) {
                    return new ViewParallaxSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_parallax_search is invalid. Received: " + tag);
            case  LAYOUT_VIEWPRODUCTPICKERITEM:
                if ("layout/view_product_picker_item_0".equals(tag)) {
                    return new ViewProductPickerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_product_picker_item is invalid. Received: " + tag);
            case  LAYOUT_VIEWPROMOMESSAGE:
                if ("layout/view_promo_message_0".equals(tag)) {
                    return new ViewPromoMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_promo_message is invalid. Received: " + tag);
            case  LAYOUT_VIEWRADIOBUTTON:
                if ("layout/view_radio_button_0".equals(tag)) {
                    return new ViewRadioButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
            // Braced like case 113. This is the second layout whose binding takes a View array.
            case  LAYOUT_VIEWTEXTINPUTLAYOUT: {
                if ("layout/view_text_input_layout_0".equals(tag)) {
                    // Same one-element wrapping as for view_chart_bar_category. The single-view
                    // path and the View-array path both build ViewTextInputLayoutBinding for this
                    // layout.
                    return new ViewTextInputLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_text_input_layout is invalid. Received: " + tag);
            }
            // Number 125, the last case. Every number from 51 to 125 has a case in this switch.
            case  LAYOUT_VIEWTREECATEGORYGROUP:
                if ("layout/view_tree_category_group_0".equals(tag)) {
                    return new ViewTreeCategoryGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_tree_category_group is invalid. Received: " + tag);
        }
        // Reached only for numbers outside 51 to 125. The dispatcher never passes one, so it never
        // receives this null.
        return null;
    }

    /**
     * Single-root entry point. Given the component, an inflated root view and its R.layout id, it
     * returns the matching binding, or null if the id is not registered. It translates the id,
     * requires a tag on the root, picks the create method by block of 50, and casts the component
     * to BindingComponent for both create methods.
     */
    @Override
    public final ViewDataBinding IconCompatParcelizer(getValueInclusion component, View view, int layoutId) {
        // Any id not put in the static block reads as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 skips the tag check entirely, so an unregistered layout returns null even
        // when its view has no tag.
        if(localizedLayoutId > 0) {
            // Only the root view's own tag is read; no child view is inspected here.
            final Object tag = view.getTag();
            // A missing tag is reported here with a plain RuntimeException, before dispatch. A tag
            // that is present but wrong is reported later, as IllegalArgumentException from the
            // create method.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout ids are handled in blocks of 50
            int offset = (localizedLayoutId - 1) / 50;
            // Worked numbers: 1 to 50 give offset 0, 51 to 100 give 1, and 101 to 125 give 2. A
            // value above 150 would give offset 3 or more, match no case and fall through to
            // return null.
            switch(offset) {
                case 0:{
                    // The cast to BindingComponent throws ClassCastException if the component is
                    // some other getValueInclusion type. Both create methods declare
                    // BindingComponent as their parameter type.
                    return createBinding((BindingComponent) component, view, localizedLayoutId, tag);
                }
                case 1:{
                    // Offset 1 covers numbers 51 to 100.
                    return createUpperBinding((BindingComponent) component, view, localizedLayoutId, tag);
                }
                case 2:{
                    // Offset 2 covers 101 to 125 and calls the same method as offset 1, since
                    // createUpperBinding holds every case from 51 upward.
                    return createUpperBinding((BindingComponent) component, view, localizedLayoutId, tag);
                }
            }
        }
        // Returned for unregistered ids. A registered id always ends in a new binding or an
        // exception, because each create method has a case for every number it receives.
        return null;
    }

    /**
     * Multi-root entry point. It builds a binding from several root views, but only for the two
     * layouts whose binding constructors take a View array. Every other id, registered or not,
     * returns null here, including ids the single-view method would handle. The component is
     * passed on without the BindingComponent cast that the single-view path applies.
     */
    @Override
    public final ViewDataBinding write(getValueInclusion component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps the views[0]
        // access below from throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view path; unregistered ids read 0 and return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the tags of the other views are not read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Switches directly on the local number, without the block-of-50 split, since only two
            // cases exist.
            switch(localizedLayoutId) {
                case LAYOUT_VIEWCHARTBARCATEGORY: {
                    if ("layout/view_chart_bar_category_0".equals(tag)) {
                        // Receives the caller's array as passed, so the binding sees every root
                        // view in the caller's order.
                        return new ViewChartBarCategoryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_chart_bar_category is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWTEXTINPUTLAYOUT: {
                    if ("layout/view_text_input_layout_0".equals(tag)) {
                        // Same pattern as the case above, for view_text_input_layout. The expected
                        // tag is the same _0 string that the single-view path uses.
                        return new ViewTextInputLayoutBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_text_input_layout is invalid. Received: " + tag);
                }
            }
        }
        // Returned for unregistered ids and for every registered id other than 113 and 124.
        return null;
    }

    /**
     * Returns the two other mappers this one is listed with. Each call allocates a new ArrayList
     * holding a new androidx base-adapters mapper and a new mapper from the
     * hr.telleza.android.ae.core package, in that order. Nothing is cached, so repeated calls give
     * equal but separate lists and instances.
     */
    @Override
    public final List<DataBinderMapper> write() {
        // Capacity 2 matches the two entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Both mapper classes share this class's simple name DataBinderMapperImpl, so they are
        // written with full package names; a bare name would refer to this class. The
        // base-adapters mapper goes first, and callers that walk the list meet them in this order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The core package's mapper is added second and is the last entry in the list.
        result.add(new hr.telleza.android.ae.core.DataBinderMapperImpl());
        return result;
    }
}
