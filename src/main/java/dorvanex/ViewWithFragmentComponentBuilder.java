/*
 * Builds the view-with-fragment component, binding the View given to view for injection inside it.
 */
package dorvanex;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ViewWithFragmentComponentBuilder {
  ViewWithFragmentComponentBuilder view(@BindsInstance View view);

  ViewWithFragmentComponent getComponent();
}
