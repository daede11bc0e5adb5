package o

// The app's HTTP code in o/ copies okhttp and okio under these names; they are the real library's classes.

typealias AsyncTimeout = okio.AsyncTimeout

typealias ConnectionSpec = okhttp3.ConnectionSpec

typealias CertificateValidatorBase = okhttp3.internal.tls.CertificateChainCleaner
