/*
 * Connects the email setting layout to EmailSettingFragment and EmailPasswordSettingViewModel. It
 * observes the view model's showDialog and isEnabledConfirmButton LiveData in slots 0 and 1, and
 * their changes set dirty bits 0x1 and 0x2. setFragment sets 0x4, setVm sets 0x8 and invalidateAll
 * sets 0x10. executeBindings takes and clears the bits. It re-reads only the LiveData that the set
 * bits touch, enables the confirm button from one value, and sets the button's clickability from
 * the inverse of the other. A click calls the fragment's onClickUpdateEmail when a fragment is
 * set.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pelbemex.R;
import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel;
import me.pelbemex.ui.setting.account.EmailSettingFragment;

public class FragmentEmailSettingBindingImpl extends FragmentEmailSettingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These views are found by ID rather than by a binding tag. Each is mapped to its slot in the
    // bindings array, and the root and the button fill slots 0 and 1 from tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_new_email, 2);
    sViewsWithIds.put(R.id.tv_confirm_password, 3);
    sViewsWithIds.put(R.id.til_email, 4);
    sViewsWithIds.put(R.id.et_email, 5);
    sViewsWithIds.put(R.id.til_password, 6);
    sViewsWithIds.put(R.id.et_password, 7);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // click listeners
  @Nullable
  private final View.OnClickListener mCallbackConfirm;

  // dirty flag
  private long mDirtyFlags = -1;

  public FragmentEmailSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has eight slots: 0 is the root, 1 the button and 2 to 7 the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentEmailSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of LiveData slots that onFieldChange handles.
    super(bindingComponent, root, 2
        , (Button) bindings[1]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[7]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.btnConfirm.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackConfirm = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set, but every mask tested in executeBindings (0x1b, 0x19, 0x1a) contains it,
      // so a full rebind re-reads and re-applies both LiveData values.
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setFragment((EmailSettingFragment) variable);
    }
    else if (45 == variableId) {
      setVm((EmailPasswordSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable EmailSettingFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // No mask in executeBindings contains 0x4, so a new fragment triggers a pass that changes no
      // view; the click callback reads mFragment directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable EmailPasswordSettingViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes the next pass fetch both
      // LiveData again and move the observers to them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is showDialog and 1 is
    // isEnabledConfirmButton. Returning true tells the base class the binding is now dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeVmShowDialog((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmIsEnabledConfirmButton((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmShowDialog(MutableLiveData<Boolean> VmShowDialog, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsEnabledConfirmButton(
      MutableLiveData<Boolean> VmIsEnabledConfirmButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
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
    boolean androidDatabindingUtilUnbox = false;
    LiveData<Boolean> vmShowDialog = null;
    LiveData<Boolean> vmIsEnabledConfirmButton = null;
    EmailPasswordSettingViewModel vm = mVm;
    Boolean vmIsEnabledConfirmButtonGetValue = null;
    boolean androidDatabindingUtilInverseBindingAdapterGet = false;

    // 0x1b is 0x10, 0x8, 0x2 and 0x1 together, the bits that require reading the view model.
    if ((dirtyFlags & 0x1bL) != 0) {

      // This runs for a showDialog change, a new view model or a full rebind. For example, a
      // showDialog value of true unboxes to true and gives a clickable flag of false. A null view
      // model or a null value unboxes to false, so the button stays clickable.
      if ((dirtyFlags & 0x19L) != 0) {
        if (vm != null) {
          // read vm.getShowDialog
          vmShowDialog = vm.getShowDialog();
        }
        // This is called even when vmShowDialog is null, so slot 0 stops observing the old view
        // model's LiveData after setVm(null).
        updateLiveDataRegistration(0, vmShowDialog);

        // read ViewDataBinding.safeUnbox(vm.showDialog)
        androidDatabindingUtilUnbox = ViewDataBinding.safeUnbox(vmShowDialog != null ? vmShowDialog.getValue() : null);
        // read !ViewDataBinding.safeUnbox(vm.showDialog)
        androidDatabindingUtilInverseBindingAdapterGet = !androidDatabindingUtilUnbox;
        // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vm.showDialog))
        androidDatabindingUtilInverseBindingAdapterGet = ViewDataBinding.safeUnbox(androidDatabindingUtilInverseBindingAdapterGet);
      }
      // 0x1a covers an enabled-state change, a new view model or a full rebind.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (vm != null) {
          // read vm.isEnabledConfirmButton()
          vmIsEnabledConfirmButton = vm.isEnabledConfirmButton();
        }
        updateLiveDataRegistration(1, vmIsEnabledConfirmButton);

        // read vm.isEnabledConfirmButton.getValue()
        vmIsEnabledConfirmButtonGetValue = vmIsEnabledConfirmButton != null ? vmIsEnabledConfirmButton.getValue() : null;
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // safeUnbox turns a missing view model or a null value into false, so the button is then
      // disabled.
      this.btnConfirm.setEnabled(ViewDataBinding.safeUnbox(vmIsEnabledConfirmButtonGetValue));
    }
    // The mask is the same as the one that computed the flag, so the flag's initial false is never
    // applied.
    if ((dirtyFlags & 0x19L) != 0) {
      // clicks are ignored while the dialog is shown
      ViewBindingAdapter.setOnClick(this.btnConfirm, mCallbackConfirm, androidDatabindingUtilInverseBindingAdapterGet);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    EmailSettingFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    // mFragment is read once, so the null check and the call use the same fragment; with no
    // fragment set, the click is dropped.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {

      fragment.onClickUpdateEmail();
    }
  }
}
