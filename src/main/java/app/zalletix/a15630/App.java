/*
 * Sets up process-wide state when the app starts: keeps this Application in a static field for
 * getContext, initialises the shared image loader with default settings before any screen can use
 * it, and reloads AppSession from this context.
 */
package app.zalletix.a15630;

import android.app.Application;

import com.android.laidianyi.common.AppSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class App extends Application {
    private static App instance;
    /**
     * Last known location; 0/0 means none yet (filled by OnceLocation).
     */
    public double customerLat;
    public double customerLng;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AppSession.reload(this);
    }
}
