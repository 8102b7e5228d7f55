// Stands in for the interface the data-binding compiler generates per app: this app's layouts use no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
