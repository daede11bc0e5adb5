package o

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.OrderDetailInfoBindingImpl
import app.PromoCardBinding
import binding.ItemOrderDescriptionBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The layouts whose bindings are built while their module's mapper (muci.ui's, muci.ae's) is not: each with the
 * binding that mapper gives it. The root mapper serves them through this until the module's mapper is in the build.
 */
object BuiltLayouts : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.element_ae_progress_bar_thick -> ElementAeProgressBarThickBinding(component, view)
            R.layout.element_ae_progress_bar_thin -> ElementAeProgressBarThinBinding(component, view)
            R.layout.element_ae_promo_banner -> SessionDataBinding(component as o.DataBindingComponent?, view)
            R.layout.element_ae_promo_banner_expanded -> app.PromoBannerExpandedBindingImpl(component as getValueInclusion?, view)
            R.layout.element_ae_promo_card -> PromoCardBinding.BindingImpl(component as BindingComponent?, view)
            R.layout.view_adaptive_group_rounded -> GroupRoundedBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_group_input_form -> ElementAeGroupInputFormBinding(component, view)
            R.layout.element_ae_image -> ImageBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_input_checkbox -> CheckboxBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_input_switch -> SwitchBinding(component as BindingComponent?, view)
            R.layout.element_ae_input_radios -> InputRadiosBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_input_text -> TextInputBinding(component as BindingComponent?, view)
            R.layout.element_ae_input_amount -> AmountInputBinding(component as BindingComponent?, view)
            R.layout.element_ae_input_date_selector -> app.DateSelectorBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_item_action -> ItemActionBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_button -> ButtonBinding(component as BindingComponent?, view)
            R.layout.element_ae_separator -> SeparatorBackgroundBinding(component as BindingComponent?, view)
            R.layout.element_ae_label_html -> LabelHtmlBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_label_timer -> OrientationBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_list -> ElementAeListBinding(component, view)
            R.layout.item_radio -> ItemRadioBinding(component, view)
            R.layout.element_ae_label_vm -> ElementAeLabelVmBinding(component, view)
            R.layout.element_ae_webview -> WebViewBinding(component as BindingComponent?, view)
            R.layout.element_ae_value_holder -> SpaceBinding(component as BindingComponent?, view)
            R.layout.element_ae_chart_bar_overview -> ExceptionEventBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_chart_bar_breakdown -> ElementAeChartBarBreakdownBinding(component, view)
            R.layout.element_ae_chart_bar_category -> ElementAeChartBarCategoryBinding(component, view)
            R.layout.element_ae_chart_line -> ChartProgressBinding(component as BindingComponent?, view)
            R.layout.element_ae_chart_pipe_horizontal -> ChartPipeHorizontalBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_chart_pipe_half_circle -> ElementAeChartPipeHalfCircleBinding(component, view)
            R.layout.element_ae_chart_bubble -> ElementAeChartBubbleBinding(component, view)
            R.layout.element_ae_chart_bar_overview_horizontal -> ElementAeChartBarOverviewHorizontalBinding(component, view)
            R.layout.item_order_detail_info -> OrderDetailInfoBindingImpl(null, view)
            R.layout.item_order_header -> OrderDetailHeaderBinding(component, view)
            R.layout.item_order_description -> ItemOrderDescriptionBinding(component, view)
            R.layout.fragment_action_menu_bottom -> FragmentActionMenuBottomBinding(component, view)
            R.layout.item_action_menu -> ItemActionMenuBinding(component, view)
            R.layout.layout -> LayoutBinding(component, view)
            R.layout.fragment_adaptive_screen_scan_code -> app.FragmentAdaptiveScreenScanCodeBinding(component, view)
            R.layout.fragment_adaptive_screen_scan_code_expanded -> binding.FragmentAdaptiveScreenScanCodeExpandedBinding(component, view)
            R.layout.view_adaptive_group_tabs_boxed -> GroupTabsBindingImpl(component as BindingComponent?, view)
            R.layout.view_adaptive_group_tabs_label -> ViewAdaptiveGroupTabsLabelBinding(component, view)
            R.layout.view_adaptive_group_tabs_label_text -> ViewAdaptiveGroupTabsLabelTextBinding(component, view)
            R.layout.element_ae_promo_banner_square -> ThreadDataBinding(component as o.DataBindingComponent?, view)
            R.layout.dialog_pin -> PinInputBinding(component ?: object : DataBindingComponent {}, view)
            R.layout.view_adaptive_group_segmented_scan -> SegmentedScanBinding(component, view)
            R.layout.view_segmented_scan -> binding.ViewSegmentedScanBinding(component, view)
            R.layout.fragment_adaptive_screen_review_id -> app.ReviewBindingImpl(component, view)
            R.layout.element_ae_promo_banner_compact -> ApplicationDataBinding(component as o.DataBindingComponent?, view)
            R.layout.element_ae_product_state -> app.ProductStateBindingImpl(component as BindingComponent?, view)
            R.layout.view_adaptive_group_collapsible_details -> ViewAdaptiveGroupCollapsibleDetailsBinding(component, view)
            R.layout.element_ae_group_async_uci -> ElementAeGroupAsyncUciBinding(component, view)
            R.layout.view_adaptive_group_collapsible_payment -> ViewAdaptiveGroupCollapsiblePaymentBinding(component, view)
            R.layout.element_ae_sms_receiver -> ElementAeSmsReceiverBinding(component, view)
            R.layout.element_ae_actionbar -> ElementAeActionbarBinding(component, view)
            R.layout.element_ae_exchange_rate -> ElementAeExchangeRateBinding(component, view)
            R.layout.element_ae_wallet_status_gpay -> ElementAeWalletStatusGpayBinding(component, view)
            R.layout.element_ae_wallet_gpay -> ElementAeWalletGpayBinding(component, view)
            R.layout.item_exchange_rate -> UtilsLambda2(component as BindingComponent?, view)
            R.layout.element_ae_promo_banner_with_button -> app.PromoBannerWithButtonBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_promo_banner_with_button_footer -> ElementAePromoBannerWithButtonFooterBinding(component, view)
            R.layout.element_ae_promo_message -> PromoMessageBinding(component as BindingComponent?, view)
            R.layout.element_ae_split_transaction -> app.SplitTransactionBindingImpl(component as BindingComponent? ?: object : BindingComponent {}, view)
            R.layout.item_add_transaction_split -> ItemAddTransactionSplitBinding(component, view)
            R.layout.element_ae_view_pager_picker -> ElementAeViewPagerPickerBinding(component, view)
            R.layout.view_account_picker_item -> ViewAccountPickerItemBinding(component, view)
            R.layout.view_product_picker_item -> ViewProductPickerItemBinding(component, view)
            R.layout.element_ae_tree_picker -> ElementAeTreePickerBinding(component, view)
            R.layout.view_tree_category_group -> ViewTreeCategoryGroupBinding(component, view)
            R.layout.fragment_adaptive_screen_swipeable_headers -> FragmentAdaptiveScreenSwipeableHeadersBinding(component, view)
            R.layout.view_header_picker_item -> ViewHeaderPickerItemBinding(component, view)
            R.layout.view_header_generic_picker_item -> ViewHeaderGenericPickerItemBinding(component, view)
            R.layout.view_bank_card_picker_item -> ViewBankCardPickerItemBinding(component, view)
            R.layout.element_ae_icon_picker -> PickerBindingImpl(component as BindingComponent?, view)
            R.layout.item_icon_picker -> UtilsLambda0(component as BindingComponent?, view)
            R.layout.element_ae_helper -> shared.HelperBinding(component, view)
            R.layout.view_helper_picker_item -> ActionViewCardBinding(component as BindingComponent?, view)
            R.layout.dialog_activate_card -> FormBinding(component as BindingComponent?, view)
            R.layout.element_ae_input_item_list_selector -> ItemListSelectorBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_label_notification_badge -> common.BadgeBindingImpl(component as BindingComponent?, view)
            R.layout.element_ae_toolbar -> ElementAeToolbarBinding(component, view)
            R.layout.view_adaptive_group_collapsible_exposed -> common.CollapsibleExposedBinding(component, view)
            R.layout.view_adaptive_group_elevated_footer -> ViewAdaptiveGroupElevatedFooterBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(id: Int): String? = null
}
