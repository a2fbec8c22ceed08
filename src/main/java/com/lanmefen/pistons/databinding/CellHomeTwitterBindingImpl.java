/*
 * Implements the tweet cell binding: it turns a CellHomeData.Twitter item into text, an image and
 * the visibility of the quote marks, image and video icon. Changes are tracked in the bit mask
 * mDirtyFlags under the instance lock; setItem and invalidateAll set bits and request a rebind,
 * and executeBindings later takes and clears the mask. When either of the two low bits was set, it
 * reads the item's fields once, derives the visibilities and then writes every bound view in one
 * block.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellHomeTwitterBindingImpl extends CellHomeTwitterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two guidelines and the social icon are looked up by id, in slots 7 to 9; the
        // other seven slots, 0 to 6, are filled from binding tags by mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.social_icon, 7);
        sViewsWithIds.put(R.id.left_guideline, 8);
        sViewsWithIds.put(R.id.right_guideline, 9);
    }

    public CellHomeTwitterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the six other tagged views and the three id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellHomeTwitterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find the seven tagged views, including
        // the root mainLayout.
        this.closeQuote.setTag(null);
        this.comment.setTag(null);
        this.image.setTag(null);
        this.mainLayout.setTag(null);
        this.openQuote.setTag(null);
        this.publishedTime.setTag(null);
        this.videoIcon.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can return it
        // instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything; executeBindings treats it the same as the item
                // bit.
                mDirtyFlags = 0x2L;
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
        // 3 is the id setItem also reports to notifyPropertyChanged; other ids return false, and a
        // value of another type fails the cast with ClassCastException.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellHomeData.Twitter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellHomeData.Twitter Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed; it is OR-ed in so a pending full refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so an item set while this pass runs raises a
            // new bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellHomeData.Twitter item = mItem;
        // These defaults apply when item is null: no video, no quotes and null text, image and
        // time, which yields a gone video icon, gone quote marks and a visible image.
        boolean itemVideoContent = false;
        java.lang.String itemImage = null;
        java.lang.String itemPublishedTime = null;
        boolean itemShowQuotes = false;
        int quotesVisibility = 0;
        int imageVisibility = 0;
        java.lang.String itemText = null;
        int videoIconVisibility = 0;
        boolean notItemShowQuotes = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is called once per pass; everything written to the views below is
                // derived from these locals.
                if (item != null) {
                    // read item.videoContent
                    itemVideoContent = item.isVideoContent();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.publishedTime
                    itemPublishedTime = item.getPublishedTime();
                    // read item.showQuotes
                    itemShowQuotes = item.getShowQuotes();
                    // read item.text
                    itemText = item.getText();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemVideoContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemShowQuotes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.videoContent ? View.VISIBLE : View.GONE
                videoIconVisibility = ((itemVideoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !item.showQuotes
                notItemShowQuotes = !itemShowQuotes;
                // read item.showQuotes ? View.VISIBLE : View.GONE
                quotesVisibility = ((itemShowQuotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if(notItemShowQuotes) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !item.showQuotes ? View.VISIBLE : View.GONE
                imageVisibility = ((notItemShowQuotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an item with showQuotes true and videoContent false gives both quote marks
        // VISIBLE, the image GONE and the video icon GONE, so quote marks and image never show
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeQuote.setVisibility(quotesVisibility);
            // Text values may be null when item is null; they reach TextViewBindingAdapter.setText
            // as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, itemText);
            // The image URL is passed to the adapter even when the image is about to be hidden,
            // and a null URL is passed too.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemImage);
            this.image.setVisibility(imageVisibility);
            this.openQuote.setVisibility(quotesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedTime, itemPublishedTime);
            this.videoIcon.setVisibility(videoIconVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item's own fields are not observed, since no local fields were registered and this
        // returns false; a new value reaches the views through setItem or invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
