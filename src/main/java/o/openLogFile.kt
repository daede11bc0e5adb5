/*
 * Builds appModule by creating anonymizationSettingsNativeSet(false) and running the declaration
 * lambda on it. That lambda registers seven definitions: getSessionFile, getMetadataFile,
 * getDevelopmentPlatform, assetFileExists, Logger, AnalyticsEventLogger and
 * UnavailableAnalyticsEventLogger. Each registration repeats the same steps: read a scope and wrap
 * the type's constructor in a `VinRecognizer$Result`. It then derives a key with
 * `VinRecognizerTemplate$Result`.write, wraps the definition with
 * setCardNumberPrefixAnonymizationMode and stores it through anonymizationSettingsNativeSet.write.
 * None of the constructors run here, since they are only captured in lambdas. JvmName makes Java
 * see this file's top-level members on a class named openLogFile.
 */
@file:JvmName("openLogFile")

package o

/**
 * Evaluated once, when the file class initialises its top-level properties, so every reader shares
 * the same module instance.
 */
val appModule: anonymizationSettingsNativeSet = run {
    // Each block passes six values to `VinRecognizer$Result`: the scope it just read, its type's
    // KClass, a null, a constructor lambda, getIbanAnonymizationMode.Factory and an empty list.
    // The lambda fetches the value at index 0 of params through IconCompatParcelizer with a KClass
    // argument. For example, getSessionFile receives the argument fetched with
    // setCountryCodeWhitelist, and Logger the one fetched with `IbanParser$Result`. The key
    // combines the definition's `MediaBrowserCompat$CustomActionResultReceiver` member, null and
    // the same scope. Each trailing Pair is built and thrown away, so it does not change the
    // module.
    val declaration: (anonymizationSettingsNativeSet) -> Unit = { module ->
        // Each factory is bound in the root scope and indexed by its primary type.
        val sessionFileScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val sessionFileDefinition = `VinRecognizer$Result`(
            sessionFileScope,
            getSessionFile::class,
            null,
            { params -> getSessionFile(params.IconCompatParcelizer(0, setCountryCodeWhitelist::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val sessionFileKey = `VinRecognizerTemplate$Result`.write(
            sessionFileDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, sessionFileScope
        )
        val sessionFileFactory = setCardNumberPrefixAnonymizationMode(sessionFileDefinition)
        anonymizationSettingsNativeSet.write(module, sessionFileKey, sessionFileFactory)
        Pair(module, sessionFileFactory)

        val metadataFileScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val metadataFileDefinition = `VinRecognizer$Result`(
            metadataFileScope,
            getMetadataFile::class,
            null,
            { params -> getMetadataFile(params.IconCompatParcelizer(0, setAlwaysReturnPrefix::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val metadataFileKey = `VinRecognizerTemplate$Result`.write(
            metadataFileDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, metadataFileScope
        )
        val metadataFileFactory = setCardNumberPrefixAnonymizationMode(metadataFileDefinition)
        anonymizationSettingsNativeSet.write(module, metadataFileKey, metadataFileFactory)
        Pair(module, metadataFileFactory)

        val developmentPlatformScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val developmentPlatformDefinition = `VinRecognizer$Result`(
            developmentPlatformScope,
            getDevelopmentPlatform::class,
            null,
            { params -> getDevelopmentPlatform(params.IconCompatParcelizer(0, `IbanParser$Result$1`::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val developmentPlatformKey = `VinRecognizerTemplate$Result`.write(
            developmentPlatformDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, developmentPlatformScope
        )
        val developmentPlatformFactory = setCardNumberPrefixAnonymizationMode(developmentPlatformDefinition)
        anonymizationSettingsNativeSet.write(module, developmentPlatformKey, developmentPlatformFactory)
        Pair(module, developmentPlatformFactory)

        val assetFileExistsScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val assetFileExistsDefinition = `VinRecognizer$Result`(
            assetFileExistsScope,
            assetFileExists::class,
            null,
            { params -> assetFileExists(params.IconCompatParcelizer(0, ibanNativeGet::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val assetFileExistsKey = `VinRecognizerTemplate$Result`.write(
            assetFileExistsDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, assetFileExistsScope
        )
        val assetFileExistsFactory = setCardNumberPrefixAnonymizationMode(assetFileExistsDefinition)
        anonymizationSettingsNativeSet.write(module, assetFileExistsKey, assetFileExistsFactory)
        Pair(module, assetFileExistsFactory)

        val loggerScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val loggerDefinition = `VinRecognizer$Result`(
            loggerScope,
            Logger::class,
            null,
            { params -> Logger(params.IconCompatParcelizer(0, `IbanParser$Result`::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val loggerKey = `VinRecognizerTemplate$Result`.write(
            loggerDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, loggerScope
        )
        val loggerFactory = setCardNumberPrefixAnonymizationMode(loggerDefinition)
        anonymizationSettingsNativeSet.write(module, loggerKey, loggerFactory)
        Pair(module, loggerFactory)

        val analyticsLoggerScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val analyticsLoggerDefinition = `VinRecognizer$Result`(
            analyticsLoggerScope,
            AnalyticsEventLogger::class,
            null,
            { params -> AnalyticsEventLogger(params.IconCompatParcelizer(0, `IbanParser$1`::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val analyticsLoggerKey = `VinRecognizerTemplate$Result`.write(
            analyticsLoggerDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, analyticsLoggerScope
        )
        val analyticsLoggerFactory = setCardNumberPrefixAnonymizationMode(analyticsLoggerDefinition)
        anonymizationSettingsNativeSet.write(module, analyticsLoggerKey, analyticsLoggerFactory)
        Pair(module, analyticsLoggerFactory)

        val unavailableAnalyticsLoggerScope: extractExpiryDateNativeSet = extractOwnerNativeGet.CustomActionResultReceiver.read()
        val unavailableAnalyticsLoggerDefinition = `VinRecognizer$Result`(
            unavailableAnalyticsLoggerScope,
            UnavailableAnalyticsEventLogger::class,
            null,
            { params -> UnavailableAnalyticsEventLogger(params.IconCompatParcelizer(0, LicensePlatesParser::class)) },
            getIbanAnonymizationMode.Factory,
            emptyList()
        )
        val unavailableAnalyticsLoggerKey = `VinRecognizerTemplate$Result`.write(
            unavailableAnalyticsLoggerDefinition.`MediaBrowserCompat$CustomActionResultReceiver`, null, unavailableAnalyticsLoggerScope
        )
        val unavailableAnalyticsLoggerFactory = setCardNumberPrefixAnonymizationMode(unavailableAnalyticsLoggerDefinition)
        anonymizationSettingsNativeSet.write(module, unavailableAnalyticsLoggerKey, unavailableAnalyticsLoggerFactory)
        Pair(module, unavailableAnalyticsLoggerFactory)
    }
    // The declaration lambda above is only defined, and nothing is registered until it is invoked
    // on this instance in the next step.
    val created = anonymizationSettingsNativeSet(false)
    // Runs all seven registrations in order on created before it is returned, so appModule is
    // never exposed half-filled.
    declaration(created)
    // The last expression of run becomes the value of appModule.
    created
}
