/*
 * Builds the fragment component, binding the Fragment given to fragment so code inside the
 * component can receive it.
 */
package dorvanex;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface FragmentComponentBuilder {
  FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);

  FragmentComponent getComponent();
}
