package o

/** A number whose text (toString) is its hexadecimal digits, as an RSA key's modulus or exponent. */
interface HexNumber
