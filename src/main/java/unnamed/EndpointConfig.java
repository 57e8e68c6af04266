/*
 * Holds one network endpoint's settings: host, port, credentials, a secure flag, a URL, a list of
 * sources, and an optional protocol that falls back to a default. The constructor checks the port
 * range before it stores the sources. It then builds several values through LazyFactory from the
 * sources and from this instance. Identity rests only on the url: equals, hashCode and toString
 * all read that one field, so two configs with different hosts but the same url compare equal.
 * getPort turns a stored zero into the effective protocol's default port.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SerializableWith(with = EndpointConfigSerializer.class)
public final class EndpointConfig implements Serializable
{
    @NotNull
    public static final EndpointConfigCompanion Companion;
    public final ConnectionProtocol overrideConfig;

    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final boolean secure;
    public final String url;
    @NotNull
    public final ArrayList sources;
    @NotNull
    public final ConnectionProtocol effectiveConfig;
    @NotNull
    public final LazyValue lazyRoot;
    @NotNull
    public final LazyValue lazyMain;
    @NotNull
    public final LazyValue lazyAlt;
    @NotNull
    public final LazyValue lazyMeta;
    @NotNull
    public final LazyValue lazyFallback;

    static
    {
        Companion = new EndpointConfigCompanion();
    }

    public EndpointConfig(ConnectionProtocol overrideConfig, String host, int port, @NotNull ArrayList sources, @NotNull EndpointParameters root, @NotNull String baseUrl, String username, String password, boolean secure, String url)
    {
        super();
        host.getClass();
        root.getClass();
        baseUrl.getClass();
        this.overrideConfig = overrideConfig;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.secure = secure;
        this.url = url;
        // Accepts 0 through 65535, where 0 means unset and is resolved later by getPort; a value
        // such as 70000 or -1 fails here, before any sources are stored or values are built.
        if(port < 0 || port >= 65536)
        {
            String s = StringBuilders.concat(port, "Port must be between 0 and 65535, or 0 if not set. Provided: ");
            DispatchHelper.throwIllegalArgumentValue(s);
            throw null;
        }

        this.sources = sources;
        LazyFactory.create(new ListLambda(1, sources));
        // Without an explicit protocol the default one supplies the port
        this.effectiveConfig = overrideConfig == null ? ConnectionProtocol.DEFAULT : overrideConfig;
        // The root value draws on both the sources and this instance; the values that follow all
        // use the same lambda class and differ only by the index 0 to 4 passed with this instance.
        LazyValue rootValue = LazyFactory.create(new SharedLambda(13, sources, this));
        this.lazyRoot = rootValue;
        this.lazyMain = LazyFactory.create(new EndpointConfigLazy(this, 0));
        LazyFactory.create(new EndpointConfigLazy(this, 1));
        this.lazyAlt = LazyFactory.create(new EndpointConfigLazy(this, 2));
        this.lazyMeta = LazyFactory.create(new EndpointConfigLazy(this, 3));
        this.lazyFallback = LazyFactory.create(new EndpointConfigLazy(this, 4));
    }

    /**
     * Returns the stored port unless it is 0, in which case the effective protocol's default port
     * is used; port 0 with no override gives the default protocol's port, while 8443 comes back
     * unchanged.
     */
    public final int getPort()
    {
        Object object = Integer.valueOf(port);
        if(this.port == 0)
        {
            object = null;
        }

        return object == null ? this.effectiveConfig.defaultPort : ((Integer)object).intValue();
    }

    @Override
    public final boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        boolean ret = false;
        if(other != null)
        {
            Class classz = other.getClass();
            Class otherClass = EndpointConfig.class;
            // Requires the exact same class, then compares only the url; host, port, credentials
            // and sources play no part.
            if(otherClass == classz)
            {
                ret = this.url.equals(((EndpointConfig)other).url);
            }

        }

        return ret;
    }

    @Override
    public final int hashCode()
    {
        // Matches equals by hashing only the url, so equal configs always hash alike.
        return this.url.hashCode();
    }

    @Override
    @NotNull
    public final String toString()
    {
        return this.url;
    }
}
