/*
 * Builds one dependency-injection module holding eight definitions and exposes it as
 * definitionsModule; the annotation here names the JVM class that carries these top-level
 * declarations. Every definition takes the same path. A creation lambda goes into a
 * `VinRecognizer$Result` bean with its qualifier, class and kind, and a lookup key is derived from
 * the bean's primaryType and a qualifier. The bean is then wrapped by the singleton or factory
 * wrapper that matches its kind, and the wrapper is written into the module under that key. Four
 * definitions are Singleton (trace file, reference parser, internal keys, application) and four
 * are Factory (mem info, web view intercept client, connection, power); the module must exist
 * before the declaration lambda writes into it.
 */
@file:JvmName("QueueFileLogStore\$LogBytes")

package o

import hr.telleza.android.muci.ui.adaptive.elements.AEWebViewPresenter

/**
 * Dependency definitions. Singletons are registered with [setOwnerAnonymizationMode] (and kept for
 * eager creation when the module asks for it), factories with [setCardNumberPrefixAnonymizationMode].
 */
val definitionsModule: anonymizationSettingsNativeSet = run {
    // Registrations run in source order and each block stands alone, so a definition can be added,
    // removed or moved by copying one block. The bean kind and the wrapper must agree: every block
    // here pairs Singleton with setOwnerAnonymizationMode and Factory with
    // setCardNumberPrefixAnonymizationMode. Only the web view definition reads its parameters, and
    // its casts assume index 0 is a List and index 1 a getPackageName, so whoever resolves
    // UrlInterceptClient has to pass them in that order.
    val declaration: (anonymizationSettingsNativeSet) -> Unit = { module ->
        val traceFileDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> getTraceFile =
            { _, _ -> getTraceFile() }
        val traceFileQualifier = extractOwnerNativeGet.Companion.read()
        val traceFileBean = `VinRecognizer$Result`(
            traceFileQualifier, getTraceFile::class, null, traceFileDefinition,
            getIbanAnonymizationMode.Singleton, emptyList()
        )
        val traceFileKey = `VinRecognizerTemplate$Result`.write(
            traceFileBean.primaryType, null, extractOwnerNativeGet.Companion.read()
        )
        val traceFileFactory = setOwnerAnonymizationMode(traceFileBean)
        anonymizationSettingsNativeSet.write(module, traceFileKey, traceFileFactory)
        if (module.write) {
            // The trace file singleton is added to module.read only when module.write is true; the
            // Factory blocks below have no such branch and are never added.
            module.read.add(traceFileFactory)
        }
        Pair(module, traceFileFactory)

        val referenceParserDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> `SloveniaReferenceParser$Result` =
            { _, _ -> `SloveniaReferenceParser$Result`() }
        val referenceParserQualifier = extractOwnerNativeGet.Companion.read()
        val referenceParserBean = `VinRecognizer$Result`(
            referenceParserQualifier, `SloveniaReferenceParser$Result`::class, null, referenceParserDefinition,
            getIbanAnonymizationMode.Singleton, emptyList()
        )
        val referenceParserKey = `VinRecognizerTemplate$Result`.write(
            referenceParserBean.primaryType, null, extractOwnerNativeGet.Companion.read()
        )
        val referenceParserFactory = setOwnerAnonymizationMode(referenceParserBean)
        anonymizationSettingsNativeSet.write(module, referenceParserKey, referenceParserFactory)
        if (module.write) {
            // The reference parser is added the same way; entries land in module.read in
            // declaration order, so this one follows the trace file.
            module.read.add(referenceParserFactory)
        }
        Pair(module, referenceParserFactory)

        val internalKeysDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> getInternalKeys =
            { _, _ -> getCustomKeys.INSTANCE }
        val internalKeysQualifier = extractOwnerNativeGet.Companion.read()
        val internalKeysBean = `VinRecognizer$Result`(
            internalKeysQualifier, getInternalKeys::class, null, internalKeysDefinition,
            getIbanAnonymizationMode.Singleton, emptyList()
        )
        val internalKeysKey = `VinRecognizerTemplate$Result`.write(
            internalKeysBean.primaryType, null, extractOwnerNativeGet.Companion.read()
        )
        val internalKeysFactory = setOwnerAnonymizationMode(internalKeysBean)
        anonymizationSettingsNativeSet.write(module, internalKeysKey, internalKeysFactory)
        if (module.write) {
            // The internal keys definition ignores both arguments and returns
            // getCustomKeys.INSTANCE, so this wrapper hands out that existing object under the
            // getInternalKeys type rather than building a new one.
            module.read.add(internalKeysFactory)
        }
        Pair(module, internalKeysFactory)

        val memInfoDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> convertMemInfoToBytes.Impl =
            { _, _ -> convertMemInfoToBytes.Impl() }
        val memInfoQualifier = extractOwnerNativeGet.Companion.read()
        val memInfoBean = `VinRecognizer$Result`(
            memInfoQualifier, convertMemInfoToBytes.Impl::class, null, memInfoDefinition,
            getIbanAnonymizationMode.Factory, emptyList()
        )
        val memInfoKey = `VinRecognizerTemplate$Result`.write(memInfoBean.primaryType, null, memInfoQualifier)
        val memInfoFactory = setCardNumberPrefixAnonymizationMode(memInfoBean)
        anonymizationSettingsNativeSet.write(module, memInfoKey, memInfoFactory)
        Pair(module, memInfoFactory)

        val webViewDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> AEWebViewPresenter.UrlInterceptClient =
            { _, params ->
                val items = params.elementAt(0, List::class) as List<*>
                val packageName = params.elementAt(1, getPackageName::class) as getPackageName
                AEWebViewPresenter.UrlInterceptClient(items, packageName)
            }
        val webViewQualifier = extractOwnerNativeGet.Companion.read()
        val webViewBean = `VinRecognizer$Result`(
            webViewQualifier, AEWebViewPresenter.UrlInterceptClient::class, null, webViewDefinition,
            getIbanAnonymizationMode.Factory, emptyList()
        )
        val webViewKey = `VinRecognizerTemplate$Result`.write(webViewBean.primaryType, null, webViewQualifier)
        val webViewFactory = setCardNumberPrefixAnonymizationMode(webViewBean)
        anonymizationSettingsNativeSet.write(module, webViewKey, webViewFactory)
        Pair(module, webViewFactory)

        val connectionDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> canTryConnection =
            { _, _ -> canTryConnection() }
        val connectionQualifier = extractOwnerNativeGet.Companion.read()
        val connectionBean = `VinRecognizer$Result`(
            connectionQualifier, canTryConnection::class, null, connectionDefinition,
            getIbanAnonymizationMode.Factory, emptyList()
        )
        val connectionKey = `VinRecognizerTemplate$Result`.write(connectionBean.primaryType, null, connectionQualifier)
        val connectionFactory = setCardNumberPrefixAnonymizationMode(connectionBean)
        anonymizationSettingsNativeSet.write(module, connectionKey, connectionFactory)
        Pair(module, connectionFactory)

        val powerDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> isPowerConnected =
            { _, _ -> isPowerConnected() }
        val powerQualifier = extractOwnerNativeGet.Companion.read()
        val powerBean = `VinRecognizer$Result`(
            powerQualifier, isPowerConnected::class, null, powerDefinition,
            getIbanAnonymizationMode.Factory, emptyList()
        )
        val powerKey = `VinRecognizerTemplate$Result`.write(powerBean.primaryType, null, powerQualifier)
        val powerFactory = setCardNumberPrefixAnonymizationMode(powerBean)
        anonymizationSettingsNativeSet.write(module, powerKey, powerFactory)
        Pair(module, powerFactory)

        val applicationDefinition: (extractOwnerNativeSet, encodeFullDocumentImageNativeSet) -> AutoValue_CrashlyticsReport_Session_Application.Impl =
            { _, _ -> AutoValue_CrashlyticsReport_Session_Application.Impl() }
        val applicationQualifier = extractOwnerNativeGet.Companion.read()
        val applicationBean = `VinRecognizer$Result`(
            applicationQualifier, AutoValue_CrashlyticsReport_Session_Application.Impl::class, null,
            applicationDefinition, getIbanAnonymizationMode.Singleton, emptyList()
        )
        val applicationKey = `VinRecognizerTemplate$Result`.write(
            applicationBean.primaryType, null, extractOwnerNativeGet.Companion.read()
        )
        val applicationFactory = setOwnerAnonymizationMode(applicationBean)
        anonymizationSettingsNativeSet.write(module, applicationKey, applicationFactory)
        if (module.write) {
            // The application singleton is added last, so when module.write is true module.read
            // ends with four entries in this order: trace file, reference parser, internal keys,
            // application.
            module.read.add(applicationFactory)
        }
        Pair(module, applicationFactory)
    }
    // The module is created before the declaration runs because every registration writes into it
    // and reads its write flag.
    val module = anonymizationSettingsNativeSet(false)
    // Fills the module once; as the initializer of a top-level val, this runs a single time when
    // the file's JVM class is initialized.
    declaration(module)
    // The populated module is the value of the run block and so becomes definitionsModule.
    module
}
