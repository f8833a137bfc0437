package report;

import android.app.Application;

/** The update module's reporter: holds the application it reports for until released. */
public class Initializer {
    private Application application;

    public Initializer(Application application) {
        this.application = application;
    }

    public void release() {
        // Drops this object's only reference to the application.
        application = null;
    }
}
