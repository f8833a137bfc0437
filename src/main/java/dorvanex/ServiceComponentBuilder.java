/*
 * Builds the service component, binding the Service given to service for injection inside it.
 */
package dorvanex;

import android.app.Service;

import dagger.BindsInstance;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ServiceComponentBuilder {
  ServiceComponentBuilder service(@BindsInstance Service service);

  ServiceComponent getComponent();
}
