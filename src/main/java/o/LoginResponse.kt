package o

/** What the server answers to a login: the session it opened and its clock's offset in seconds. */
class LoginResponse(val session: String?, val timeOffset: Int?)
