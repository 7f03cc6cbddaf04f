/*
 * Registers a heartbeat with the app's default heartbeat controller each time the app reports
 * moving to the foreground; moves to the background do nothing.
 */
package app.core;

public final class ContainerCallbackImpl implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp container;

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if(!background) {
            container.defaultHeartBeatController.get().registerHeartBeat();
        }
    }

    public ContainerCallbackImpl(FirebaseApp container) {
        this.container = container;
    }
}
