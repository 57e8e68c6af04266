/*
 * Receives the result arrays of a permission request and reports a boolean outcome.
 */
package unnamed;

public interface PermissionResultCallback {
   boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
