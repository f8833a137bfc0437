package androidx.databinding;

/**
 * The component the data-binding build generates for binding adapters held by instances; the
 * app's layouts use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
