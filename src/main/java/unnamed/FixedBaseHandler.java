package unnamed;

public abstract class FixedBaseHandler extends BaseHandler {
    protected FixedBaseHandler() {
        super(0);
    }
}
