// Stand-in for the GMS task: a completed task holding its result.
package v4;

public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
