package unnamed;

public interface TimestampListener extends BaseListener {
    void onTimestamp(long presentationTimeUs);
}
