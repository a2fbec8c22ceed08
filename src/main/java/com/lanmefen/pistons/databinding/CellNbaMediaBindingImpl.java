/*
 * Fills a cell_nba_media row from a MediaModel: two texts, a URL-loaded image, a media-type icon
 * and a video icon shown or hidden by isVideoContent. The constructor maps nine views into an
 * array, passes them to the parent in field order, clears the tags of the bound views and calls
 * invalidateAll so the first pass runs. setItem sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock, reads all five item properties once
 * and, when bit 0x1 or 0x2 was set, writes every bound view in one step.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellNbaMediaBindingImpl extends CellNbaMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        // Guidelines and the share button carry no expression, so they are found by id at slots 6
        // to 8; slots 1 to 5 hold the bound views, as the casts below show.
        sViewsWithIds.put(R.id.share_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellNbaMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight view fields of the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellNbaMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Tags on the bound views and the root are cleared after mapping, and setRootTag then
        // marks the root with this binding.
        this.dateAuthor.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaType.setTag(null);
        this.title.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 alone, which still passes the 0x3 test and forces a
                // full refresh of the bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; other ids return false and change nothing.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.media.MediaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.media.MediaModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 3 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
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
            // Taking and zeroing the bits under the lock lets a setItem during this pass set a new
            // bit and trigger its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        boolean itemVideoContent = false;
        java.lang.String itemTitle = null;
        com.lanmefen.pistons.models.enums.MediaType itemType = null;
        java.lang.String itemFormattedDateAuthor = null;
        com.lanmefen.pistons.models.media.MediaModel item = mItem;
        int videoIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null every local keeps its default: the texts, image URL and
                // type are null, and itemVideoContent is false, so the video icon is set to GONE.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.videoContent
                    itemVideoContent = item.isVideoContent();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.type
                    itemType = item.getType();
                    // read item.formattedDateAuthor
                    itemFormattedDateAuthor = item.getFormattedDateAuthor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemVideoContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the video icon is shown only for video content
                videoIconVisibility = (itemVideoContent) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound view is written whenever either bit is set, even if only one property of
            // the item changed. Example: an item with video content gives VISIBLE for the video
            // icon, while a non-video or null item gives GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateAuthor, itemFormattedDateAuthor);
            // Image loading and the media-type icon go through the app's ImageViewBindingAdapters,
            // which receive null URL and type for a null item.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemImageUrl);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadMediaTypeIcon(this.mediaType, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.videoIcon.setVisibility(videoIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
