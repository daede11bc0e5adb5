package o

/** What a list context (`AnalyticsConnectorRegistrar`) keeps as its list elements; no caller uses a member of it. */
interface ElementType
