package o

/** An item of the list that a ListCallbackAdapter is handed. */
class ResultItem
