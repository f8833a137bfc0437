/*
 * Builder that yields the activity-retained component, with no instance bound first.
 */
package dorvanex;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ComponentHolder {
  ActivityRetainedComponent getComponent();
}
