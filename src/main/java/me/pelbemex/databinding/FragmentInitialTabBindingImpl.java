/*
 * Shows the view model's initialTab LiveData as radio checks: rbHome is checked when the value is
 * HOME, rbOriginal when it is ORIGINAL. setVm and LiveData changes set dirty bits and request a
 * rebind, and executeBindings takes and clears those bits, re-reads the value and sets both
 * buttons. setFragment only stores the fragment, so it never triggers a pass.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentInitialTabBindingImpl extends FragmentInitialTabBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // One view has an id but no binding expression; it lands in slot 3 and becomes rgContainer.
    sViewsWithIds.put(2131297149, 3);
  }

  private final android.widget.ScrollView mboundView0;

  /* flag mapping
      flag 0 (0x1L): vm.initialTab
      flag 1 (0x2L): Fragment
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
  private long mDirtyFlags = -1;

  public FragmentInitialTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 0 to 3 are filled, so the array needs 4 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentInitialTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed field, the initialTab LiveData in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rbHome.setTag(null);
    this.rbOriginal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit, and it is part of mask 0xd in executeBindings.
        mDirtyFlags = 0x8L;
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
    if (11 == variableId) {
      setFragment((me.pelbemex.ui.setting.initialTab.SettingInitialTabFragment) variable);
    }
    else if (45 == variableId) {
      setVm((me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x4 is in mask 0xd, so a new view model re-reads initialTab and re-registers the
        // observer.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmInitialTab((androidx.lifecycle.MutableLiveData<me.pelbemex.model.BottomNavigationTab>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a whole-value change, marks bit 0x1; other ids return false.
   */
  private boolean onChangeVmInitialTab(androidx.lifecycle.MutableLiveData<me.pelbemex.model.BottomNavigationTab> Vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean vmInitialTabGetValueOriginal = false;
    androidx.lifecycle.LiveData<me.pelbemex.model.BottomNavigationTab> vmInitialTab = null;
    me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel vm = mVm;
    boolean vmInitialTabGetValueHome = false;
    me.pelbemex.model.BottomNavigationTab vmInitialTabGetValue = null;

    // 0xd is 0x8 | 0x4 | 0x1; the fragment bit 0x2 is never set and is not in the mask.
    if ((dirtyFlags & 0xdL) != 0) {

            if (vm != null) {
                // read vm.initialTab
                vmInitialTab = vm.getInitialTab();
            }
            // Passing null drops any earlier observer on slot 0.
            updateLiveDataRegistration(0, vmInitialTab);


            // A null LiveData or value makes both comparisons false; since the enum is compared
            // with ==, any value other than HOME or ORIGINAL also leaves both buttons unchecked.
            if (vmInitialTab != null) {
                // read vm.initialTab.getValue()
                vmInitialTabGetValue = vmInitialTab.getValue();
            }


            // read vm.initialTab.getValue() == me.pelbemex.model.BottomNavigationTab.ORIGINAL
            vmInitialTabGetValueOriginal = (vmInitialTabGetValue) == (me.pelbemex.model.BottomNavigationTab.ORIGINAL);
            // read vm.initialTab.getValue() == me.pelbemex.model.BottomNavigationTab.HOME
            vmInitialTabGetValueHome = (vmInitialTabGetValue) == (me.pelbemex.model.BottomNavigationTab.HOME);
    }
    // Both buttons are set on every pass, so at most one ends up checked.
    if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbHome, vmInitialTabGetValueHome);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOriginal, vmInitialTabGetValueOriginal);
    }
  }

  /**
   * The layout reads nothing from the fragment, so this setter only stores it and sets no flag.
   */
  @Override
    public void setFragment(me.pelbemex.ui.setting.initialTab.SettingInitialTabFragment Fragment) {
        this.mFragment = Fragment;
    }
}
