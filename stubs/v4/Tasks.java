// Stand-in for the GMS task factory.
package v4;

public final class Tasks {
    public static Task forResult(Object result) {
        return new Task(result);
    }
}
