/*
 * Builds a URL intercept client from two reader arguments: a list taken at index 0 and a package
 * name taken at index 1.
 */
package o

import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter

object ListAndNameFactory: (NativeOwner, NativeReader) -> AEWebViewPresenter.UrlInterceptClient {
    override fun invoke(p1: NativeOwner, p2: NativeReader): AEWebViewPresenter.UrlInterceptClient {
        return AEWebViewPresenter.UrlInterceptClient(
            p2.get(0, List::class),
            p2.get(1, PackageName::class)
        )
    }
}
