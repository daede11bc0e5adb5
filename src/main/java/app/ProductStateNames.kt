package app

import o.DateParserResultClosure

/**
 * The product state's model and the image and text types its binding reads, under the binding's
 * names. Which field is which is a guess: the first line is the subtitle, the secondary/tertiary
 * texts the labels for the key's "true"/other state, the sub text the icon text.
 */
typealias ProductStateModel = common.ProductStateModel
typealias ImageSource = o.EngineOptions
typealias AttributeString = model.StyledString

val DateParserResultClosure.image: ImageSource? get() = options
val DateParserResultClosure.subtitleText: AttributeString get() = startLine1
val DateParserResultClosure.iconText: AttributeString? get() = subText
val DateParserResultClosure.enabledLabel: AttributeString? get() = secondaryText
val DateParserResultClosure.disabledLabel: AttributeString? get() = tertiaryText
val DateParserResultClosure.action: o.Action get() = clickAction
