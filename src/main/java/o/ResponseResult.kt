package o

/** The result a Response carries (its `result`, null until set; nothing reads one). */
class ResponseResult
