/*
 * Resolves a SessionFile within the given file scope, supplying the scope's metadata lazily as
 * arguments through FileListProviderInner.
 */
package o

class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure7(private val file: FileScope) : () -> ResolveResult {

    private val extra: ExpiryHolder? = null

    override fun invoke(): ResolveResult = resolve()
    fun resolve(): ResolveResult {
        return FileResolver.resolve(
            file,
            extra,
            SessionFile::class,
            FileListProviderInner(file)
        )
    }
}
