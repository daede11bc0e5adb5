package o

import android.view.ViewGroup
import common.PresenterModel
import common.ValidatorGroupModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elements.AEBroadcastReceiverPresenter
import hr.telleza.android.ae.core.elements.AEUnknownPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorActionPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorConstraintPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorLongClickActionPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupHorizontalPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupValidatorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupVerticalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEButtonPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEImagePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputCheckboxPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEItemActionPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AELabelHtmlPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEProgressBarPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerExpandedPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoCardPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AESeparatorPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEValueHolderPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarBreakdownPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarOverviewHorizontalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarOverviewPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBubblePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartLinePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHalfCirclePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHorizontalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupRoundedPresenter
import model.AEGroupHorizontal
import model.AEGroupVertical

/**
 * The app's element registry as its screens reach it (Koin's ElementFactory): the presenter for each
 * element type the server names, by the type strings of o.PresenterFactory, for the presenters that
 * are built and whose layouts a built binding mapper serves (ae.core's, muci.ui's); other types show
 * the unknown presenter. o.PresenterFactory takes its
 * place once all of its presenters exist.
 */
object ElementRegistry : ElementFactory {
    override fun createPresenter(context: PresenterContext, model: PresenterModel, parent: ViewGroup): AEAbstractPresenter<*> =
        // An element model's type name is the one it gives as its text, as o.ModelReader reads it by.
        when (model.toString()) {
            "AEBroadcastReceiver" -> AEBroadcastReceiverPresenter(context, model as AEBroadcastReceiver, parent)
            "AEGroupVertical" -> AEGroupVerticalPresenter(context, model as AEGroupVertical, parent)
            "AEGroupHorizontal" -> AEGroupHorizontalPresenter(context, model as AEGroupHorizontal, parent)
            "AEGroupValidator" -> AEGroupValidatorPresenter(context, model as ValidatorGroupModel, parent)
            "AEInputCheckbox" -> AEInputCheckboxPresenter(context, model as InputCheckboxElement, parent)
            "AEInputSwitch" -> AEInputSwitchPresenter(context, model as InputSwitchElement, parent)
            "AEInputRadios" -> hr.telleza.android.muci.ui.adaptive.elements.AEInputRadiosPresenter(context, model as RadioGroupInput, parent)
            "AEInputText" -> hr.telleza.android.muci.ui.adaptive.elements.input.AEInputTextPresenter(context, model as InputTextElement, parent)
            "AEInputAmount" -> hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.AEInputAmountPresenter(context, model as AmountInputElement, parent)
            "AEInputDateSelector" -> hr.telleza.android.muci.ui.adaptive.elements.input.AEInputDateSelectorPresenter(context, model as InputDateSelector, parent)
            "AEInputListSelector" -> hr.telleza.android.muci.ui.adaptive.elements.input.AEInputListSelectorPresenter(context, model as AEInputListSelector, parent)
            "AEItemAction" -> AEItemActionPresenter(context, model as ItemAction, parent)
            "AEButton" -> AEButtonPresenter(context, model as ButtonElement, parent)
            "AEGroupRounded" -> AEGroupRoundedPresenter(context, model as RoundedGroup, parent)
            "AEGroupInputForm" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupInputFormPresenter(context, model as InputFormModel, parent)
            "AEGroupSegmentedScan" -> hr.telleza.android.muci.ae.adaptive.elements.groups.AEGroupSegmentedScanPresenter(context, model as SegmentedScanGroup, parent)
            "AEProgressBar" -> AEProgressBarPresenter(context, model as ProgressBarElement, parent)
            "AEPromoBanner" -> AEPromoBannerPresenter(context, model as PromoBanner, parent)
            "AEPromoBannerWithButton" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter(context, model as PromoBannerWithButton, parent)
            "AEPromoMessage" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoMessagePresenter(context, model as AEPromoMessage, parent)
            "AEPromoBannerExpanded" -> AEPromoBannerExpandedPresenter(context, model as PromoBannerExpanded, parent)
            "AEPromoCard" -> AEPromoCardPresenter(context, model as app.PromoCard, parent)
            "AESeparator" -> AESeparatorPresenter(context, model as Separator, parent)
            "AEImage" -> AEImagePresenter(context, model as ImageResponse, parent)
            "AEWebView" -> AEWebViewPresenter(context, model as AustraliaAbnParser, parent)
            "AELabelHTML" -> AELabelHtmlPresenter(context, model as LabelHtml, parent)
            "AELabel" -> ViewElementPresenter(context, model as BadgeElement, parent, hr.telleza.android.muci.ui.adaptive.elementsvm.AELabelView(context, model))
            "AEList" -> hr.telleza.android.muci.ui.adaptive.elements.list.AEListPresenter(context, model as common.ListModel, parent)
            "AERadioList" -> hr.telleza.android.muci.ui.adaptive.elements.list.AERadioListPresenter(context, model as RadioList, parent)
            "AEReorderableList" -> hr.telleza.android.muci.ui.adaptive.elements.list.AEReorderableListPresenter(context, model as ReorderableList, parent)
            "AELabelNotificationBadge" -> hr.telleza.android.muci.ui.adaptive.elements.AELabelNotificationBadgePresenter(context, model as LabelNotificationBadge, parent)
            "AEToolbar" -> hr.telleza.android.muci.ui.adaptive.elements.AEToolbarPresenter(context, model as common.AEToolbarTemplate, parent)
            "AEGroupCollapsibleExposed" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleExposedPresenter(context, model as CollapsibleExposedGroup, parent)
            "AEGroupElevatedFooter" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupElevatedFooterPresenter(context, model as ElevatedFooterModel, parent)
            "AELabelTimer" -> hr.telleza.android.muci.ui.adaptive.elements.AELabelTimerPresenter(context, model as LabelTimer, parent)
            "AEValueHolder" -> AEValueHolderPresenter(context, model as ValueHolderModel, parent)
            "AEChartBarOverview" -> AEChartBarOverviewPresenter(context, model as ChartBarOverviewParcel, parent)
            "AEChartBarOverviewHorizontal" -> AEChartBarOverviewHorizontalPresenter(context, model as FieldByFieldElement, parent)
            "AEChartBarBreakdown" -> AEChartBarBreakdownPresenter(context, model as BreakdownResult, parent)
            "AEChartBarCategory" -> hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarCategoryPresenter(context, model as AmountParser.Result, parent)
            "AEChartLine" -> AEChartLinePresenter(context, model as AmountParserTemplate.Result, parent)
            "AEGroupTabs" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupTabsPresenter(context, model as TabGroup, parent)
            "AEPromoBannerSquare" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerSquarePresenter(context, model as PromoBannerSquare, parent)
            "AEPromoBannerCompact" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter(context, model as CompactPromoBanner, parent)
            "AEProductState" -> hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter(context, model as DateParserResultClosure, parent)
            "AEGroupCollapsibleDetails" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleDetailsPresenter(context, model as app.AEGroupCollapsibleDetails, parent)
            "AEChartPipeHorizontal" -> AEChartPipeHorizontalPresenter(context, model as ChartPipeHorizontalElement, parent)
            "AEChartPipeHalfCircle" -> AEChartPipeHalfCirclePresenter(context, model as ChartPipeHalfCircle, parent)
            "AEChartBubble" -> AEChartBubblePresenter(context, model as ChartBubble, parent)
            "AEDecorator" -> AEDecoratorPresenter(context, model as app.AEDecorator, parent)
            "AEDecoratorAction" -> AEDecoratorActionPresenter(context, model as DecoratorActionElement, parent)
            "AEDecoratorLongClickAction" -> AEDecoratorLongClickActionPresenter(context, model as DecoratorLongClickActionElement, parent)
            "AEDecoratorConstraint" -> AEDecoratorConstraintPresenter(context, model as DocumentSpecification, parent)
            "AEGroupConstraint" -> hr.telleza.android.ae.core.elements.groups.AEGroupConstraintPresenter(context, model as AEGroupConstraint, parent)
            "AEGroupAsync" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncUCIPresenter(context, model as AEGroupAsync, parent)
            "AEGroupAsyncPublic" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncPublicUCIPresenter(context, model as AEGroupAsyncPublic, parent)
            "AEGroupAsyncProtected" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncProtectedUCIPresenter(context, model as AEGroupAsyncProtected, parent)
            "AESMSReceiver" -> hr.telleza.android.muci.ui.adaptive.elements.AESMSReceiverPresenter(context, model as AesmsReceiver, parent)
            "AEActionBar" -> hr.telleza.android.muci.ui.adaptive.elements.AEActionBarPresenter(context, model as AeActionBar, parent)
            "AEGroupCollapsiblePayment" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsiblePaymentPresenter(context, model as CollapsiblePaymentGroup, parent)
            "AEAccountPicker" -> hr.telleza.android.muci.ui.adaptive.elements.AEAccountPickerPresenter(context, model as AEAccountPicker, parent)
            "AEBankCardPicker" -> hr.telleza.android.muci.ui.adaptive.elements.AEBankCardPickerPresenter(context, model as ItemsResponse, parent)
            "AEIconPicker" -> hr.telleza.android.muci.ui.adaptive.elements.AEIconPickerPresenter(context, model as IconPicker, parent)
            "AEProductPicker" -> hr.telleza.android.muci.ui.adaptive.elements.AEProductPickerPresenter(context, model as AEProductPicker, parent)
            "AESimplePicker" -> hr.telleza.android.muci.ui.adaptive.elements.AESimplePickerPresenter(context, model as AESimplePicker, parent)
            "AETreePicker" -> hr.telleza.android.muci.ui.adaptive.elements.AETreePickerPresenter(context, model as TreePicker, parent)
            "AEHelper" -> hr.telleza.android.muci.ui.adaptive.elements.AEHelperPresenter(context, model as shared.HelperElement, parent)
            "AEInputItemListSelector" -> hr.telleza.android.muci.ui.adaptive.elements.AEInputItemListSelectorPresenter(context, model as ItemListSelector, parent)
            "AEExchangeRate" -> hr.telleza.android.muci.ui.adaptive.elements.AEExchangeRatePresenter(context, model as ExchangeRateResponse, parent)
            "AESplitTransaction" -> hr.telleza.android.muci.ui.adaptive.elements.AESplitTransactionPresenter(context, model as AESplitTransaction, parent)
            // As the first commit's factory chooses: only wallet data of the device's wallet gets a status.
            "AEDigitalWalletStatus" -> if ((model as AEDigitalWalletStatus).digitalWalletData is GooglePayWalletDataParcel)
                hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletStatusGPayPresenter(context, model, parent)
            else AEUnknownPresenter(context, model, parent)
            "AEDigitalWallet" -> if ((model as AEDigitalWallet).digitalWalletData is GooglePayWalletDataParcel)
                hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletGPayPresenter(context, model, parent)
            else AEUnknownPresenter(context, model, parent)
            else -> AEUnknownPresenter(context, model, parent)
        }
}
