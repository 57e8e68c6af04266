/*
 * Value type pairing a network type with a mobile subtype, and either field may be null. equals
 * compares both fields with null-aware checks, hashCode mixes them with the multiplier 1000003,
 * and toString prints both.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo
{
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype)
    {
        super();
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof ConnectionInfo))
        {
            return false;
        }
        NetworkType type = this.networkType;
        // Two nulls match, a null on only one side makes the objects unequal, and non-null values
        // are compared with their own equals; the same rule applies to the subtype below.
        if(type == null)
        {
            if(((NetworkConnectionInfo)(((ConnectionInfo)obj))).networkType != null)
            {
                return false;
            }
        }
        else if(!type.equals(((NetworkConnectionInfo)(((ConnectionInfo)obj))).networkType))
        {
            return false;
        }

        MobileSubtype subtype = this.mobileSubtype;
        if(subtype == null)
        {
            if(((NetworkConnectionInfo)(((ConnectionInfo)obj))).mobileSubtype != null)
            {
                return false;
            }
        }
        else if(!subtype.equals(((NetworkConnectionInfo)(((ConnectionInfo)obj))).mobileSubtype))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        int subtypeHash = 0;
        NetworkType type = this.networkType;
        // A null field contributes 0, so both fields null gives (0 ^ 1000003) * 1000003 ^ 0, with
        // int overflow wrapping; equal objects therefore always produce the same hash.
        int typeHash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype subtype = this.mobileSubtype;
        if(subtype != null)
        {
            subtypeHash = subtype.hashCode();
        }

        return typeHash ^ subtypeHash;
    }

    @Override
    public final String toString()
    {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
