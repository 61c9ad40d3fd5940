/* Stand-in for the data-binding runtime (android.databinding): the component handed to bindings. */
package android.databinding;

/** No binding adapters are used, so a component has no members. */
public interface DataBindingComponent {
}
