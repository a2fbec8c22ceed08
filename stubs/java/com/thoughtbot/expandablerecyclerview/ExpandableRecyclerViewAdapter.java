// Stand-in for thoughtbot's expandable-list library (not served): a RecyclerView adapter over
// groups whose open groups show their children as positions after them; a click on a group row
// opens or closes it.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {
    private static final int GROUP = 2;
    private static final int CHILD = 1;

    protected final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** {group index, child index or -1} of a flat position. */
    private int[] unflatten(int flatPos) {
        int pos = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == flatPos) return new int[]{g, -1};
            pos++;
            if (expanded[g]) {
                int count = groups.get(g).getItemCount();
                if (flatPos < pos + count) return new int[]{g, flatPos - pos};
                pos += count;
            }
        }
        throw new IndexOutOfBoundsException("No row " + flatPos);
    }

    private int flatGroupPosition(int group) {
        int pos = 0;
        for (int g = 0; g < group; g++) pos += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return pos;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            // Only the group binder runs here. The library's adapter then also calls expand() or
            // collapse() on the group holder to match the group's state, so in this stub a rebound
            // group row is not told whether its group is open.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** Toggles the group at [flatPos]; true when it was open (so it is now closed). */
    @Override
    public boolean onGroupClick(int flatPos) {
        if (flatPos == RecyclerView.NO_POSITION) return false;
        int g = unflatten(flatPos)[0];
        int count = groups.get(g).getItemCount();
        boolean wasOpen = expanded[g];
        expanded[g] = !wasOpen;
        int first = flatGroupPosition(g) + 1;
        if (count > 0) {
            // Only the child rows are announced. The library's adapter also calls
            // notifyItemChanged on the group row, so here a toggled group row is not rebound.
            if (wasOpen) notifyItemRangeRemoved(first, count); else notifyItemRangeInserted(first, count);
        }
        return wasOpen;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int g = groups.indexOf(group);
        return g >= 0 && expanded[g];
    }
}
