// Stand-in for the ads SDK's initialisation callback (no ad network here): marks the manager
// initialised and has it tell the queued listeners.
package i3;

public final class o2_2 {
    public final p2_2 manager;

    public o2_2(p2_2 manager) {
        this.manager = manager;
    }

    public void a() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
        }
        manager.a();
    }
}
