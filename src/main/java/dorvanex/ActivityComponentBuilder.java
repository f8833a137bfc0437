/*
 * Builds the activity component, binding the Activity given to activity so code inside the
 * component can be injected with it.
 */
package dorvanex;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ActivityComponentBuilder {
  ActivityComponentBuilder activity(@BindsInstance Activity activity);

  ActivityComponent getComponent();
}
