/*
 * Async group view variant that adds nothing to AEGroupAsyncView.
 */
package hr.telleza.android.ae.core.elementsvm.groups

open class AEGroupAsyncPublicView : AEGroupAsyncView() {
}
