/*
 * Two shared endpoint instances, production and staging, each passing its base address string to
 * the parent constructor.
 */
package unnamed;

public final class ApiEndpoint extends ViewSlotBase {
    public static final ApiEndpoint PRODUCTION = new ApiEndpoint("https://service.example");
    public static final ApiEndpoint STAGING = new ApiEndpoint("https://service-test.example");

    public ApiEndpoint(Object o) {
        super(o);
    }
}
