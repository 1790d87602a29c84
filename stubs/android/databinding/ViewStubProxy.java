// Stand-in for the Android data-binding runtime: ViewStubProxy, which wraps a ViewStub of a bound
// layout and binds the layout the stub inflates (through DataBindingUtil, by the stub's layout id).
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private View mRoot;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mRoot = inflated;
                mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated,
                        stub.getLayoutResource());
                mViewStub = null;
                // The library also forces the bindings to run at once after this invalidation;
                // here they wait for the rebind that invalidateAll posts.
                mContainingBinding.invalidateAll();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The stub until it inflates, then null. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The inflated layout's root, null before inflation. */
    public View getRoot() {
        return mRoot;
    }

    /** The inflated layout's binding, null before inflation (or when the layout has none). */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
