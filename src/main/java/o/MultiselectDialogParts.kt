package o

// The multiselect dialog's (AustraliaBsbParser) optional header, footer and extra:
// models whose concrete class the parcel names (each is read by its class name), so they are typed
// by the models' root; its search hint is o.DialogHint.
typealias getMaximumLineHeight = ResponseModel
typealias nativeGetDocumentType = ResponseModel
typealias addCharIntervalToWhitelist = ResponseModel
