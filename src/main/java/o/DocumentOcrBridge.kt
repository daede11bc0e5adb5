/*
 * Declares a contract of conversion methods built on Jackson's streaming types, plus a companion
 * whose initialization forces the nested Marker object to load. Most members take a string, a
 * JsonParser and a boolean and return one instance of their declared type. Others take only a
 * parser, only a generator, or nothing at all. The Unit-returning members act only through the
 * parser or generator they receive, or through state in the implementation. Callers that pass one
 * shared parser or generator to several members decide, by the order of their calls, which tokens
 * each member sees or emits.
 */
package o

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import java.text.SimpleDateFormat

/**
 * Every member below except the companion has no body, so a concrete class must define all of
 * them, and it must also meet the contract of getDocumentSpecifications, which this interface
 * extends.
 */
interface DocumentOcrBridge : getDocumentSpecifications {

    companion object {
        @JvmField
        val begin: Boolean = begin()

        /**
         * begin() is safe to call again after startup. The JVM initializes Marker's class at most
         * once per class loader, so later calls only fetch the existing instance and still return
         * true.
         */
        @JvmStatic
        fun begin(): Boolean {
            // Touching the singleton forces its class to be initialized.
            @Suppress("UNUSED_VARIABLE")
            val marker = Marker
            // The begin field stores this constant.
            return true
        }
    }

    /**
     * This member shows the common three-argument shape. No parameter or return type is nullable.
     * A Kotlin implementation therefore rejects null arguments from Java callers with a
     * NullPointerException, and it cannot return null. A JsonParser is a forward-only token
     * stream, so tokens that an implementation consumes are gone for the caller. Calls that share
     * one parser must follow the order in which the tokens appear.
     */
    fun addCharToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): nativeAddCharToWhitelist

    fun setOCRModel(str: String, jsonParser: JsonParser, flag: Boolean): setOCRModel

    fun getMinimumCharHeight(str: String, jsonParser: JsonParser, flag: Boolean): getMinimumCharHeight

    fun deepOCRModel(str: String, jsonParser: JsonParser, flag: Boolean): DeepOCRModel

    fun getOCRModel(str: String, jsonParser: JsonParser, flag: Boolean): getOCRModel

    fun getNumStableDetectionsThreshold(str: String, jsonParser: JsonParser, flag: Boolean): getNumStableDetectionsThreshold

    /**
     * This variant takes only the parser, so its result can depend only on the parser's current
     * position and on the implementation's own state.
     */
    fun nativeSetMinimalLineHeight(jsonParser: JsonParser): nativeSetMinimalLineHeight

    fun blinkOCRCharKey(str: String, jsonParser: JsonParser, flag: Boolean): BlinkOCRCharKey

    fun details(str: String, jsonParser: JsonParser, flag: Boolean): EngineOptions

    fun blinkOCREngineOptions(str: String, jsonParser: JsonParser, flag: Boolean): BlinkOCREngineOptions

    fun documentSpecification(str: String, jsonParser: JsonParser, flag: Boolean): DocumentSpecification

    fun nativeSetLandscapeScale(jsonParser: JsonParser): nativeSetLandscapeScale

    /**
     * With no arguments, the result comes entirely from the implementation. Nothing in this
     * signature says whether each call returns a new object or the same one.
     */
    fun setDragDecelerationEnabled(): setDragDecelerationEnabled

    /**
     * Kotlin's Map exposes no mutating methods, so an implementation cannot change the entries
     * through this reference. Its only output is whatever it writes to the generator, in the order
     * it writes it.
     */
    fun writeCustomActionResult(map: Map<String, String>, jsonGenerator: JsonGenerator)

    fun createFromPreset(str: String, jsonParser: JsonParser, flag: Boolean): createFromPreset

    /**
     * SimpleDateFormat keeps mutable state while it parses and formats. If an implementation hands
     * out one shared instance, callers on different threads have to coordinate access to it.
     */
    fun mediaItem(): SimpleDateFormat

    fun detectorResult(str: String, jsonParser: JsonParser, flag: Boolean): DetectorResult

    fun nativeIsWordProcessingEnabled(jsonParser: JsonParser): nativeIsWordProcessingEnabled

    fun nativeCreateFromPreset(str: String, jsonParser: JsonParser, flag: Boolean): nativeCreateFromPreset

    fun nativeSetCasePostprocessorEnabled(jsonParser: JsonParser): nativeSetCasePostprocessorEnabled

    fun regexNativeSet(): regexNativeSet

    fun nativeGetMaxAngle(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMaxAngle

    /**
     * The return type is the read type nested inside startWithWhitespaceNativeSet, not the outer
     * type.
     */
    fun readNativeSet(): startWithWhitespaceNativeSet.read

    /**
     * Nothing is returned, so any effect shows only in how far the parser has advanced or in state
     * kept by the implementation.
     */
    fun writeSearchResult(jsonParser: JsonParser)

    fun getPortraitScale(str: String, jsonParser: JsonParser, flag: Boolean): getPortraitScale

    /**
     * JsonFactory is the Jackson type that creates JsonParser and JsonGenerator instances, the two
     * stream types the other members take.
     */
    fun jsonFactory(): JsonFactory

    fun nativeGetLandscapeScale(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetLandscapeScale

    fun nativeGetYRange(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetYRange

    fun nativeGetAspectRatio(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetAspectRatio

    fun nativeGetXRange(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetXRange

    fun nativeSetXRange(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetXRange

    fun nativeSetPortraitScale(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetPortraitScale

    fun nativeSetScanningMode(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetScanningMode

    fun nativeGetScanningMode(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetScanningMode

    fun getDetectionMode(str: String, jsonParser: JsonParser, flag: Boolean): getDetectionMode

    fun nativeSetYRange(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetYRange

    fun setMinimumCharHeight(str: String, jsonParser: JsonParser, flag: Boolean): setMinimumCharHeight

    fun getLandscapeScale(str: String, jsonParser: JsonParser, flag: Boolean): getLandscapeScale

    fun setDetectionMode(str: String, jsonParser: JsonParser, flag: Boolean): setDetectionMode

    fun getMaxAngle(str: String, jsonParser: JsonParser, flag: Boolean): getMaxAngle

    fun getXRange(str: String, jsonParser: JsonParser, flag: Boolean): getXRange

    fun setAspectRatio(str: String, jsonParser: JsonParser, flag: Boolean): setAspectRatio

    fun setPortraitScale(str: String, jsonParser: JsonParser, flag: Boolean): setPortraitScale

    fun nativeSetAspectRatio(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetAspectRatio

    fun nativeGetPortraitScale(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetPortraitScale

    fun aspectRatioNativeGet(str: String, jsonParser: JsonParser, flag: Boolean): aspectRatioNativeGet

    /**
     * This writes only to the given generator and returns nothing. The surrounding JSON structure
     * the caller has already opened decides where the output lands.
     */
    fun writeRemoteAction(jsonGenerator: JsonGenerator)

    /**
     * This is the parser-only counterpart of the member above. It returns nothing, so its effect
     * shows only in the parser's position or in the implementation's state.
     */
    fun readRemoteAction(jsonParser: JsonParser)

    /**
     * The extra string comes before the generator in the parameter list. Like the other writers,
     * this emits into whatever object or array the caller currently has open.
     */
    fun writeRemoteActionField(str: String, jsonGenerator: JsonGenerator)

    fun getYRange(str: String, jsonParser: JsonParser, flag: Boolean): getYRange

    fun setLandscapeScale(str: String, jsonParser: JsonParser, flag: Boolean): setLandscapeScale

    fun presetAddContentView(str: String, jsonParser: JsonParser, flag: Boolean): DocumentSpecificationPreset

    fun setYRange(str: String, jsonParser: JsonParser, flag: Boolean): setYRange

    fun setMaxAngle(str: String, jsonParser: JsonParser, flag: Boolean): setMaxAngle

    fun setXRange(str: String, jsonParser: JsonParser, flag: Boolean): setXRange

    fun setSpecifications(str: String, jsonParser: JsonParser, flag: Boolean): setSpecifications

    fun useCardDetectorNativeSet(str: String, jsonParser: JsonParser, flag: Boolean): useCardDetectorNativeSet

    fun mrtdDetector(str: String, jsonParser: JsonParser, flag: Boolean): MRTDDetector

    fun detectFullDocumentNativeSet(str: String, jsonParser: JsonParser, flag: Boolean): detectFullDocumentNativeSet

    fun nativeIsCutoffCharFilterEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsCutoffCharFilterEnabled

    fun nativeClearWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): nativeClearWhitelist

    fun nativeIsCasePostprocessorEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsCasePostprocessorEnabled

    fun detectFullDocumentNativeGet(str: String, jsonParser: JsonParser, flag: Boolean): detectFullDocumentNativeGet

    fun nativeSetAdvancedImageProcessingEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetAdvancedImageProcessingEnabled

    fun setDetectFullDocument(str: String, jsonParser: JsonParser, flag: Boolean): setDetectFullDocument

    fun getSpecifications(str: String, jsonParser: JsonParser, flag: Boolean): getSpecifications

    fun isUseCardDetector(str: String, jsonParser: JsonParser, flag: Boolean): isUseCardDetector

    fun nativeIsDetectFlippedTextEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsDetectFlippedTextEnabled

    fun nativeGetDocumentType(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetDocumentType

    fun isDetectFullDocument(str: String, jsonParser: JsonParser, flag: Boolean): isDetectFullDocument

    fun setUseCardDetector(str: String, jsonParser: JsonParser, flag: Boolean): setUseCardDetector

    fun nativeIsRatioPostprocessorEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsRatioPostprocessorEnabled

    fun quitAction(str: String, jsonParser: JsonParser, flag: Boolean): QuitAction

    fun nativeIsNoisePostprocessingEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsNoisePostprocessingEnabled

    fun requestAction(str: String, jsonParser: JsonParser, flag: Boolean): RequestAction

    fun nativeSetNoisePostprocessingEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetNoisePostprocessingEnabled

    fun nativeSetDetectFlippedTextEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetDetectFlippedTextEnabled

    fun actionResult(str: String, jsonParser: JsonParser, flag: Boolean): ActionResult

    fun nativeAddCharIntervalToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): nativeAddCharIntervalToWhitelist

    fun useCardDetectorNativeGet(str: String, jsonParser: JsonParser, flag: Boolean): useCardDetectorNativeGet

    fun mrzPhysicalHeightInInchesNativeGet(str: String, jsonParser: JsonParser, flag: Boolean): mrzPhysicalHeightInInchesNativeGet

    fun nativeSetDocumentType(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetDocumentType

    fun nativeGetMRZLocation(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMRZLocation

    fun mrtdSpecification(str: String, jsonParser: JsonParser, flag: Boolean): MrtdSpecification

    fun getMrzPhysicalHeightInInches(str: String, jsonParser: JsonParser, flag: Boolean): getMrzPhysicalHeightInInches

    fun getMRZLocation(str: String, jsonParser: JsonParser, flag: Boolean): getMRZLocation

    /**
     * The return type is Result nested in MRTDDetectorTemplate, so implementers must build that
     * inner type rather than the template itself.
     */
    fun mrtdDetectorResult(str: String, jsonParser: JsonParser, flag: Boolean): MRTDDetectorTemplate.Result

    fun nativeSetCutoffCharFilterEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetCutoffCharFilterEnabled

    fun mrtdDetectorTemplate(str: String, jsonParser: JsonParser, flag: Boolean): MRTDDetectorTemplate

    fun mrtdSpecificationPreset(str: String, jsonParser: JsonParser, flag: Boolean): MrtdSpecificationPreset

    fun nativeSetRatioPostprocessorEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetRatioPostprocessorEnabled

    fun addCharToWhitelistMenu(str: String, jsonParser: JsonParser, flag: Boolean): addCharToWhitelist

    fun addCharIntervalToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): addCharIntervalToWhitelist

    fun addAllDigitsToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): addAllDigitsToWhitelist

    fun abstractOCREngineOptions(str: String, jsonParser: JsonParser, flag: Boolean): AbstractOCREngineOptions

    fun addLowercaseCharsToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): addLowercaseCharsToWhitelist

    fun nativeGetMaxCharAlternatives(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMaxCharAlternatives

    fun nativeGetMaxCharsExpected(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMaxCharsExpected

    fun nativeSetWordProcessingEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetWordProcessingEnabled

    fun nativeSetMaxCharsExpected(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetMaxCharsExpected

    fun nativeIsColorDropoutEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsColorDropoutEnabled

    fun addUppercaseCharsToWhitelist(str: String, jsonParser: JsonParser, flag: Boolean): addUppercaseCharsToWhitelist

    fun isCutoffCharFilterEnabled(str: String, jsonParser: JsonParser, flag: Boolean): isCutoffCharFilterEnabled

    fun getMaximumAllowedCharRecognitionVariants(str: String, jsonParser: JsonParser, flag: Boolean): getMaximumAllowedCharRecognitionVariants

    fun getDocumentType(str: String, jsonParser: JsonParser, flag: Boolean): getDocumentType

    fun setColorDropoutEnabled(str: String, jsonParser: JsonParser, flag: Boolean): setColorDropoutEnabled

    fun nativeSetMaxCharAlternatives(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetMaxCharAlternatives

    fun nativeSetColorDropoutEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetColorDropoutEnabled

    fun getMaximumCharsExpected(str: String, jsonParser: JsonParser, flag: Boolean): getMaximumCharsExpected

    fun isCasePostprocessorEnabled(str: String, jsonParser: JsonParser, flag: Boolean): isCasePostprocessorEnabled

    fun setMaximumCharsExpected(str: String, jsonParser: JsonParser, flag: Boolean): setMaximumCharsExpected

    fun setMaximumAllowedCharRecognitionVariants(str: String, jsonParser: JsonParser, flag: Boolean): setMaximumAllowedCharRecognitionVariants

    fun nativeIsAdvancedImageProcessingEnabled(str: String, jsonParser: JsonParser, flag: Boolean): nativeIsAdvancedImageProcessingEnabled

    /**
     * This follows the three-argument shape but returns DocumentDetectorResult, so callers get
     * that type whatever the member's name suggests.
     */
    fun readActionResult(str: String, jsonParser: JsonParser, flag: Boolean): DocumentDetectorResult

    /**
     * This is a single-parser variant like the ones near the top. No string or boolean is passed,
     * so the parser alone supplies the input.
     */
    fun readFont(jsonParser: JsonParser): getFont

    /**
     * This takes no arguments and returns a setKeepPositionOnRotation, so the implementation alone
     * determines the result.
     */
    fun readKeepPosition(): setKeepPositionOnRotation

    /**
     * This member receives an existing value plus a generator and returns nothing. Data flows out
     * into the generator, not in from a parser.
     */
    fun readCasePostprocessor(value: nativeIsCasePostprocessorEnabled, jsonGenerator: JsonGenerator)

    fun isColorDropoutEnabled(str: String, jsonParser: JsonParser, flag: Boolean): isColorDropoutEnabled

    fun nativeGetMinimalLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMinimalLineHeight

    fun nativeGetOCRModel(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetOCRModel

    fun nativeGetMinimalCharHeight(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMinimalCharHeight

    fun nativeSetOCRModel(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetOCRModel

    fun nativeGetMaximalLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): nativeGetMaximalLineHeight

    fun deepOCREngineOptions(str: String, jsonParser: JsonParser, flag: Boolean): DeepOCREngineOptions

    fun setMaximumLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): setMaximumLineHeight

    fun getMinimumLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): getMinimumLineHeight

    fun nativeSetMinimalCharHeight(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetMinimalCharHeight

    fun setMinimumLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): setMinimumLineHeight

    fun getMaximumLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): getMaximumLineHeight

    fun nativeSetMaximalLineHeight(str: String, jsonParser: JsonParser, flag: Boolean): nativeSetMaximalLineHeight

    fun getAspectRatio(str: String, jsonParser: JsonParser, flag: Boolean): getAspectRatio

    /**
     * This takes only a parser and returns Unit. After the call, the caller must continue from
     * wherever the implementation left the parser.
     */
    fun writeParser(jsonParser: JsonParser)

    // Singleton whose class is loaded by begin().
    object Marker

}
