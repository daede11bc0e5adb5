package o

import java.io.Serializable

/**
 * An ISO 20022 payment item a secure screen is opened with (o.SecureActivity), kept in the launch
 * intent. Its fields are read by no first-commit caller.
 */
open class Iso20022Item : Serializable
