package hr.telleza.android.muci.ui.adaptive.elements.charts

import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.PresenterContext

// The presenter's context (its screen) under the name the chart presenters read it by.
val AEAbstractPresenter<*>.fragment: PresenterContext
    get() = context

// The font loader's typeface of a font resource under the name the chart presenters call it by.
fun o.FontResourceLoader.getFont(context: android.content.Context, id: Int) = loadTypeface(context, id)

// The presenter's context under the name the older chart presenters read it by, and its activity.
val AEAbstractPresenter<*>.elementContext: PresenterContext
    get() = context

fun PresenterContext.getActivity() = activity

// Whether the category chart's bars grow from the start side: its element's one flag, `enabled` (a reading chosen here).
val o.AmountParser.Result.orientationStart: Boolean
    get() = enabled
