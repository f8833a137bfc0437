/*
 * Builds the ViewModel component, binding the SavedStateHandle given to savedStateHandle so
 * ViewModels inside it can receive it.
 */
package dorvanex;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ViewModelComponentBuilder {
  ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

  ViewModelComponent getComponent();
}
