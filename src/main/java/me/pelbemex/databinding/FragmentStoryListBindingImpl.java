/*
 * Binds the story list screen to a StoryListViewModel and drives the progress bar from whether the
 * view model's story PagedList is missing or empty. setVm and the LiveData callback OR bits into
 * mDirtyFlags under a lock. executeBindings takes a snapshot of those bits, clears them, registers
 * the stories LiveData again, and passes one boolean to BindingAdapters.setVisibility. The refresh
 * layout and recycler are only looked up by id and handed to the base class.
 */
package me.pelbemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pelbemex.R;

public class FragmentStoryListBindingImpl extends FragmentStoryListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views found by id go to slots 2 and 3 of the four-slot array; slots 0 and 1 hold the root
    // and the progress bar.
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the single stories LiveData registered under id 0.
    super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits are 0x1 for the stories LiveData, 0x2 for vm and 0x4 for a full invalidate; all three
      // are in the 0x7 mask, so any of them recomputes the visibility.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (45 == variableId) {
      setVm((me.pelbemex.ui.home.storyList.StoryListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable me.pelbemex.ui.home.storyList.StoryListViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVmStories((androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.Story>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmStories(androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.Story>> VmStories, int fieldId) {
    // Only BR._all sets bit 0x1; any other field id returns false and causes no rebind.
    if (fieldId == me.pelbemex.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<androidx.paging.PagedList<me.pelbemex.model.Story>> vmStories = null;
    androidx.paging.PagedList<me.pelbemex.model.Story> vmStoriesGetValue = null;
    boolean vmStoriesGetValueJavaLangObjectNull = false;
    boolean vmStoriesGetValueIsEmpty = false;
    boolean vmStoriesGetValueJavaLangObjectNullBooleanTrueVmStoriesGetValueIsEmpty = false;
    me.pelbemex.ui.home.storyList.StoryListViewModel vm = mVm;

    // Any of the three bits makes vm.getStories() be read again; a null vm or null LiveData leaves
    // the value null, which counts as no stories, and registering null drops any earlier observer.
    if ((dirtyFlags & 0x7L) != 0) {

        if (vm != null) {
          // read vm.stories
          vmStories = vm.getStories();
        }
        updateLiveDataRegistration(0, vmStories);


        if (vmStories != null) {
          // read vm.stories.getValue()
          vmStoriesGetValue = vmStories.getValue();
        }


        // read vm.stories.getValue() == null
        vmStoriesGetValueJavaLangObjectNull = (vmStoriesGetValue) == (null);
        // 0x10L marks the null branch, 0x8L the non-null branch that needs isEmpty()
        if ((dirtyFlags & 0x7L) != 0) {
          // These two bits exist only in the local copy, never in mDirtyFlags, and decide whether
          // isEmpty() is reached below.
          if (vmStoriesGetValueJavaLangObjectNull) {
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        if (vmStoriesGetValue != null) {
          // read vm.stories.getValue().isEmpty()
          vmStoriesGetValueIsEmpty = vmStoriesGetValue.isEmpty();
        }
    }
    // Worked cases: a null value sets 0x10 and gives true; an empty list sets 0x8, isEmpty is
    // true, and the result is true; a list of three stories gives isEmpty false and a result of
    // false.
    if ((dirtyFlags & 0x7L) != 0) {

        // read vm.stories.getValue() == null ? true : vm.stories.getValue().isEmpty()
        vmStoriesGetValueJavaLangObjectNullBooleanTrueVmStoriesGetValueIsEmpty = vmStoriesGetValueJavaLangObjectNull ? true : vmStoriesGetValueIsEmpty;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on every matching pass, including the first one triggered by invalidateAll, so the
      // progress bar gets a state before any data arrives.
      me.pelbemex.common.BindingAdapters.setVisibility(this.mboundView1, vmStoriesGetValueJavaLangObjectNullBooleanTrueVmStoriesGetValueIsEmpty, null);
    }
  }
}
