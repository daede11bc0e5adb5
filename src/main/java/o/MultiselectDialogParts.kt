package o

// The multiselect dialog's (AustraliaBsbParser) optional header, footer, search hint and extra:
// models whose concrete class the parcel names (each is read by its class name), so they are typed
// by the models' root.
typealias getMaximumLineHeight = ResponseModel
typealias nativeGetDocumentType = ResponseModel
typealias DialogHint = ResponseModel
typealias addCharIntervalToWhitelist = ResponseModel
