/*
 * Immutable value holding a client type and Android client details, either of which may be null.
 * The Builder collects both through chained setters, and build passes them to the byte-tagged
 * constructor, which forwards to the private one. Nothing validates the values, so a build with no
 * setters called gives an instance with both fields null. equals and hashCode compare and mix the
 * same two fields null-safely, so two equal instances of this class hash alike.
 */
package o;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo;

final class ClientInfoImpl extends ClientInfo {
    private final ClientInfo.ClientType clientType;
    private final AndroidClientInfo androidClientInfo;

    /**
     * The byte argument is ignored; it only gives the Builder a non-private constructor to call.
     */
    ClientInfoImpl(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo, byte b) {
        this(clientType, androidClientInfo);
    }

    private ClientInfoImpl(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override // o.ClientInfo
    public final ClientInfo.ClientType getClientType() {
        return this.clientType;
    }

    @Override // o.ClientInfo
    public final AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ClientInfo, not just this class, and reads the other side through its
        // getters.
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        ClientInfo.ClientType type = this.clientType;
        if (type == null ? clientInfo.getClientType() == null : type.equals(clientInfo.getClientType())) {
            AndroidClientInfo info = this.androidClientInfo;
            if (info == null) {
                if (clientInfo.getAndroidClientInfo() == null) {
                    return true;
                }
            } else if (info.equals(clientInfo.getAndroidClientInfo())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ClientInfo.ClientType type = this.clientType;
        // Each field contributes 0 when null; with both null the result is 1000003 times 1000003,
        // which wraps in int arithmetic to -721379959.
        int hashCode = (((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003) ^ (this.androidClientInfo == null ? 0 : this.androidClientInfo.hashCode());
        return hashCode;
    }

    public static final class Builder extends ClientInfo.Builder {
        private AndroidClientInfo androidClientInfo;
        private ClientInfo.ClientType clientType;

        @Override // o.ClientInfo.Builder
        public final ClientInfo.Builder setClientType(ClientInfo.ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override // o.ClientInfo.Builder
        public final ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override // o.ClientInfo.Builder
        public final ClientInfo build() {
            // build may be called repeatedly; each call creates a new instance from the values set
            // so far.
            return new ClientInfoImpl(this.clientType, this.androidClientInfo, (byte) 0);
        }
    }
}
