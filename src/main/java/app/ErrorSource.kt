package app

/** What raised a `GeneratorBase` error; the error keeps it. */
interface ErrorSource
