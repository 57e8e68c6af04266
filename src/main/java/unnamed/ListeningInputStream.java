/*
 * Wraps an input stream and calls zza on each listener after reads. Each read variant delegates to
 * the wrapped stream. Unless the result is -1, meaning end of stream, zza runs on every listener
 * once per call, not once per byte. close walks the listener list and then closes the stream
 * through the superclass.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzsn;
import com.google.android.gms.internal.measurement.zzsz;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ListeningInputStream extends zzsn
{
    public static final int ZERO;
    public final ArrayList listeners;

    static
    {
        ZERO = 0;
    }

    public ListeningInputStream(InputStream input, ArrayList listeners)
    {
        super(input);
        this.listeners = listeners;
    }

    @Override
    public final void close() throws IOException
    {
        for(Object object: this.listeners)
        {
            try
            {
                ((zzsz)object).getClass();
            }
            catch(Throwable unused)
            {
            }
        }

        super.close();
    }

    @Override
    public final int read() throws IOException
    {
        int result = this.in.read();
        // Only -1 is excluded, so a read that returns 0 bytes still reaches the listeners.
        if(result != -1)
        {
            for(Object object: this.listeners)
            {
                ((zzsz)object).zza();
            }

        }

        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException
    {
        int result = this.in.read(buffer);
        if(result != -1)
        {
            for(Object object: this.listeners)
            {
                ((zzsz)object).zza();
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException
    {
        int result = this.in.read(buffer, offset, length);
        if(result != -1)
        {
            for(Object object: this.listeners)
            {
                ((zzsz)object).zza();
            }
        }

        return result;
    }
}
