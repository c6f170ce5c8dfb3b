/*
 * Connects the email sign-in layout to EmailSignInFragment and EmailSignInViewModel. The view
 * model's showDialog and isEnabledSignInButton LiveData are observed in slots 0 and 1 and set
 * dirty bits 0x1 and 0x2. setFragment sets 0x4, setVm sets 0x8 and invalidateAll sets 0x10.
 * executeBindings enables the sign-in button from one value and sets its clickability from the
 * inverse of the other. It attaches the sign-up and forgot-account listeners only on a full
 * rebind. Three numbered callbacks send clicks to login, startSignUpContainer or
 * startForgotAccountContainer on the current fragment.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pelbemex.R;
import me.pelbemex.generated.callback.OnClickListener;
import me.pelbemex.ui.account.signin.EmailSignInFragment;
import me.pelbemex.ui.account.signin.EmailSignInViewModel;

public class FragmentEmailSignInBindingImpl extends FragmentEmailSignInBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The email and password fields are found by ID in slots 4 and 5; slots 0 to 3 come from
    // binding tags.
    sViewsWithIds.put(R.id.et_email, 4);
    sViewsWithIds.put(R.id.et_password, 5);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // click listeners
  @Nullable
  private final View.OnClickListener mCallbackSignUp;

  @Nullable
  private final View.OnClickListener mCallbackForgotAccount;

  @Nullable
  private final View.OnClickListener mCallbackLogin;

  // dirty flag
  private long mDirtyFlags = -1;

  public FragmentEmailSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, the button, the two text links and the two edit texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentEmailSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order is button 1, sign-up link 2, forgot-account link 3, email 4 and password 5.
    super(bindingComponent, root, 2
        , (Button) bindings[1]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.btnSignIn.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared only on the tagged views; the two edit texts were found by ID, so they have
    // no binding tag to clear.
    this.tvEmailSignUp.setTag(null);
    this.tvForgotAccount.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackSignUp = new OnClickListener(this, 2);
    mCallbackForgotAccount = new OnClickListener(this, 3);
    mCallbackLogin = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Each mask tested in executeBindings contains 0x10, so this single bit recomputes
      // everything and attaches all three listeners.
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
      setFragment((EmailSignInFragment) variable);
    }
    else if (45 == variableId) {
      setVm((EmailSignInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable EmailSignInFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // No mask in executeBindings contains 0x4, so a new fragment changes no view; clicks read
      // mFragment when they happen.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable EmailSignInViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 falls in both 0x19 and 0x1a, so a new view model re-reads both LiveData and moves
      // both observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is showDialog and slot 1 is isEnabledSignInButton, matching the indexes passed to
    // updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeVmShowDialog((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmIsEnabledSignInButton((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmShowDialog(MutableLiveData<Boolean> VmShowDialog, int fieldId) {
    // Only fieldId 0 dirties the binding; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmIsEnabledSignInButton(MutableLiveData<Boolean> VmIsEnabledSignInButton,
      int fieldId) {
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
    Boolean androidDatabindingUtilUnbox1 = null;
    LiveData<Boolean> vmShowDialog = null;
    LiveData<Boolean> vmIsEnabledSignInButton = null;
    EmailSignInViewModel vm = mVm;
    boolean androidDatabindingUtilInverseBindingAdapterGet = false;
    boolean androidDatabindingUtilUnbox = false;
    boolean androidDatabindingUtilUnbox6 = false;

    // 0x1b combines every bit that needs a view model read: 0x1, 0x2, 0x8 and 0x10.
    if ((dirtyFlags & 0x1bL) != 0) {

      // A showDialog value of true gives a flag of false, making the button unclickable. A null
      // view model or a null value unboxes to false, which gives true. Re-unboxing the primitive
      // into androidDatabindingUtilUnbox6 leaves it unchanged.
      if ((dirtyFlags & 0x19L) != 0) {
        if (vm != null) {
          // read vm.getShowDialog
          vmShowDialog = vm.getShowDialog();
        }
        // Passing null when the view model is null unregisters whatever slot 0 observed before.
        updateLiveDataRegistration(0, vmShowDialog);

        // read ViewDataBinding.safeUnbox(vm.showDialog)
        androidDatabindingUtilUnbox = ViewDataBinding.safeUnbox(vmShowDialog != null ? vmShowDialog.getValue() : null);
        // read !ViewDataBinding.safeUnbox(vm.showDialog)
        androidDatabindingUtilInverseBindingAdapterGet = !androidDatabindingUtilUnbox;
        // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vm.showDialog))
        androidDatabindingUtilUnbox6 = ViewDataBinding.safeUnbox(androidDatabindingUtilInverseBindingAdapterGet);
      }
      // Runs for an enabled-state change, a new view model or a full rebind.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (vm != null) {
          // read vm.isEnabledSignInButton()
          vmIsEnabledSignInButton = vm.isEnabledSignInButton();
        }
        updateLiveDataRegistration(1, vmIsEnabledSignInButton);

        // read vm.isEnabledSignInButton.getValue()
        androidDatabindingUtilUnbox1 = vmIsEnabledSignInButton != null ? vmIsEnabledSignInButton.getValue() : null;
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A null LiveData or a null value unboxes to false, so the button is disabled until the view
      // model reports true.
      this.btnSignIn.setEnabled(ViewDataBinding.safeUnbox(androidDatabindingUtilUnbox1));
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // clicks are ignored while the dialog is shown
      ViewBindingAdapter.setOnClick(this.btnSignIn, mCallbackLogin, androidDatabindingUtilUnbox6);
    }
    // The two text links depend on no variable, so only a full rebind (0x10) attaches their
    // listeners.
    if ((dirtyFlags & 0x10L) != 0) {
      this.tvEmailSignUp.setOnClickListener(mCallbackSignUp);
      this.tvForgotAccount.setOnClickListener(mCallbackForgotAccount);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    EmailSignInFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    // The fragment is checked for null in each case; an unknown source id or a missing fragment
    // makes the click do nothing.
    switch(sourceId) {
      case 1: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.login();
        }
        break;
      }
      case 2: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.startSignUpContainer();
        }
        break;
      }
      case 3: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.startForgotAccountContainer();
        }
        break;
      }
    }
  }
}
