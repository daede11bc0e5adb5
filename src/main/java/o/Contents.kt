package o

/** The contents singleton of the settings module (ContentsFactory); the counters read it from the scope. */
interface Contents
