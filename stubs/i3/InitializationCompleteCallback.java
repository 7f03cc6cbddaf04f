// Stand-in for the ads SDK's initialisation callback (no ad network here): marks the manager
// initialised and has it tell the queued listeners.
package i3;

public final class InitializationCompleteCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCompleteCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
        }
        manager.notifyInitializationListeners();
    }
}
