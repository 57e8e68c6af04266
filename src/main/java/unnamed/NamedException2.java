package unnamed;

public final class NamedException2 extends NamedException {
    public NamedException2(String str) {
        super(str);
    }
}
