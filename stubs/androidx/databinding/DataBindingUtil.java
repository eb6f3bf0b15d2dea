/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime, which no registry here
 * serves): binds a view inflated from a data binding layout to its generated BindingImpl class.
 * The layout's root carries the tag "layout/<name>_0"; the class is
 * <app package>.databinding.<Name>BindingImpl, as the data binding compiler names it.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** No component is ever set: this app's binding adapters are static. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        return bind(bindingComponent, root, name);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return bind((DataBindingComponent) bindingComponent, root,
                root.getResources().getResourceEntryName(layoutId));
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view, (DataBindingComponent) bindingComponent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            String layoutName) {
        StringBuilder className = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layoutName.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(className.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layoutName, e);
        }
    }
}
