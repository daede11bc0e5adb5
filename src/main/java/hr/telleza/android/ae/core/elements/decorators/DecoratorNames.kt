package hr.telleza.android.ae.core.elements.decorators

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.Spacing
import app.ViewSpacing
import common.DecoratorModel
import common.ElementModel
import common.ViewStyler
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.Action
import o.Buffer
import o.EngineOptions
import o.Loader
import o.PresenterContext

// The decorator's fields (app.AEDecorator's) under the names its presenters read them by: the element
// it wraps, its background image, margins (its layout), padding (its appearance), weight in a
// row and alignment (-1, 0, 1).
val DecoratorModel.element: ElementModel get() = child as ElementModel
val DecoratorModel.engineOptions: EngineOptions? get() = details
val DecoratorModel.layout: Spacing? get() = margins
val DecoratorModel.appearance: Spacing? get() = padding
val DecoratorModel.weight: Float? get() = barBounds
val DecoratorModel.alignment: Int? get() = extraValue

// No decorator model holds a visibility condition of its own (app.AEDecorator's fields are the ones
// above), so the wrapped element's visibility is the decorator's.
val DecoratorModel.condition: Any? get() = null

fun ViewStyler.applyLayout(margins: Spacing?, view: View) = ViewSpacing.applyMargins(margins, view)

fun ViewStyler.applyAppearance(padding: Spacing?, view: View) = ViewSpacing.applyPadding(padding, view)

// A presenter's view (the wrapped element's), the root of the hierarchy it stands in, and its click.
val AEAbstractPresenter<*>.view: View get() = getView()

fun AEAbstractPresenter<*>.rootView(): View = getView().rootView

fun AEAbstractPresenter<*>.tryHandleClick(onClick: (View) -> Unit): Boolean =
    setClickListener(View.OnClickListener(onClick))

fun PresenterContext.handleScale(action: Action) = executeAction(action)

// The loaded background; an image the loader can't draw leaves the view's own background.
fun Loader.attach(view: View, callback: (Buffer) -> Unit) = into(view) { if (it.target != null) callback(it) }

val Buffer.background: Drawable? get() = target?.let { BitmapDrawable(null, it) }

// ConstraintLayout's constraint set under the names the constraint decorator fills it by: a view's
// constraint and its layout (width and height, horizontal and vertical bias), the constraints
// set so far, centring between two anchors and connecting two sides with a margin.
fun ConstraintSet.read(viewId: Int): ConstraintSet.Constraint = getConstraint(viewId)

val ConstraintSet.write: Map<Int, ConstraintSet.Constraint> get() = knownIds.associateWith { getConstraint(it) }

val ConstraintSet.Constraint.read: ConstraintSet.Layout get() = layout

var ConstraintSet.Layout.getViewModelStore: Int
    get() = mWidth
    set(value) { mWidth = value }

var ConstraintSet.Layout.getLastCustomNonConfigurationInstance: Int
    get() = mHeight
    set(value) { mHeight = value }

var ConstraintSet.Layout.`PlaybackStateCompat$CustomAction`: Float
    get() = horizontalBias
    set(value) { horizontalBias = value }

var ConstraintSet.Layout.onMultiWindowModeChanged: Float
    get() = verticalBias
    set(value) { verticalBias = value }

fun ConstraintSet.IconCompatParcelizer(viewId: Int, firstId: Int, firstSide: Int, secondId: Int, secondSide: Int) =
    center(viewId, firstId, firstSide, 0, secondId, secondSide, 0, 0.5f)

fun ConstraintSet.`MediaBrowserCompat$CustomActionResultReceiver`(viewId: Int, side: Int, targetId: Int, targetSide: Int, margin: Int) =
    connect(viewId, side, targetId, targetSide, margin)
