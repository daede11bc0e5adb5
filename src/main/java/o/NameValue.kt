package o

// A named parameter of a server call (the wallet presenter's call parameters) under the name its
// callbacks build them by.
typealias NameValue = core.RpcParam
