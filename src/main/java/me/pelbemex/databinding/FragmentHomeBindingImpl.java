/*
 * Keeps a home screen layout in step with a HomeFragment and a HomeViewModel. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind, and LiveData change callbacks set
 * their own bits the same way. executeBindings takes and clears the flags under the lock, then
 * re-reads only the view-model values whose bits are set: user picks the notification icon,
 * storyType drives the visibility of the logo, a second image and the floating button, and
 * isShowTooltip drives the tooltip's visibility. Click listeners are attached on a full rebind,
 * and each carries a source id that _internalCallbackOnClick turns into a fragment or view-model
 * call.
 */
package me.pelbemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.pelbemex.R;

import me.pelbemex.common.BindingAdapters;
import me.pelbemex.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so all five listeners report back to this binding with
 * their source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements me.pelbemex.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps ids of views that have no binding expression to slots in the bindings array; the
    // constructor passes slots 8, 9 and 10 to the superclass as the toolbar, the view pager and
    // the tab layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(2131297537, 9);
    sViewsWithIds.put(2131297257, 10);
  }

  /**
   * The mboundView fields hold bound views that the superclass exposes no public field for.
   */
  private final android.widget.ImageView mboundView1;

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView6;

  // listeners
  private final View.OnClickListener mCallback99;
  /**
   * Each listener gets a source id from 1 to 5 in the constructor; that id, not the field name,
   * picks the action in _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback98;
  private final View.OnClickListener mCallback102;
  private final View.OnClickListener mCallback100;
  private final View.OnClickListener mCallback101;

  /* flag mapping
      flag 0 (0x1L): vm.user
      flag 1 (0x2L): vm.storyType
      flag 2 (0x4L): vm.isShowTooltip
      flag 3 (0x8L): Fragment
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
      flag 6 (0x40L): vm.user.getValue().getHasNewNotification() is false
      flag 7 (0x80L): vm.user.getValue().getHasNewNotification() is true
    flag mapping end*/
  private long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 0 to 10 are filled, so the array needs 11 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 3 is the count of observed fields: user, storyType and isShowTooltip, which use slots 0,
    // 1 and 2 in updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    // Clears the tags the inflated layout used to mark bound views for mapBindings.
    this.icLogo.setTag(null);
    this.ivMarket.setTag(null);
    this.ivNotification.setTag(null);
    this.ivOfferwall.setTag(null);
    this.ivOfferwallTooltip.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback102 = new OnClickListener(this, 5);
    // Source ids: 1 notification icon, 2 offerwall icon, 3 market icon, 4 floating button, 5
    // tooltip; executeBindings pairs each listener with its view.
    mCallback100 = new OnClickListener(this, 3);
    mCallback99 = new OnClickListener(this, 2);
    mCallback98 = new OnClickListener(this, 1);
    mCallback101 = new OnClickListener(this, 4);
    // Runs last, after the listeners exist, because the full pass it schedules attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x20 is in every mask used by executeBindings (0x37, 0x31,
        // 0x32, 0x34, 0x20), so every section runs.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set, including a bare fragment change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 11 and 45 are the variable ids for the fragment and the view model; any other id changes
    // nothing and returns false.
    if (11 == variableId) {
      setFragment((me.pelbemex.ui.home.HomeFragment) variable);
    }
    else if (45 == variableId) {
      setVm((me.pelbemex.ui.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(me.pelbemex.ui.home.HomeFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Bit 0x8 is in no mask in executeBindings, so a new fragment changes no view; the click
        // handlers read mFragment when a click arrives.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setVm(me.pelbemex.ui.home.HomeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads all three
        // LiveData values and re-registers their observers.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the base
    // class request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeVmUser((androidx.lifecycle.LiveData<me.pelbemex.model.User>) object, fieldId);
        case 1 :
            return onChangeVmStoryType((androidx.lifecycle.MutableLiveData<me.pelbemex.model.StoryType>) object, fieldId);
        case 2 :
            return onChangeVmIsShowTooltip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUser(androidx.lifecycle.LiveData<me.pelbemex.model.User> Vm, int fieldId) {
    // Only fieldId 0, a change to the whole value, sets the bit; any other id returns false and
    // schedules nothing.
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
  private boolean onChangeVmStoryType(androidx.lifecycle.MutableLiveData<me.pelbemex.model.StoryType> Vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeVmIsShowTooltip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    androidx.lifecycle.LiveData<me.pelbemex.model.User> vmUser = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowTooltipGetValue = false;
    me.pelbemex.model.StoryType vmStoryTypeGetValue = null;
    android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIvNotificationGetContextVmUserGetValueGetHasNewNotificationIvNotificationGetContextDrawableDrawableIcHomeContentDescriptionNotificationNewIvNotificationGetContextDrawableIcNotification = null;
    me.pelbemex.ui.home.HomeViewModel vm = mVm;
    androidx.lifecycle.LiveData<me.pelbemex.model.StoryType> vmStoryType = null;
    me.pelbemex.model.User vmUserGetValue = null;
    boolean vmStoryTypeGetValueStandard = false;
    boolean vmStoryTypeGetValueOriginal = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowTooltip = null;
    java.lang.Boolean vmIsShowTooltipGetValue = null;
    boolean vmUserGetValueHasNewNotification = false;
    int vmUserNotificationDrawableId = 0;

    // 0x37 covers every bit that needs a view-model read, so a fragment-only change (0x8) skips
    // this block.
    if ((dirtyFlags & 0x37L) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

            if (vm != null) {
                // read vm.user
                vmUser = vm.getUser();
            }
            // Called even when vmUser is null so any earlier observer on slot 0 is dropped.
            updateLiveDataRegistration(0, vmUser);

            if (vmUser != null) {
                // read vm.user.getValue()
                vmUserGetValue = vmUser.getValue();
            }
            // A null view model, LiveData or user leaves the flag false, so the icon for no new
            // notification is chosen.
            if(vmUserGetValue != null) {
                // read vm.user.getValue().getHasNewNotification()
                vmUserGetValueHasNewNotification = vmUserGetValue.getHasNewNotification();
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(vmUserGetValueHasNewNotification) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // one icon while a new notification is pending, another otherwise
            vmUserNotificationDrawableId = ((vmUserGetValueHasNewNotification) ? (2131231150) : (2131231149));
            // Resolves the drawable with ivNotification's own context.
            androidxAppcompatContentResResourcesGetDrawableIvNotificationGetContextVmUserGetValueGetHasNewNotificationIvNotificationGetContextDrawableDrawableIcHomeContentDescriptionNotificationNewIvNotificationGetContextDrawableIcNotification = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivNotification.getContext(), vmUserNotificationDrawableId);
        }

        if ((dirtyFlags & 0x32L) != 0) {

            if (vm != null) {
                // read vm.storyType
                vmStoryType = vm.getStoryType();
            }
            // Registers slot 1 so a later storyType change reaches onChangeVmStoryType and sets
            // bit 0x2.
            updateLiveDataRegistration(1, vmStoryType);

            if (vmStoryType != null) {
                // read vm.storyType.getValue()
                vmStoryTypeGetValue = vmStoryType.getValue();
            }

            // A null storyType leaves both flags false, which is what the three visibility calls
            // below then receive.
            if(vmStoryTypeGetValue != null) {
                // read vm.storyType.getValue().isStandard()
                vmStoryTypeGetValueStandard = vmStoryTypeGetValue.isStandard();
                // read vm.storyType.getValue().isOriginal()
                vmStoryTypeGetValueOriginal = vmStoryTypeGetValue.isOriginal();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (vm != null) {
                // read vm.isShowTooltip
                vmIsShowTooltip = vm.isShowTooltip();
            }
            updateLiveDataRegistration(2, vmIsShowTooltip);

            // A null LiveData or a null value reaches safeUnbox below and ends as false.
            if (vmIsShowTooltip != null) {
                // read vm.isShowTooltip.getValue()
                vmIsShowTooltipGetValue = vmIsShowTooltip.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowTooltip.getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmIsShowTooltipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTooltipGetValue);
        }
    }
    // The logo and the floating button both follow isStandard, while mboundView1 follows
    // isOriginal.
    if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibility(this.icLogo, vmStoryTypeGetValueStandard, null);
            BindingAdapters.setVisibility(this.mboundView1, vmStoryTypeGetValueOriginal, null);
            BindingAdapters.setVisibility(this.mboundView6, vmStoryTypeGetValueStandard, null);
    }
    // Bit 0x20 is set only by invalidateAll, so listeners are attached on full rebinds and not on
    // data changes.
    if ((dirtyFlags & 0x20L) != 0) {
        this.ivMarket.setOnClickListener(mCallback100);
        this.ivNotification.setOnClickListener(mCallback98);
        this.ivOfferwall.setOnClickListener(mCallback99);
        this.ivOfferwallTooltip.setOnClickListener(mCallback102);
        this.mboundView6.setOnClickListener(mCallback101);
    }
    // The drawable is replaced only when the user, the view model or a full rebind is pending.
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNotification, androidxAppcompatContentResResourcesGetDrawableIvNotificationGetContextVmUserGetValueGetHasNewNotificationIvNotificationGetContextDrawableDrawableIcHomeContentDescriptionNotificationNewIvNotificationGetContextDrawableIcNotification);
    }
    if ((dirtyFlags & 0x34L) != 0) {
            // The tooltip follows only isShowTooltip and is not tied to storyType.
            BindingAdapters.setVisibility(this.ivOfferwallTooltip, androidxDatabindingViewDataBindingSafeUnboxVmIsShowTooltipGetValue, null);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies the field into a local before the null check; with no fragment or view
    // model set, the click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        me.pelbemex.ui.home.HomeFragment Fragment = mFragment;
        if (Fragment != null) {
            Fragment.startNotificationContainer();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        me.pelbemex.ui.home.HomeFragment Fragment = mFragment;
        if (Fragment != null) {
            Fragment.startOfferwallContainer();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        me.pelbemex.ui.home.HomeFragment Fragment = mFragment;
        if (Fragment != null) {
            // Fragment.startWebContainer("/market")
            ((me.pelbemex.ui.core.BaseFragment)Fragment).startWebContainer("/market");
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        me.pelbemex.ui.home.HomeFragment Fragment = mFragment;
        if (Fragment != null) {
            Fragment.selectTab2Studio();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        me.pelbemex.ui.home.HomeViewModel vm = mVm;
        if (vm != null) {
            // Unlike the other cases, the tooltip click calls the view model rather than the
            // fragment.
            vm.closeOfferwallTooltip();
        }
        break;
      }
    }
  }
}
