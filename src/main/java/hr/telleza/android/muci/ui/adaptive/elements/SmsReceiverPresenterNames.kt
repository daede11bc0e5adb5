package hr.telleza.android.muci.ui.adaptive.elements

import android.widget.TextView
import o.AesmsReceiver

// The countdown's text view, under the name the SMS receiver presenter reads it by.
val AESMSReceiverPresenter.timerView: Lazy<TextView>
    get() = lazyOf(binding.timerText)

// The SMS receiver element's fields under the names its presenter reads: the key the code is sent
// under, the request that sends it, the seconds it waits and the action run when they are over (its
// extra, when that is an action): a reading chosen here.
val AesmsReceiver.title: String get() = sendKey
val AesmsReceiver.requestAction: o.RequestAction get() = triggerAction
val AesmsReceiver.timeoutSeconds: Int? get() = sequence
val AesmsReceiver.resultAction: model.Action? get() = extra as? model.Action
