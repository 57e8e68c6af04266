/*
 * Authorization outcome codes 0 through 4 in declaration order, plus one shared LookupFactory
 * built with 15.
 */
package unnamed;

public enum AuthStatus {
  UNAUTHORIZED(0),
  AUTHORIZE_FAILURE(1),
  PENDING_INTENT_EXCEPTION(2),
  API_EXCEPTION(3),
  NO_ACTIVITY(4);

  public final int code;
  public static final LookupFactory lookup = new LookupFactory(15);

  private AuthStatus(int code) {
    this.code = code;
  }
}
