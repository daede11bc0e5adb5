/*
 * Turns an element definition into the presenter that renders it, keyed on the string returned by
 * getElementType(). The singleton PresenterFactory implements IconCompatParcelizer from
 * FirebaseApp as one two-level when. The outer level maps type names to presenters and views
 * imported from the muci packages. Only when none of those names match does the inner level try
 * presenters from the core elements packages. Each matching branch casts the definition to the
 * class its presenter expects and passes on the shared PresenterContext and the parent ViewGroup,
 * while names neither level knows end in AEUnknownPresenter.
 */
package o

import android.view.ViewGroup

import hr.telleza.android.ae.core.elements.AEBroadcastReceiverPresenter
import hr.telleza.android.ae.core.elements.AEUnknownPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorActionPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorConstraintPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorLongClickActionPresenter
import hr.telleza.android.ae.core.elements.decorators.AEDecoratorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAsyncPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAsyncProtectedPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAsyncPublicPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupConstraintPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupHorizontalPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupValidatorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupVerticalPresenter
import hr.telleza.android.muci.ae.adaptive.elements.groups.AEGroupSegmentedScanPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEAccountPickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEActionBarPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEBankCardPickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEBarcodeEncryptedPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEBarcodePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEButtonPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletGPayPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletStatusGPayPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEExchangeRatePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEHelperPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEIconPickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEImagePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputCheckboxPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputItemListSelectorPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputRadiosPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEItemActionPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AELabelHtmlPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AELabelNotificationBadgePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AELabelTimerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEProductPickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEProgressBarPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerExpandedPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerSquarePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoCardPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoMessagePresenter
import hr.telleza.android.muci.ui.adaptive.elements.AESMSReceiverPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AESeparatorPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AESimplePickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AESplitTransactionPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEToolbarPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AETreePickerPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEValueHolderPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarBreakdownPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarCategoryPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarOverviewHorizontalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarOverviewPresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBubblePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartLinePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHalfCirclePresenter
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHorizontalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncProtectedUCIPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncPublicUCIPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupAsyncUCIPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleDetailsPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleExposedPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsiblePaymentPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupElevatedFooterPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupInputFormPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupRoundedPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupTabsPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputDateSelectorPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputListSelectorPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputTextPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.AEInputAmountPresenter
import hr.telleza.android.muci.ui.adaptive.elements.list.AEListPresenter
import hr.telleza.android.muci.ui.adaptive.elements.list.AERadioListPresenter
import hr.telleza.android.muci.ui.adaptive.elements.list.AEReorderableListPresenter
import hr.telleza.android.muci.ui.adaptive.elementsvm.AEAnimationView
import hr.telleza.android.muci.ui.adaptive.elementsvm.AELabelView
import hr.telleza.android.muci.ui.adaptive.elementsvm.AESimpleListSelectorView

/**
 * Declared as an object, so there is a single instance; it has no fields, so calls share nothing
 * except what their arguments carry.
 */
object PresenterFactory : FirebaseApp {

    /**
     * Takes the context given to every presenter, the definition whose type string picks the
     * branch, and the container for the new view. Each call constructs a new presenter or view and
     * returns exactly one.
     */
    override fun IconCompatParcelizer(
        context: PresenterContext,
        definition: ElementDefinition,
        parent: ViewGroup?
    ): ElementPresenter {
        // Throws NullPointerException when parent is null, before any type is examined. This also
        // happens for AEAnimation and AELabel, whose views never receive the parent. After this
        // statement the compiler treats parent as a non-null ViewGroup for every constructor
        // below.
        parent!!
        // Matching uses exact, case-sensitive strings, and the first equal branch wins. For
        // example, "AEButton" stops at the AEButton case and returns AEButtonPresenter, while
        // "aebutton" matches nothing here or in the inner when and becomes AEUnknownPresenter.
        // After a match, the cast throws ClassCastException if the definition's class disagrees
        // with its type string.
        return when (definition.getElementType()) {
            "AESeparator" -> {
                AESeparatorPresenter(context, definition as Separator, parent)
            }
            "AEHelper" -> {
                AEHelperPresenter(context, definition as HelperElement, parent)
            }
            "AEGroupTabs" -> {
                AEGroupTabsPresenter(context, definition as GroupTabsElement, parent)
            }
            "AEGroupRounded" -> {
                AEGroupRoundedPresenter(context, definition as GroupRoundedElement, parent)
            }
            "AEGroupInputForm" -> {
                AEGroupInputFormPresenter(context, definition as GroupInputFormElement, parent)
            }
            "AEGroupAsyncProtected" -> {
                // This outer when is tried before the core fallback. So for this type and the next
                // two async types, the UCI presenter from the groups package is the one returned.
                AEGroupAsyncProtectedUCIPresenter(context, definition as GroupAsyncProtectedElement, parent)
            }
            "AEGroupAsync" -> {
                AEGroupAsyncUCIPresenter(context, definition as GroupAsyncElement, parent)
            }
            "AEGroupAsyncPublic" -> {
                AEGroupAsyncPublicUCIPresenter(context, definition as GroupAsyncPublicElement, parent)
            }
            "AEGroupElevatedFooter" -> {
                AEGroupElevatedFooterPresenter(context, definition as GroupElevatedFooterElement, parent)
            }
            "AEActionBar" -> {
                AEActionBarPresenter(context, definition as ActionBarElement, parent)
            }
            "AEToolbar" -> {
                // AEToolbar casts to LicensePlatesParserTemplate, while AEValueHolder below casts
                // to its nested Result class. A nested class is a distinct type from its outer
                // class, so a definition built for one of these cases fails the other's cast.
                AEToolbarPresenter(context, definition as LicensePlatesParserTemplate, parent)
            }
            "AEGroupSegmentedScan" -> {
                AEGroupSegmentedScanPresenter(context, definition as GroupSegmentedScanElement, parent)
            }
            "AELabelHTML" -> {
                AELabelHtmlPresenter(context, definition as LabelHtmlElement, parent)
            }
            "AEButton" -> {
                AEButtonPresenter(context, definition as ButtonElement, parent)
            }
            "AEIconPicker" -> {
                // AEIconPicker expects DateParser, while AEItemAction further down expects
                // DateParser.Result. As with the other nested Result casts, these two definition
                // classes are not interchangeable.
                AEIconPickerPresenter(context, definition as DateParser, parent)
            }
            "AEImage" -> {
                AEImagePresenter(context, definition as ImageResponse, parent)
            }
            "AELabelNotificationBadge" -> {
                AELabelNotificationBadgePresenter(context, definition as EmailParser, parent)
            }
            "AEProgressBar" -> {
                AEProgressBarPresenter(context, definition as ProgressBarElement, parent)
            }
            "AEValueHolder" -> {
                AEValueHolderPresenter(context, definition as LicensePlatesParserTemplate.Result, parent)
            }
            "AELabelTimer" -> {
                AELabelTimerPresenter(context, definition as LabelTimer, parent)
            }
            "AEBarcodeEncrypted" -> {
                AEBarcodeEncryptedPresenter(context, definition as BarcodeEncryptedElement, parent)
            }
            "AEBarcode" -> {
                AEBarcodePresenter(context, definition as AeBarcode, parent)
            }
            "AESMSReceiver" -> {
                AESMSReceiverPresenter(context, definition as SmsReceiverElement, parent)
            }
            "AEWebView" -> {
                AEWebViewPresenter(context, definition as AustraliaAbnParser, parent)
            }
            "AEInputText" -> {
                AEInputTextPresenter(context, definition as InputTextElement, parent)
            }
            "AEInputAmount" -> {
                // AEInputAmount casts only to Element, so any definition of that class or a
                // subclass passes here. The presenter receives it at that broader type.
                AEInputAmountPresenter(context, definition as Element, parent)
            }
            "AEInputSwitch" -> {
                AEInputSwitchPresenter(context, definition as InputSwitchElement, parent)
            }
            "AEInputCheckbox" -> {
                AEInputCheckboxPresenter(context, definition as InputCheckboxElement, parent)
            }
            "AEInputDateSelector" -> {
                AEInputDateSelectorPresenter(context, definition as InputDateSelectorElement, parent)
            }
            "AEInputListSelector" -> {
                AEInputListSelectorPresenter(context, definition as InputListSelectorElement, parent)
            }
            "AEInputRadios" -> {
                AEInputRadiosPresenter(context, definition as InputRadiosElement, parent)
            }
            "AEInputItemListSelector" -> {
                AEInputItemListSelectorPresenter(context, definition as InputItemListSelectorElement, parent)
            }
            "AEProductPicker" -> {
                AEProductPickerPresenter(context, definition as DateParserTemplate, parent)
            }
            "AETreePicker" -> {
                AETreePickerPresenter(context, definition as TreePicker, parent)
            }
            "AESimplePicker" -> {
                AESimplePickerPresenter(context, definition as SimplePickerElement, parent)
            }
            "AEChartBarOverview" -> {
                AEChartBarOverviewPresenter(context, definition as ChartBarOverviewElement, parent)
            }
            "AEChartBarOverviewHorizontal" -> {
                AEChartBarOverviewHorizontalPresenter(context, definition as FieldByFieldElement, parent)
            }
            "AEChartBarBreakdown" -> {
                AEChartBarBreakdownPresenter(context, definition as BreakdownResult, parent)
            }
            "AEChartBarCategory" -> {
                AEChartBarCategoryPresenter(context, definition as AmountParser.Result, parent)
            }
            "AEChartPipeHorizontal" -> {
                AEChartPipeHorizontalPresenter(context, definition as ChartPipeHorizontalElement, parent)
            }
            "AEChartPipeHalfCircle" -> {
                AEChartPipeHalfCirclePresenter(context, definition as FieldByFieldBundle, parent)
            }
            "AEChartBubble" -> {
                AEChartBubblePresenter(context, definition as ChartBubble, parent)
            }
            "AEChartLine" -> {
                AEChartLinePresenter(context, definition as AmountParserTemplate.Result, parent)
            }
            "AEExchangeRate" -> {
                AEExchangeRatePresenter(context, definition as ExchangeRateElement, parent)
            }
            "AEList" -> {
                AEListPresenter(context, definition as DateParserTemplate.Result, parent)
            }
            "AEReorderableList" -> {
                AEReorderableListPresenter(context, definition as ReorderableListElement, parent)
            }
            "AERadioList" -> {
                AERadioListPresenter(context, definition as RadioListElement, parent)
            }
            "AEPromoBanner" -> {
                // The five promo banner variants each have their own type string and definition
                // class, and no branch is shared between them. Adding another variant therefore
                // needs its own case here.
                AEPromoBannerPresenter(context, definition as PromoBanner, parent)
            }
            "AEPromoBannerCompact" -> {
                AEPromoBannerCompactPresenter(context, definition as PromoBannerCompactElement, parent)
            }
            "AEPromoBannerSquare" -> {
                AEPromoBannerSquarePresenter(context, definition as EmailParserTemplate, parent)
            }
            "AEPromoBannerWithButton" -> {
                AEPromoBannerWithButtonPresenter(context, definition as EmailParserTemplate.Result, parent)
            }
            "AEPromoBannerExpanded" -> {
                AEPromoBannerExpandedPresenter(context, definition as EmailParser.Result, parent)
            }
            "AEPromoCard" -> {
                AEPromoCardPresenter(context, definition as PromoCardElement, parent)
            }
            "AEPromoMessage" -> {
                AEPromoMessagePresenter(context, definition as IbanParser, parent)
            }
            "AEProductState" -> {
                AEProductStatePresenter(context, definition as ProductStateElement, parent)
            }
            "AEItemAction" -> {
                AEItemActionPresenter(context, definition as DateParser.Result, parent)
            }
            "AEBankCardPicker" -> {
                AEBankCardPickerPresenter(context, definition as ItemsResponse, parent)
            }
            "AESplitTransaction" -> {
                AESplitTransactionPresenter(context, definition as SplitTransactionElement, parent)
            }
            "AEAccountPicker" -> {
                AEAccountPickerPresenter(context, definition as AccountPickerElement, parent)
            }
            "AEGroupCollapsibleDetails" -> {
                AEGroupCollapsibleDetailsPresenter(context, definition as GroupCollapsibleDetailsElement, parent)
            }
            "AEGroupCollapsibleExposed" -> {
                AEGroupCollapsibleExposedPresenter(context, definition as GroupCollapsibleExposedElement, parent)
            }
            "AEGroupCollapsiblePayment" -> {
                AEGroupCollapsiblePaymentPresenter(context, definition as GroupCollapsiblePaymentElement, parent)
            }
            "AEDigitalWallet" -> {
                // The explicit cast also smart-casts definition to DigitalWalletElement for the
                // rest of this branch. That is how the presenter constructors below receive it
                // without a second cast. Only the runtime class of remoteAction decides which
                // presenter is built.
                val remoteAction = (definition as DigitalWalletElement).remoteAction
                when (remoteAction) {
                    is GooglePayWalletDataParcel -> {
                        // Chosen when remoteAction is a GooglePayWalletDataParcel; the is-check is
                        // false for null.
                        AEDigitalWalletGPayPresenter(context, definition, parent)
                    }
                    else -> {
                        // Any other remoteAction, including null, yields AEUnknownPresenter
                        // instead of an exception. A wallet element with an unsupported payload
                        // therefore still gets a presenter.
                        AEUnknownPresenter(context, definition, parent)
                    }
                }
            }
            "AEDigitalWalletStatus" -> {
                // Follows the AEDigitalWallet pattern, but the decision rests on walletData of
                // DigitalWalletStatusElement rather than on remoteAction. Here too, definition is
                // smart-cast for the constructors below.
                val walletData = (definition as DigitalWalletStatusElement).walletData
                when (walletData) {
                    is GooglePayWalletDataParcel -> {
                        // Chosen only when walletData is a GooglePayWalletDataParcel.
                        AEDigitalWalletStatusGPayPresenter(context, definition, parent)
                    }
                    else -> {
                        // A null or differently typed walletData falls back to AEUnknownPresenter.
                        AEUnknownPresenter(context, definition, parent)
                    }
                }
            }
            "AEAnimation" -> {
                // Unlike the other branches, AEAnimation and AELabel construct views from the
                // elementsvm package that take no parent argument. The non-null parent check above
                // still applies to them.
                AEAnimationView(context, definition as AnimationElement)
            }
            "AELabel" -> {
                // AELabel casts to BadgeElement, so a definition with this type string must be of
                // that class.
                AELabelView(context, definition as BadgeElement)
            }
            "AESimpleListSelector" -> {
                // AESimpleListSelectorView is the only elementsvm view given the parent. Its
                // definition is cast to LicensePlatesParser.Result.
                AESimpleListSelectorView(context, definition as LicensePlatesParser.Result, parent)
            }
            // Types not handled above fall back to the core presenters
            else -> when (definition.getElementType()) {
                "AEBroadcastReceiver" -> {
                    // Reached only when no outer case equals the type string, and getElementType()
                    // is called a second time here rather than reusing the first result. For
                    // example, "AEGroupVertical" misses every outer case, lands here and returns
                    // AEGroupVerticalPresenter.
                    AEBroadcastReceiverPresenter(context, definition as BroadcastReceiverElement, parent)
                }
                "AEGroupVertical" -> {
                    AEGroupVerticalPresenter(context, definition as GroupVerticalElement, parent)
                }
                "AEGroupHorizontal" -> {
                    AEGroupHorizontalPresenter(context, definition as GroupHorizontalElement, parent)
                }
                "AEGroupValidator" -> {
                    AEGroupValidatorPresenter(context, definition as GroupValidatorElement, parent)
                }
                "AEGroupConstraint" -> {
                    AEGroupConstraintPresenter(context, definition as GroupConstraintElement, parent)
                }
                "AEGroupAsync" -> {
                    AEGroupAsyncPresenter(context, definition as GroupAsyncElement, parent)
                }
                "AEGroupAsyncPublic" -> {
                    AEGroupAsyncPublicPresenter(context, definition as GroupAsyncPublicElement, parent)
                }
                "AEGroupAsyncProtected" -> {
                    AEGroupAsyncProtectedPresenter(context, definition as GroupAsyncProtectedElement, parent)
                }
                "AEDecoratorConstraint" -> {
                    // AEDecoratorConstraint expects a DocumentSpecification. As elsewhere, a
                    // definition of another class makes this cast throw rather than fall through.
                    AEDecoratorConstraintPresenter(context, definition as DocumentSpecification, parent)
                }
                "AEDecoratorAction" -> {
                    AEDecoratorActionPresenter(context, definition as DecoratorActionElement, parent)
                }
                "AEDecoratorLongClickAction" -> {
                    AEDecoratorLongClickActionPresenter(context, definition as DecoratorLongClickActionElement, parent)
                }
                "AEDecorator" -> {
                    // AEDecorator is matched as an exact name, so it does not absorb the longer
                    // decorator names above it. Anything left after this case returns
                    // AEUnknownPresenter with the uncast definition and the parent.
                    AEDecoratorPresenter(context, definition as DecoratorElement, parent)
                }
                else -> AEUnknownPresenter(context, definition, parent)
            }
        }
    }
}
