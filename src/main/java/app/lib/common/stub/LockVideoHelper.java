/*
 * Same shape as LockHelper: one method, execute, that never returns normally to its caller.
 */
package app.lib.common.stub;

public class LockVideoHelper {
    public void execute() {
        // Throwing null raises NullPointerException, so execute always throws.
        throw null;
    }
}
