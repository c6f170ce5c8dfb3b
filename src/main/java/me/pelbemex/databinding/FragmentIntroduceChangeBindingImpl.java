/*
 * Binds the introduce String to a text input and wires a clear button to the fragment's clearText.
 * Nothing is observed, so passes happen only when setIntroduce, setFragment or invalidateAll
 * request a rebind. executeBindings takes and clears the dirty bits, writes the text when bit 0x1
 * or the full bit is set, and attaches the listener only on a full rebind.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.generated.callback.OnClickListener;

public class FragmentIntroduceChangeBindingImpl extends FragmentIntroduceChangeBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Two views have ids but no binding expression; slots 3 and 4 are passed to the superclass as
    // the title text and the input layout.
    sViewsWithIds.put(2131297467, 3);
    sViewsWithIds.put(2131297396, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback81;

  /* flag mapping
      flag 0 (0x1L): introduce
      flag 1 (0x2L): fragment
      flag 2 (0x4L): null
    flag mapping end*/
  private long mDirtyFlags = -1;

  public FragmentIntroduceChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 0 to 4 are filled, so the array needs 5 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentIntroduceChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // No observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.btnClearText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tiIntroduce.setTag(null);
    setRootTag(root);
    // listeners
    mCallback81 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it is in both masks, 0x4 and 0x5, in executeBindings.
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
    // 16 is the variable id for introduce and 11 the one for the fragment; other ids return false.
    if (16 == variableId) {
      setIntroduce((java.lang.String) variable);
    }
    else if (11 == variableId) {
      setFragment((me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIntroduce(String Introduce) {
    this.mIntroduce = Introduce;
    synchronized(this) {
        // Bit 0x1 is in mask 0x5, so the new text is written on the next pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setFragment(me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Bit 0x2 is in no mask, so a new fragment changes no view; the click handler reads
        // mFragment when a click arrives.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String introduce = mIntroduce;

    if ((dirtyFlags & 0x4L) != 0) {
        this.btnClearText.setOnClickListener(mCallback81);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // TextViewBindingAdapter.setText leaves the field as it is when its text already matches.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiIntroduce, introduce);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeFragment Fragment = mFragment;

    // With only one listener, sourceId is not checked; a null fragment makes the click do nothing.
    if (Fragment != null) {
        Fragment.clearText();
    }
  }
}
