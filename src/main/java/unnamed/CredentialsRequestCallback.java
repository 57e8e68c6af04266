/*
 * Receives either a username and password or a failure message for a credentials request.
 */
package unnamed;

/** Callback for credentials request. */
public interface CredentialsRequestCallback {

  void onCredentialsRequestSuccess(String username, String password);

  void onCredentialsRequestFailed(String message);

}
