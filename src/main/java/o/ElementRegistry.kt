package o

import android.view.ViewGroup
import common.BarOverviewHorizontalModel
import common.BarOverviewModel
import common.PresenterModel
import common.ValidatorGroupModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elements.AEBroadcastReceiverPresenter
import hr.telleza.android.ae.core.elements.AEUnknownPresenter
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
 * are built and whose layouts a built binding mapper serves (ae.core's, and o.BuiltLayouts while the
 * muci.ui mapper is not built); other types show the unknown presenter. o.PresenterFactory takes its
 * place once all of its presenters exist.
 */
object ElementRegistry : ElementFactory {
    override fun createPresenter(context: PresenterContext, model: PresenterModel, parent: ViewGroup): AEAbstractPresenter<*> =
        // The web view element names its type by responseName(), the square promo banner by templateName.
        when (if (model is AustraliaAbnParser) model.responseName() else (model as? AesmsReceiver)?.typeName() ?: (model as? AeActionBar)?.typeName() ?: (model as? PromoBannerSquare)?.templateName ?: model.typeName) {
            "AEBroadcastReceiver" -> AEBroadcastReceiverPresenter(context, model as AEBroadcastReceiver, parent)
            "AEGroupVertical" -> AEGroupVerticalPresenter(context, model as AEGroupVertical, parent)
            "AEGroupHorizontal" -> AEGroupHorizontalPresenter(context, model as AEGroupHorizontal, parent)
            "AEGroupValidator" -> AEGroupValidatorPresenter(context, model as ValidatorGroupModel, parent)
            "AEInputCheckbox" -> AEInputCheckboxPresenter(context, model as InputCheckboxElement, parent)
            "AEInputSwitch" -> AEInputSwitchPresenter(context, model as InputSwitchElement, parent)
            "AEItemAction" -> AEItemActionPresenter(context, model as ItemAction, parent)
            "AEButton" -> AEButtonPresenter(context, model as ButtonElement, parent)
            "AEGroupRounded" -> AEGroupRoundedPresenter(context, model as RoundedGroup, parent)
            "AEGroupSegmentedScan" -> hr.telleza.android.muci.ae.adaptive.elements.groups.AEGroupSegmentedScanPresenter(context, model as SegmentedScanGroup, parent)
            "AEProgressBar" -> AEProgressBarPresenter(context, model as ProgressBarElement, parent)
            "AEPromoBanner" -> AEPromoBannerPresenter(context, model as PromoBanner, parent)
            "AEPromoBannerExpanded" -> AEPromoBannerExpandedPresenter(context, model as PromoBannerExpanded, parent)
            "AEPromoCard" -> AEPromoCardPresenter(context, model as app.PromoCard, parent)
            "AESeparator" -> AESeparatorPresenter(context, model as Separator, parent)
            "AEImage" -> AEImagePresenter(context, model as ImageResponse, parent)
            "AEWebView" -> AEWebViewPresenter(context, model as AustraliaAbnParser, parent)
            "AELabelHTML" -> AELabelHtmlPresenter(context, model as LabelHtml, parent)
            "AEValueHolder" -> AEValueHolderPresenter(context, model as ValueHolderModel, parent)
            "AEChartBarOverview" -> AEChartBarOverviewPresenter(context, model as BarOverviewModel, parent)
            "AEChartBarOverviewHorizontal" -> AEChartBarOverviewHorizontalPresenter(context, model as BarOverviewHorizontalModel, parent)
            "AEChartBarBreakdown" -> AEChartBarBreakdownPresenter(context, model as BreakdownResult, parent)
            "AEChartLine" -> AEChartLinePresenter(context, model as shared.LineChartElement, parent)
            "AEGroupTabs" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupTabsPresenter(context, model as TabGroup, parent)
            "AEPromoBannerSquare" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerSquarePresenter(context, model as PromoBannerSquare, parent)
            "AEPromoBannerCompact" -> hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter(context, model as CompactPromoBanner, parent)
            "AEProductState" -> hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter(context, model as DateParserResultClosure, parent)
            "AEGroupCollapsibleDetails" -> hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleDetailsPresenter(context, model as app.AEGroupCollapsibleDetails, parent)
            "AEChartPipeHorizontal" -> AEChartPipeHorizontalPresenter(context, model as ChartPipeHorizontalElement, parent)
            "AEChartPipeHalfCircle" -> AEChartPipeHalfCirclePresenter(context, model as ChartPipeHalfCircle, parent)
            "AEChartBubble" -> AEChartBubblePresenter(context, model as ChartBubble, parent)
            "AESMSReceiver" -> hr.telleza.android.muci.ui.adaptive.elements.AESMSReceiverPresenter(context, model as AesmsReceiver, parent)
            "AEActionBar" -> hr.telleza.android.muci.ui.adaptive.elements.AEActionBarPresenter(context, model as AeActionBar, parent)
            "AEExchangeRate" -> hr.telleza.android.muci.ui.adaptive.elements.AEExchangeRatePresenter(context, model as ExchangeRateResponse, parent)
            else -> AEUnknownPresenter(context, model, parent)
        }
}
