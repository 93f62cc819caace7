/*
 * A class whose only method, execute, never returns normally, so every caller gets an exception.
 */
package app.lib.common.stub;

public class LockHelper {
    public void execute() {
        // Throwing null raises NullPointerException, so execute always throws.
        throw null;
    }
}
