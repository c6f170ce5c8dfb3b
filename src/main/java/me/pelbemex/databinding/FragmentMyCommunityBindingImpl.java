/*
 * Holds a MyCommunityFragment and a MyCommunityViewModel without binding any view to them. The
 * setters only store their values, onFieldChange observes nothing, and executeBindings only clears
 * the dirty flags. Because no setter sets a flag, hasPendingBindings is true only between
 * invalidateAll and the next pass.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentMyCommunityBindingImpl extends FragmentMyCommunityBinding   {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // One view has an id but no binding expression; it lands in slot 1 and is passed to the
    // superclass.
    sViewsWithIds.put(2131297160, 1);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentMyCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 0 and 1 are filled, so the array needs 2 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMyCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observed fields, matching an onFieldChange that always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value would do, since executeBindings reads none of the bits; it only makes
        // hasPendingBindings true until the pass runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (45 == variableId) {
      setVm((me.pelbemex.ui.mypage.community.MyCommunityViewModel) variable);
    }
    else if (11 == variableId) {
      setFragment((me.pelbemex.ui.mypage.community.MyCommunityFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads no values and sets no views; clearing the flags is all a pass does here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
    public void setFragment(me.pelbemex.ui.mypage.community.MyCommunityFragment Fragment) {
        // Sets no flag and requests no rebind, so changing the fragment or the view model
        // schedules no pass.
        this.mFragment = Fragment;
    }
  @Override
    public void setVm(me.pelbemex.ui.mypage.community.MyCommunityViewModel Vm) {
        this.mVm = Vm;
    }
}
