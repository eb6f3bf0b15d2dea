/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime, which no registry here
 * serves): the binding component the generated *BindingImpl classes take. This app's binding
 * adapters are all static, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
