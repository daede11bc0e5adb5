package app

// The request service (app.RequestService) names its base and the types it takes and gives back
// so; it reads no member of them, so they are written empty.

/** The base every service interface extends. */
interface BaseService

/** What getTemplate gives for an id. */
class RequestTemplate

/** An item parseResults takes. */
class SourceItem

/** An item parseResults gives back. */
class ConvertedItem

/** What createQueue gives. */
class ServiceQueue

/** What rate and createTemplate give. */
class ServiceTemplate

/** What buildLink and buildReference give. */
class ServiceReference

/** What createSet gives. */
class ItemSet

/** An entry summarize takes. */
class SummaryEntry

/** What summarize gives. */
class Summary

/** What resolve gives. */
class ResolvedRequest
