package app

/** A source of resources; `AppResources` adapts Android's. */
interface ResourceSource
