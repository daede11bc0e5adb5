package common

/**
 * A presenter that adds one detail (its key and current value) to the details of an event.
 */
interface DetailsProvider {
    val detailKey: String
    val detailValue: String?
}
