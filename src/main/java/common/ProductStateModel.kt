package common

/** The product state (AEProductState, o.DateParserResultClosure) under the name its presenter uses. */
typealias ProductStateModel = o.DateParserResultClosure
