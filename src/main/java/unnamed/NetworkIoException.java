/*
 * Network I/O failure carrying an error code and sub-type; createFromIoException picks the code
 * from the kind of IOException, and the constructors turn code 2000 into 2001.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkIoException extends DataException {
   public final int subType;

   public NetworkIoException(IOException cause, int errorCode, int subType) {
      // 2000 becomes 2001 only for sub-type 1; e.g. (2000, 2) keeps 2000.
      super(cause, errorCode == 2000 && subType == 1 ? 2001 : errorCode);
      this.subType = subType;
   }

   public static NetworkIoException createFromIoException(IOException cause, int subType) {
      String message = cause.getMessage();
      int errorCode = 2001;
      // SocketTimeoutException is tested first because it is itself an InterruptedIOException and
      // would otherwise get 1004.
      if (cause instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if (cause instanceof InterruptedIOException) {
         errorCode = 1004;
      } else if (message != null && StringUtil.normalize(message).matches("cleartext.*not permitted.*")) {
         errorCode = 2007;
      }

      return (NetworkIoException)(errorCode == 2007 ? new CleartextNotPermittedException(2007, cause, "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted") : new NetworkIoException(cause, errorCode, subType));
   }

   public NetworkIoException() {
      super(2008);
      this.subType = 1;
   }

   public NetworkIoException(int errorCode, IOException cause, String message) {
      super(errorCode == 2000 ? 2001 : errorCode, message, cause);
      this.subType = 1;
   }
}
