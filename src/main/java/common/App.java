/*
 * Runs once per process before any activity, so AppSettings.instance and UserManager.instance are
 * set by the time screens read them.
 */
package common;

import android.app.Application;

import manager.UserManager;

/**
 * Gives the app's singletons their Context when the app starts.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.instance = new AppSettings(this);
        UserManager.instance = new UserManager(this);
    }
}
