/*
 * Binds the favorites screen to a FavoritesViewModel: whether the user is logged in, whether
 * bookmarks are loading, and the bookmark list. setViewModel and invalidateAll mark bits in
 * mDirtyFlags. executeBindings reads the view model's two ObservableBoolean values and its
 * ObservableArrayList, registering each in its own local slot so later changes arrive in
 * onFieldChange and set their own bit. Each view update is guarded by a mask of the bits it
 * depends on, so a change to one observable redoes only the views that read it.
 */
package com.project.vivareal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.project.vivareal.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and placed in slots 5 to 10;
        // slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyBookmarkView, 5);
        sViewsWithIds.put(R.id.noBookmarkTitleView, 6);
        sViewsWithIds.put(R.id.noBookmarkDescriptionView, 7);
        sViewsWithIds.put(R.id.button_results, 8);
        sViewsWithIds.put(R.id.notLoggedTitle, 9);
        sViewsWithIds.put(R.id.loginButton, 10);
    }
    public final android.widget.FrameLayout rootLayout;
    /**
     * Starts at -1L, with all bits set; the constructor's invalidateAll then sets 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10, covering the root, four bound views and six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for isLogged, 1 for isLoading and 2 for bookmarkList.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root and the four views with expressions are tagged, so only their tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.notLoggedLayout.setTag(null);
        this.emptyListLayout.setTag(null);
        this.bookmarkList.setTag(null);
        this.loadingProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask of executeBindings, so assigning it makes every view
                // rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is taken as the view model, and the cast throws for any other type; other
        // ids return false.
        if (9 == variableId) {
            setViewModel((com.project.vivareal.viewmodel.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.project.vivareal.viewmodel.FavoritesViewModel ViewModel) {
        // Bit 0x8 is part of all three observable masks, so a new view model re-reads and
        // re-registers every observable.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onLoggedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onListChanged((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onLoggedChanged(androidx.databinding.ObservableBoolean viewModelIsLogged, int fieldId) {
        // Only fieldId 0 counts for the ObservableBoolean; it sets bit 0x1, which both the
        // isLogged mask 0x19 and the combined mask 0x1f include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableArrayList viewModelBookmarkList, int fieldId) {
        // fieldId 0 sets bit 0x4, which reaches the list mask 0x1c and the combined mask 0x1f.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so an observable that fires during binding sets its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoggedViewBooleanViews = false;
        androidx.databinding.ObservableArrayList viewModelBookmarkList = null;
        androidx.databinding.ObservableBoolean viewModelIsLogged = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // Read once into a local so every step of this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        com.project.vivareal.viewmodel.FavoritesViewModel viewModel = this.viewModel;
        int viewModelIsLoadingViewBooleanViewsViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoadingViewBooleanViews = false;
        boolean viewModelIsLoadingViewModelBookmarkListIsEmpty = false;
        int viewModelIsEmptyViewViewGONEViewVISIBLEViewModelIsLoggedViewBooleanViews = 0;
        int viewModelIsLoggedViewBooleanViewsViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all inputs; when none of them is dirty, every view step below is
        // skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 matches isLogged (0x1), the view model (0x8) or a full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogged
                        viewModelIsLogged = viewModel.isLogged();
                    }
                    // Registers whatever was read in slot 0, so after a view model swap the slot
                    // follows the new isLogged observable.
                    updateRegistration(0, viewModelIsLogged);


                    // With no view model or no observable, the value stays false, so the
                    // not-logged layout is shown.
                    if (viewModelIsLogged != null) {
                        // read viewModel.isLogged.get()
                        viewModelIsLoggedViewBooleanViews = viewModelIsLogged.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoggedViewBooleanViews) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLogged.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoggedViewBooleanViewsViewGONEViewVISIBLE = ((viewModelIsLoggedViewBooleanViews) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a matches isLoading (0x2), the view model or a full rebind; a null view model
            // leaves loading false and the progress bar gone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingViewBooleanViews = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsLoadingViewBooleanViews) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewBooleanViewsViewGONEViewVISIBLE = ((viewModelIsLoadingViewBooleanViews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c matches bookmarkList (0x4), the view model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookmarkList
                        viewModelBookmarkList = viewModel.getBookmarkList();
                    }
                    // Slot 2 watches the list itself, so adding or removing bookmarks sets bit 0x4
                    // through onListChanged.
                    updateRegistration(2, viewModelBookmarkList);


                    if (viewModelBookmarkList != null) {
                        // read viewModel.bookmarkList.isEmpty()
                        viewModelIsLoadingViewModelBookmarkListIsEmpty = viewModelBookmarkList.isEmpty();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingViewModelBookmarkListIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.bookmarkList.isEmpty() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewViewGONEViewVISIBLEViewModelIsLoggedViewBooleanViews = viewModelIsLoadingViewModelBookmarkListIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Set to GONE when logged in and VISIBLE otherwise.
            this.notLoggedLayout.setVisibility(viewModelIsLoggedViewBooleanViewsViewGONEViewVISIBLE);
        }
        // Uses mask 0x1f because the condition reads all three observables; for example, when
        // loading ends (bit 0x2) for a logged-in user with no bookmarks, this layout becomes
        // visible and the progress bar hides in the last step.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The empty view shows only for a logged-in user whose list has loaded empty.
            this.emptyListLayout.setVisibility(viewModel != null && viewModel.isLogged().get() && !viewModel.isLoading().get()
                    && viewModel.getBookmarkList().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs when the list or the view model changes, or on a full rebind; a null list is
            // passed when there is no view model.
            com.project.vivareal.viewmodel.FavoritesViewModel.bindBookmarkList(this.bookmarkList, viewModelBookmarkList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Set to VISIBLE while loading and GONE otherwise.
            this.loadingProgress.setVisibility(viewModelIsLoadingViewBooleanViewsViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogged
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.bookmarkList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5 to 10 (0x20L to 0x400L): branches of the three visibility conditions
    */
}
