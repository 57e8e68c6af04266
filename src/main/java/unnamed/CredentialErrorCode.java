/*
 * Lists credential failure kinds, each with an int code equal to its ordinal, from 0 for
 * UNEXPECTED_CREDENTIAL_TYPE to 8 for UNKNOWN.
 */
package unnamed;

public enum CredentialErrorCode {
    UNEXPECTED_CREDENTIAL_TYPE(0),
    MISSING_SERVER_CLIENT_ID(1),
    NO_ACTIVITY(2),
    INTERRUPTED(3),
    CANCELED(4),
    NO_CREDENTIAL(5),
    PROVIDER_CONFIGURATION_ISSUE(6),
    UNSUPPORTED(7),
    UNKNOWN(8);

    public final int code;
    public static final IndexedFactory DEFAULT_CONVERTER = new IndexedFactory(13);

    private CredentialErrorCode(int code) {
        this.code = code;
    }

}
