package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import common.EventListener
import common.VisibilityState
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import hr.telleza.android.ae.core.architecture.EventBus
import o.AmountFormatter
import o.CurrencyLineBinding
import o.ExchangeRateResponse
import o.FontResourceLoader
import o.PresenterContext

// The exchange-rate element's fields under the names its presenter reads: the key whose value the
// rates convert, and whether they describe it.
val ExchangeRateResponse.valueReference: String get() = triggerKey
val ExchangeRateResponse.valueDescEnabled: Boolean get() = valid

// A rate's multiplier, its amount format's decimals and suffix.
val app.ExchangeRateData.rate: Double get() = multiplier
fun AmountFormat.getDec(): Int = dec
fun AmountFormat.getSuffix(): String? = suffix

fun AmountFormatter.getFormat(amount: AmountFormat?) = format(amount)

fun FontResourceLoader.getFont(context: Context, id: Int) = loadTypeface(context, id)

// The converted value shows in the rate's currency line.
val CurrencyLineBinding.valueText get() = currency

val VisibilityState.isEnabled: Boolean get() = isOn

// The screen the presenter's element is shown in, and its event bus.
val AEExchangeRatePresenter.parentView: PresenterContext get() = context
fun PresenterContext.getContext(): Context = requireContext()
fun PresenterContext.getEventBus(): EventBus = eventBus

/** Asks for the values published under [key]: each reaches [listener] (its onValueReceived). */
fun EventBus.Channel.request(source: PresenterContext, listener: EventListener, key: String) = subscribe(listener, key)
