/*
 * Mutable holder for the data of a nonce request. One constructor fills the request fields and
 * leaves nonce null, and the other sets only nonce and leaves the rest null. toString prints every
 * field except extra.
 */
package o;

import java.util.List;

public final class NonceInfo {
    public String accessKey;
    public String androidId;
    public List<String> apkCertificateDigests;
    public String extra;
    public String nonce;
    public String packageName;
    public String url;

    /**
     * The digest list is stored as passed, so later changes the caller makes to it show up here.
     */
    public NonceInfo(String url, String accessKey, String extra, String androidId, String packageName, List<String> apkCertificateDigests) {
        this.url = url;
        this.accessKey = accessKey;
        this.extra = extra;
        this.androidId = androidId;
        this.packageName = packageName;
        this.apkCertificateDigests = apkCertificateDigests;
    }

    public NonceInfo(String nonce) {
        this.nonce = nonce;
    }

    @Override
    public final String toString() {
        return "Nonce{url='" + this.url + '\'' + ", accessKey='" + this.accessKey + '\'' + ", androidId='" + this.androidId + '\'' + ", packageName='" + this.packageName + '\'' + ", apkCertificateDigests=" + this.apkCertificateDigests + ", nonce='" + this.nonce + '\'' + '}';
    }
}
