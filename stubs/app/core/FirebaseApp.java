// Stand-in for the Firebase app container (no Firebase service here): its name is its persistence
// key, its component runtime holds the Publisher, and its heartbeat controller counts heartbeats.
package app.core;

import java.util.HashMap;
import java.util.Map;

import b7.Provider;
import z6.Publisher;

public final class FirebaseApp {
    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }

    public static final class HeartBeatController {
        public int heartBeats;

        public void registerHeartBeat() {
            heartBeats++;
        }
    }

    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public Object get(Class<?> type) {
            return components.get(type);
        }
    }

    private final String name;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();
    public final Provider<HeartBeatController> defaultHeartBeatController;

    public FirebaseApp(String name) {
        this.name = name;
        HeartBeatController heartBeatController = new HeartBeatController();
        defaultHeartBeatController = () -> heartBeatController;
        componentRuntime.components.put(Publisher.class, new Publisher());
    }

    public String getPersistenceKey() {
        return name;
    }
}
