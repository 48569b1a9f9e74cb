package app.sensor;

import android.annotation.SuppressLint;
import android.app.Application;

import settings.AppSettings;

@SuppressLint("Registered")
public class AppConfig {

    public interface Callback {

    }
    
    /**
     * Both methods lock the class, so getConfig cannot run while init is in progress.
     */
    public synchronized static void init(Application context) {
    	AppSettings.init(context);
    }

    public static synchronized String getConfig() {
    	return AppSettings.getConfig();
    }
}
