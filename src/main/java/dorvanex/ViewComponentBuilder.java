/*
 * Builds the view component, binding the View given to view for injection.
 */
package dorvanex;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ViewComponentBuilder {
  ViewComponentBuilder view(@BindsInstance View view);

  ViewComponent getComponent();
}
