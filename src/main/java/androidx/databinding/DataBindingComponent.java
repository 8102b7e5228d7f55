// The per-app interface the data-binding compiler would generate, written by hand: this app's layouts use no instance binding adapters.
package androidx.databinding;

/**
 * It declares no members, so a binding that holds one has nothing to call on it.
 */
public interface DataBindingComponent {
}
