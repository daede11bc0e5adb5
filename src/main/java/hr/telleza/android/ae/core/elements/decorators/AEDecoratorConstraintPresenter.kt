/*
 * Holds static helpers that write constraints for a view into a getScaleX constraint set. The
 * presenter itself adds nothing to its base class. sideOf maps each of the four anchor types to a
 * side id, and any other anchor to -1. connectAnchor and connectOpposite choose between two
 * symmetric branches with the anchorSide flag.
 */
package hr.telleza.android.ae.core.elements.decorators

import android.view.ViewGroup
import common.Anchor
import common.Bottom
import common.ConstraintModel
import common.End
import o.PresenterContext
import common.Start
import common.Top
import o.getScaleX

class AEDecoratorConstraintPresenter<MODEL : ConstraintModel>(
    context: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEDecoratorPresenter<MODEL>(context, model, parent) {

    companion object {

        // maps an anchor to its side id, -1 when the anchor is not known
        @JvmStatic
        fun sideOf(anchor: Anchor): Int = when (anchor) {
            is Start -> 6
            is End -> 7
            is Top -> 3
            is Bottom -> 4
            else -> -1
        }

        /**
         * Stores the margin in one of two fields of the view's entry, read through
         * constraintSet.read(viewId), with anchorSide choosing the field.
         */
        @JvmStatic
        fun connectAnchor(
            constraintSet: getScaleX,
            viewId: Int,
            margin: Int?,
            anchorSide: Boolean
        ) {
            // A null margin leaves the constraint set unchanged, so callers can pass an optional
            // margin straight through.
            if (margin == null) return
            if (anchorSide) {
                constraintSet.read(viewId).read.getViewModelStore = margin
            } else {
                constraintSet.read(viewId).read.getLastCustomNonConfigurationInstance = margin
            }
        }

        // without a margin the view is centered in the parent, otherwise it is
        // connected to both parent sides with the margin on the leading one
        @JvmStatic
        fun connectOpposite(
            constraintSet: getScaleX,
            viewId: Int,
            connectedModelViewId: Int?,
            anchorSide: Boolean
        ) {
            // An id of 0 is treated like null, so a connected view id of 0 is never used as a
            // connection target.
            if (connectedModelViewId == null || connectedModelViewId == 0) {
                when (anchorSide) {
                    true -> constraintSet.IconCompatParcelizer(viewId, 0, 1, 0, 2)
                    false -> constraintSet.IconCompatParcelizer(viewId, 0, 3, 0, 4)
                }
            } else {
                when (anchorSide) {
                    true -> {
                        // The connected view id goes in the fifth argument. The matching opposite
                        // call below passes 0 there, so only the leading side carries it.
                        constraintSet.`MediaBrowserCompat$CustomActionResultReceiver`(
                            viewId,
                            1,
                            0,
                            1,
                            connectedModelViewId
                        )
                        constraintSet.`MediaBrowserCompat$CustomActionResultReceiver`(viewId, 2, 0, 2, 0)
                        // The entry is fetched with !!, so this relies on the calls above having
                        // created a write entry for viewId. Otherwise it throws a
                        // NullPointerException.
                        constraintSet.write[viewId]!!.read.`PlaybackStateCompat$CustomAction` = 0.5f
                    }

                    false -> {
                        constraintSet.`MediaBrowserCompat$CustomActionResultReceiver`(viewId, 3, 0, 3, connectedModelViewId)
                        constraintSet.`MediaBrowserCompat$CustomActionResultReceiver`(
                            viewId,
                            4,
                            0,
                            4,
                            0
                        )
                        // This mirrors the true branch on sides 3 and 4, but sets a different
                        // float field to 0.5f.
                        constraintSet.write[viewId]!!.read.onMultiWindowModeChanged = 0.5f
                    }
                }
            }
        }
    }
}
