package com.rubensousa.dpadrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): told when the selected
 * position of a DpadRecyclerView changes.
 */
public interface OnViewHolderSelectedListener {
    void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition);
}
