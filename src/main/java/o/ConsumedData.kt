package o

/** The data a list context (`AnalyticsConnectorRegistrar`) has consumed; no caller uses a member of it. */
interface ConsumedData
