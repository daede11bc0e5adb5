package common

import android.view.View
import shared.onClick

/** Runs [action] on a click of this view, dropping clicks within [delayMillis] of the last one it ran (shared.onClick). */
fun View.debounce(delayMillis: Long, action: () -> Unit) = onClick(delayMillis, action)
