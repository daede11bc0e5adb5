// Stand-in for Google Pay's (tap-and-pay, not served) token status.
package app

class TokenStatus(val tokenState: Int, val isSelected: Boolean)
