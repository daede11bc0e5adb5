package common

import android.content.Context
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.EngineOptions
import o.Loader

// The decorators' models: app.AEDecorator wraps one element; the others add what they need to it.
typealias DecoratorModel = app.AEDecorator
typealias DocumentDetectionResult = o.DecoratorActionElement
typealias LongClickModel = o.DecoratorLongClickActionElement
typealias ConstraintModel = o.DocumentSpecification

// The element a decorator wraps, and its presenter.
typealias ElementModel = PresenterModel
typealias ElementPresenter = AEAbstractPresenter<*>

// What a decorator hands on to the element it wraps, under the names it uses: its validity in a
// group (Refreshable), the replacement of a nested element (ChildUpdater) and the details it adds to
// an event.
typealias ElementFlags = Refreshable
typealias ElementToken = ValidityChange
typealias ElementMatcher = ChildUpdater
typealias ElementAction = EventDetails

// The anchors of a constraint (model.Constraint's type): its sides.
typealias Anchor = model.ConstraintType
typealias Start = model.LeadingConstraintType
typealias End = app.TrailingConstraint
typealias Top = app.TopConstraintType
typealias Bottom = app.BottomConstraint

/** The server image loader (o.Loader) under the names a decorator loads its background by. */
class Backgrounds private constructor(private val context: Context) {
    fun instance() = this

    fun engine() = this

    fun create(options: EngineOptions): Loader = Loader.Factory.create(context).load(options)

    companion object {
        fun with(context: Context) = Backgrounds(context)
    }
}
