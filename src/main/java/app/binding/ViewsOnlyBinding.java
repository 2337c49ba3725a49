/*
 * Base for bindings that only expose their layout's views. It passes 0 local fields to
 * ViewDataBinding and turns every binding hook into a no-op. Any variable is accepted and dropped,
 * and no rebind is ever pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A binding that only holds its layout's views: it has no variables and nothing to rebind. */
public abstract class ViewsOnlyBinding extends ViewDataBinding {

    protected ViewsOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so there are no observables to track and onFieldChange is never
        // relevant.
        super(bindingComponent, root, 0);
    }

    /**
     * No rebind is requested here, unlike the bindings that track a dirty flag.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing none of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
