/* Stand-in for the data-binding runtime (android.databinding): the layout-to-binding mapper. */
package android.databinding;

import android.view.View;

/** The app supplies one subclass (see DataBindingUtil.MAPPER_CLASS) that builds its bindings. */
public abstract class DataBinderMapper {
    /** Returns the binding for the inflated root of layoutId, or null if the layout is not bound. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
            int layoutId);
}
