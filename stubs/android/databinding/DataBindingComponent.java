// Stand-in for the Android data-binding runtime: DataBindingComponent, the interface the data-binding
// compiler generates for instance binding adapters. This app's bindings use static adapters only, so it
// carries no methods; it is passed through the bindings' inflate/bind calls.
package android.databinding;

public interface DataBindingComponent {
}
