package app.lib.common.stub;

public class FirstStub {
    public void execute() {
        // Throwing null raises NullPointerException, so execute always throws.
        throw null;
    }
}
