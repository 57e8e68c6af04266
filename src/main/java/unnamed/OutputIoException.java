/*
 * IOException with constructors for wrapped causes, a fixed out-of-space message for flat byte
 * array writes, and a message built from a source and optional target file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class OutputIoException extends IOException {
  private static String buildMessage(File from, File to, String message) {
    // Example: from a, to b, message m gives "a -> b: m"; a null to or message drops its part, and
    // a null from throws.
    StringBuilder builder = new StringBuilder(from.toString());
    if (to != null) {
      builder.append(" -> ").append(to);
    }

    if (message != null) {
      builder.append(": ").append(message);
    }

    return builder.toString();
  }

  public OutputIoException(final Throwable e) {
    super(e != null ? e.getMessage() : null, e);
  }

  public OutputIoException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public OutputIoException(final String message) {
    super(message);
  }

  public OutputIoException(final IndexOutOfBoundsException e) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
  }

  public OutputIoException(File from, File to, String message) {
    super(buildMessage(from, to, message));
  }

  public OutputIoException() {}

  public OutputIoException(final Throwable e, final int variant) {
    super(e);
  }
}
