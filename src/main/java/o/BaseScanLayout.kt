/*
 * Fixes the layout resource for scan layouts; subclasses cannot change it.
 */
package o

abstract class BaseScanLayout : BaseLayoutFragment<ScanLayoutData>() {

    final override fun getLayoutId(): Int {
        return 2131558577
    }

}
