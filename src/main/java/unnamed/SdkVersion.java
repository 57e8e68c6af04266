/*
 * Named SDK version with an integer code; CURRENT is the shared instance.
 */
package unnamed;

public final class SdkVersion {
    public static final SdkVersion CURRENT = new SdkVersion("1.6.0", 0);
    public final String name;
    public final int code;
    
    public SdkVersion(String name, int code) {
        // A null name throws NullPointerException here.
        name.getClass();
        this.name = name;
        this.code = code;
    }
}
