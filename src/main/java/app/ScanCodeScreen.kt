package app

import model.AEScreenScanCode
import o.ActionResult
import o.Details
import o.ExtraValue
import o.ToolbarTemplate
import o.TrackItem

/**
 * The scan-code screen's definition is the server's AEScreenScanCode (model/AEScreenScanCode.kt):
 * the screen fragment reads its fields under these names. The model's own names are obfuscated;
 * the pairs follow the fields' types and what the fragment does with them.
 */
typealias ScanCodeScreen = AEScreenScanCode

val ScanCodeScreen.toolbarData: ToolbarTemplate?
    get() = toolbar

// The account picker's action.
val ScanCodeScreen.nextAction: ScreenAction?
    get() = cancelAction

// The event the account picker's choice comes under on the SET channel.
val ScanCodeScreen.eventId: String
    get() = accountKey

val ScanCodeScreen.title: String?
    get() = hint

val ScanCodeScreen.description: String?
    get() = desc

// Which recognizers the scan runs (o.RecognizerFactory's version).
val ScanCodeScreen.scannerType: Int
    get() = descTriple

// The texts over the camera view.
val ScanCodeScreen.scanTitle: ExtraValue?
    get() = imageCacheKey

val ScanCodeScreen.scanSubtitle: ExtraValue?
    get() = variantKeys

val ScanCodeScreen.resultOptions: Details?
    get() = e2eIdExtra

// Runs with the fields a scan read.
val ScanCodeScreen.resultAction: ActionResult
    get() = postScanAction

val ScanCodeScreen.galleryResults: List<TrackItem>?
    get() = items

// 1: the layout with the account picker; 2: the expanded camera layout.
val ScanCodeScreen.layoutType: Int
    get() = mode

// The key of the account picked.
var ScanCodeScreen.selectedKey: String?
    get() = note
    set(value) {
        note = value
    }
