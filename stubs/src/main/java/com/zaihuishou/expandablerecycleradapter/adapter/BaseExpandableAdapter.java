// Stand-in for ExpandableRecyclerAdapter (zaihuishou): shows the models as a flat list of items.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemHolder> {
    private List mData;

    public BaseExpandableAdapter(List data) {
        mData = data;
    }

    public abstract AbstractExpandableAdapterItem getItemView(Object type);

    public void updateData(List data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a getItemViewType override, viewType is always 0 here, and no row ever expands
        // or collapses, unlike the real adapter.
        AbstractExpandableAdapterItem item = getItemView(viewType);
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(root);
        item.onSetViews();
        return new ItemHolder(root, item);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.item.onUpdateViews(mData.get(position), position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final AbstractExpandableAdapterItem item;

        ItemHolder(View root, AbstractExpandableAdapterItem item) {
            super(root);
            this.item = item;
        }
    }
}
