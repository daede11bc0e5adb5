/*
 * Supplies fixed configuration values and factory methods for the FlavorConfig interface. Each
 * create method builds a new object on every call, often from the given Context or config. The
 * Class-returning methods hand back types for the caller to instantiate. createIntent and findApp
 * always return null, so this configuration provides no launch intent and finds no app entry. The
 * three parser methods return new Microblink parsers for Slovenian payment references, IBANs and
 * amounts. recognizerFactory builds a RemoteRecognizerFactory for the given remote id.
 */
package app

import android.content.Context
import android.content.Intent
import com.microblink.entities.parsers.Parser
import com.microblink.entities.parsers.amount.AmountParser
import com.microblink.entities.parsers.iban.IbanParser
import com.microblink.entities.parsers.photopay.slovenia.reference.SloveniaReferenceParser
import o.AutoValue_CrashlyticsReportWithSessionId
import o.AutoValue_CrashlyticsReport_FilesPayload_File
import o.Status

class FlavorConfigImpl : FlavorConfig {
    override fun emptyIds(): List<Int> = emptyList<Int>()

    /**
     * Both lists start with 0; only the second element depends on the flag, so true gives [0, 1]
     * and false gives [0, 2].
     */
    override fun idsFor(serviceAvailable: Boolean): List<Int> =
        if (serviceAvailable) listOf(0, 1)
        else listOf(0, 2)

    override fun createIntent(context: Context): Intent? = null

    override fun createProximitySensor() = ProximitySensorComponent()

    override fun findApp(packageName: String): AppEntry? = null

    override fun createSessionReport(): AutoValue_CrashlyticsReportWithSessionId<*> = SessionReportComponent()

    override fun createScrimColor() = ScrimColorComponent()

    override fun createFlat(config: FlatConfig) =
        FlatComponent(config)

    override fun createSelection() = SelectionComponent()

    /**
     * Returned in exactly this order, not sorted: 1, 2, 5, 3.
     */
    override fun requestCodes(): List<Int> =
        listOf(1, 2, 5, 3)

    /**
     * Builds a new list of three components on every call, each constructed with the same context.
     */
    override fun createOrgIds(context: Context): List<OrgIdComponent> =
        listOf(
            EllipsizeComponent(context),
            AutoValue_CrashlyticsReport_FilesPayload_File(context),
            HideMotionSpecComponent(context)
        )

    override fun createStatus(context: Context): Status =
        StatusComponent(context)

    override fun sloveniaParser(): Parser<*> = SloveniaReferenceParser()

    override fun ibanParser(): Parser<*> = IbanParser()

    override fun amountParser(): Parser<*> = AmountParser()

    override fun createErrorIconListener() = ErrorIconListener()

    override fun createShrinkMotionSpec() = ShrinkMotionSpecComponent()

    override fun createElevationResource() = ElevationResourceComponent()

    override fun createHoveredFocusedTranslationZ() = HoveredFocusedTranslationComponent()

    override fun animateShowClass(): Class<*> = AnimateShowComponent::class.java

    override fun setOnItemReselectedClass(): Class<*> = ItemReselectedComponent::class.java

    override fun itemActiveIndicatorClass(): Class<*> = ItemActiveIndicatorComponent::class.java

    override fun createItemIconSizeRes() = ItemIconSizeResComponent()

    override fun createCloseIconTint() = CloseIconTintComponent()

    override fun createLines() = LinesComponent()

    override fun createHideAnimation() = HideAnimationComponent()

    /**
     * The remote id is passed through unchanged, and a new factory is created for every call.
     */
    override fun recognizerFactory(remoteId: Int): RecognizerFactory =
        RemoteRecognizerFactory(remoteId)
}
