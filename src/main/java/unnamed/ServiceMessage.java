package unnamed;

/** A message from the session core to CYFWebViewService: a command on a channel and its values. */
public final class ServiceMessage {
    public final ChannelKind kind;
    public final ServiceCommand command;
    public final String payload;
    /**
     * These start null and are set by the sender only where its command needs them, as a configure
     * sets code.
     */
    public String key;
    public String[] extraArgs;
    public Integer code;
    public Boolean flag;

    public ServiceMessage(ServiceCommand command, ChannelKind kind, String payload) {
        this.command = command;
        this.kind = kind;
        this.payload = payload;
    }
}
