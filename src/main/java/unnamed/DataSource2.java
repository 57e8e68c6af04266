/*
 * Contract for a source that is opened with a DataRequest, read through DataReader, and closed,
 * with listeners and the current Uri.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource2 extends DataReader {
    void addListener(DataListener listener);
    void close();
    long open(DataRequest request) throws UnsupportedEncodingException, WrappedThrowable, StreamException, DataSourceFailure;
    Uri getUri();
    /**
     * Sources with no response headers inherit this empty map.
     */
    default Map getHeaders() {
        return Collections.EMPTY_MAP;
    }

}
