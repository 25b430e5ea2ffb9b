// Stand-in for the androidx.databinding DataBindingComponent (no binding adapters are used).
package androidx.databinding;

public interface DataBindingComponent {
}
