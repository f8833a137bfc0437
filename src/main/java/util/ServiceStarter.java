package util;

import android.content.Context;
import android.content.Intent;

import com.tallalix.updateself.app.UpdateManager;

/**
 * Hands a start intent to the update manager, which runs in the app's main process as a plain
 * object, not as a service.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        UpdateManager manager = UpdateManager.getInstance(context);
        // getInstance may return null, and then the intent is dropped without notice.
        if (manager != null) {
            manager.handleStartIntent(intent);
        }
    }
}
