package dorvanex;

import android.app.Activity;

import binding.BindsInstance;
import components.ActivityComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder for ActivityComponent; the Activity passed in becomes injectable within it.
 */
@DefineComponent.Builder
public interface ActivityComponentBuilder {
  ActivityComponentBuilder activity(@BindsInstance Activity activity);

  ActivityComponent getComponent();
}
