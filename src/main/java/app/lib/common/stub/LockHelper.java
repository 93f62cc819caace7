package app.lib.common.stub;

public class SecondStub {
    public void execute() {
        // Throwing null raises NullPointerException, so execute always throws.
        throw null;
    }
}
