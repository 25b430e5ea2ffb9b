// Stand-in for the androidx.databinding runtime ViewDataBinding: the members the generated bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private boolean mPending;

    /**
     * The component and the local field count are ignored, unlike the library, which keeps the
     * component.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** onFieldChange */
    protected abstract boolean p(int localFieldId, Object object, int fieldId);

    /** executeBindings */
    protected abstract void j();

    /** requestRebind: runs the bindings on the main looper */
    protected void r() {
        if (mPending) return;
        mPending = true;
        // Runs even while the root is detached from a window, unlike the library, which waits for
        // attachment.
        MAIN.post(() -> {
            mPending = false;
            if (hasPendingBindings()) j();
        });
    }

    /** setRootTag */
    protected void s(View view) {
        // Uses the plain view tag, unlike the library, which stores the binding under the
        // dataBinding id tag.
        view.setTag(this);
    }

    /** inflateInternal */
    protected static ViewDataBinding n(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /** bind */
    protected static ViewDataBinding i(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** mapBindings: slot 0 is the root (tag layout/..._0), the others the views of viewsWithIds */
    protected static Object[] o(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String t = (String) tag;
            index = Integer.parseInt(t.substring(t.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                map(group.getChildAt(k), bindings, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
    }
}
