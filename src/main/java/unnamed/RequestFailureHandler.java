/*
 * Callback pair that receives either a RequestResult or an Exception and answers each with a
 * boolean.
 */
package unnamed;

public interface RequestFailureHandler {

    boolean handleResult(RequestResult result);

    boolean handleError(Exception error);
}
