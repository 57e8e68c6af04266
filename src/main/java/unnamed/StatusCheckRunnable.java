/*
 * Checks whether its StatusTracker has finished and, if not, logs a message and passes the tracker
 * to handleUnfinished.
 */
package unnamed;

public final class StatusCheckRunnable implements Runnable {
  public static final String TAG = StringDecoder.decodeKeyed(257,
      "");
  public static final String EXCEPTION_MESSAGE = StringDecoder.decodeIndexed(486,
      "");
  public static final String MESSAGE = StringDecoder.decode(KeyTable.primaryKey & 0xffff ^ 0x396d,
      "");
  
  public final StatusTracker owner;

  public StatusCheckRunnable(StatusTracker owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    try {
      if(!owner.finished.get()){
        LogHelper.log(TAG,MESSAGE);
        StatusTracker.handleUnfinished(owner);
      }
    }
    catch (Exception e){
      // Any exception is logged with its text rather than rethrown, so none leaves run.
      LogHelper.logError(TAG, StringBuilders.concat(new StringBuilder(), EXCEPTION_MESSAGE, e));
    }
  }
}
