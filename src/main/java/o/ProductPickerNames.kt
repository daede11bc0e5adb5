package o

// The simple product picker's and the product item's types under the names they use.

/** The element model a picker item's page draws (its content). */
typealias ItemData = common.PresenterModel

/** The text a picker item's page shows above its content (its title). */
typealias ItemState = String?

/** A product's content, an element model the registry draws. */
typealias ScanDataDetails = common.PresenterModel

/** The account of a product. */
typealias ScanDataAccount = ScanDataAccountNumber

// The parts of the list body of the product picker's model; nothing reads them.
typealias HintModel = ResponseModel
typealias SummaryModel = ResponseModel
typealias DetailModel = ResponseModel
