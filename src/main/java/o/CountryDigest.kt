/*
 * A mutable data holder that pairs a country code with a name.
 */
package o

public data class CountryDigest(public var countryCode: String, public var name: String) {

    public override fun toString(): String {
        return "CountryDigestExt"
    }
}
