/*
 * Wraps another Application and keeps activities in a name-keyed map of weak references, so
 * finishActivities can close them all at once. The weak references let entries stay in the map
 * without keeping the activities in memory.
 */
package updateself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Application对象
 */
public class UpdateSelfApplication extends Application {

	private static final String TAG = " UpdateSelfApplication";
	private Application app;
	private HashMap<String, WeakReference<Activity>> activities = new HashMap<String, WeakReference<Activity>>();
	private List<String> names = new ArrayList<String>();

	public UpdateSelfApplication(Application app) {
		this.app = app;
		registerCallbacks();
	}

	/**
	 * Calls finish on the activity each map entry refers to. Entries are visited in HashMap
	 * iteration order, which is unspecified.
	 */
	public void finishActivities() {
		Iterator<WeakReference<Activity>> iterator = activities.values()
				.iterator();

		while (iterator.hasNext()) {
			iterator.next().get().finish();
		}// while
	}

	@TargetApi(14)
	private void registerCallbacks() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
