/*
 * Declares an interface, extending BaseService, whose operations mostly take a string id plus a
 * list of KeyValuePair parameters and return a queue, template, reference, set or list of pairs;
 * the interface holds no state and sets no order of calls.
 */
package app

import model.KeyValuePair

interface RequestService : BaseService {

    fun getTemplate(id: String): RequestTemplate

    fun parseResults(items: List<SourceItem>): List<ConvertedItem>

    fun createQueue(id: String, parameters: List<KeyValuePair>): ServiceQueue

    fun filterItems(id: String, parameters: List<KeyValuePair>): List<KeyValuePair>

    fun rate(id: String, parameters: List<KeyValuePair>): ServiceTemplate

    fun createTemplate(id: String, parameters: List<KeyValuePair>): ServiceTemplate

    fun buildLink(id: String, value: String, parameters: List<KeyValuePair>): ServiceReference

    fun buildReference(id: String, value: String, parameters: List<KeyValuePair>): ServiceReference

    fun createSet(id: String, parameters: List<KeyValuePair>): ItemSet

    fun notifyItems(id: String, parameters: List<KeyValuePair>)

    fun formatList(parameters: List<KeyValuePair>): String

    fun summarize(entries: List<SummaryEntry>): Summary

    fun resolve(id: String, parameters: List<KeyValuePair>): ResolvedRequest

    fun rateEach(id: String, parameters: List<KeyValuePair>): List<KeyValuePair>

    /**
     * The empty companion object gives extension functions a RequestService receiver to attach to.
     */
    companion object
}
