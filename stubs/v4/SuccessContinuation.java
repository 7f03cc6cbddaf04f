// Stand-in for the GMS continuation run on a task's result.
package v4;

public interface SuccessContinuation {
    Task then(Object result);
}
