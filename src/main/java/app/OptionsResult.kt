package app

/** What an `OptionsFactory` makes from the engine options; no caller uses a member of it. */
interface OptionsResult
