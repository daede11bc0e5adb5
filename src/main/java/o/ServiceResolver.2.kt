package o

object ServiceResolver {
    /**
     * Returns a lazy value that resolves the instance registered for [c] on first access.
     */
    @JvmStatic
    fun <T> lazyFor(c: Class<*>): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { resolve<T>(c, null, null) }

    /**
     * Always resolves in the root scope of the current state; scopeTag and createBlock pass
     * through unchanged.
     */
    @JvmStatic
    fun <T> resolve(c: Class<*>, scopeTag: ExpiryDateExtractor?, createBlock: (() -> DocumentImageEncoder)?): T {
        return FullDocumentImageExtensionFactors.registry().current().scopes.root.get(c.kotlin, scopeTag, createBlock)
    }

    @JvmStatic
    fun current(): LayoutState = FullDocumentImageExtensionFactors.registry().current()
}
