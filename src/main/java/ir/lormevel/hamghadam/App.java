package ir.lormevel.hamghadam;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps the application context for the screens
 * that read their preferences through it.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
