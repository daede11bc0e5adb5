/*
 * Message record with a numeric code, optional codes, flags and optional texts. toString prints
 * every property under its own fixed label, so logs show those labels and not the property names.
 */
package o

data class InfoMessage @JvmOverloads constructor(
    val code: Int,
    val optionalCode: Int? = null,
    val optionalNumber: Int?,
    val flags: Int,
    val label: String? = null,
    val subtitle: String? = null,
    val text: String?
) : MessageBase() {

    override fun toString(): String {
        return "hideInfoWindow(write=" + code +
                ", MediaBrowserCompat\$CustomActionResultReceiver=" + optionalCode +
                ", MediaBrowserCompat\$MediaItem\$1=" + optionalNumber +
                ", read=" + flags +
                ", RemoteActionCompatParcelizer=" + label +
                ", MediaBrowserCompat\$ItemReceiver=" + subtitle +
                ", IconCompatParcelizer=" + text + ')'
    }
}
