/*
 * Immutable settings for a proto-backed data store: a Uri, a zzafc value, a handler, a migration
 * list, a zzuj value and a flag for the generated extension registry. The accessors a through f
 * return these six values in that order for the zztr supertype. equals compares against any zztr
 * through those accessors, so a different zztr implementation holding the same values is equal.
 * hashCode folds the same six values, and toString prints them along with a fixed
 * enableTracing=false.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zztr;
import com.google.android.gms.internal.measurement.zzuj;

public final class ProtoDataStoreConfig extends zztr
{
    public final Uri uri;
    public final zzafc schema;
    public final StoreHandler handler;
    public final MigrationList migrations;
    public final zzuj variantConfig;
    public final boolean useGeneratedExtensionRegistry;

    public ProtoDataStoreConfig(Uri uri, zzafc serializer, StoreHandler handler, MigrationList initTasksList, zzuj corruptionHandler, boolean useGeneratedExtensionRegistry)
    {
        super();
        this.uri = uri;
        this.schema = serializer;
        this.handler = handler;
        this.migrations = initTasksList;
        this.variantConfig = corruptionHandler;
        this.useGeneratedExtensionRegistry = useGeneratedExtensionRegistry;
    }

    @Override
    public final Uri a()
    {
        return this.uri;
    }

    @Override
    public final zzafc b()
    {
        return this.schema;
    }

    @Override
    public final StoreHandler c()
    {
        return this.handler;
    }

    @Override
    public final MigrationList d()
    {
        return this.migrations;
    }

    @Override
    public final zzuj e()
    {
        return this.variantConfig;
    }

    @Override
    public final boolean equals(Object other)
    {
        if(other != this)
        {
            boolean flag = false;
            if(other instanceof zztr && this.uri.equals(((zztr)other).a()) && this.schema.equals(((zztr)other).b()) && this.handler.equals(((zztr)other).c()) && this.migrations.equals(((zztr)other).d()) && this.variantConfig.equals(((zztr)other).e()) && this.useGeneratedExtensionRegistry == ((zztr)other).f())
            {
                flag = true;
            }

            return flag;
        }

        return true;
    }

    @Override
    public final boolean f()
    {
        return this.useGeneratedExtensionRegistry;
    }

    @Override
    public final int hashCode()
    {
        int uriHash = this.uri.hashCode();
        int schemaHash = this.schema.hashCode();
        int handlerHash = this.handler.hashCode();
        int migrationsHash = this.migrations.hashCode();
        int variantHash = this.variantConfig.hashCode();
        // Chains the uri, schema, handler, migrations and variantConfig hashes in that order,
        // multiplying the running value by 1000003 before each xor, so the field order changes the
        // result.
        int combined = ((((uriHash ^ 1000003) * 1000003 ^ schemaHash) * 1000003 ^ handlerHash) * 1000003 ^ migrationsHash) * 1000003 ^ variantHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the final xor
        // with 1237 is the false hash for the constant that toString prints as enableTracing.
        int flagHash = this.useGeneratedExtensionRegistry ? 1231 : 1237;
        return (flagHash ^ combined * 1000003) * 1000003 ^ 1237;
    }

    @Override
    public final String toString()
    {
        String s = this.uri.toString();
        String s2 = this.schema.toString();
        String s3 = String.valueOf(this.handler);
        String s4 = String.valueOf(this.migrations);
        String s5 = this.variantConfig.toString();
        String s6 = String.valueOf(this.useGeneratedExtensionRegistry);
        // handler and migrations pass through String.valueOf, so a null prints as "null", while
        // the other four values call toString directly.
        return "ProtoDataStoreConfig{uri=" + s + ", schema=" + s2 + ", handler=" + s3 + ", migrations=" + s4 + ", variantConfig=" + s5 + ", useGeneratedExtensionRegistry=" + s6 + ", enableTracing=" + false + "}";
    }
}
