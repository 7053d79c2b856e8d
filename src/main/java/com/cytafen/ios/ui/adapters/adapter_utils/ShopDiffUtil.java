/*
 * Compares an old and a new shop list of mixed objects for DiffUtil, so a RecyclerView can update
 * only the rows that changed. Only Product entries can match, and they match by id; an entry of
 * any other type never matches, so DiffUtil treats it as removed and reinserted.
 */
package com.cytafen.ios.ui.adapters.adapter_utils;

import androidx.recyclerview.widget.DiffUtil;

import com.cytafen.ios.models.Product;

import java.util.List;

public class ShopDiffUtil extends DiffUtil.Callback{

    private List<Object> newList;
    private List<Object> oldList;

    /**
     * The new list comes first and the old list second, the reverse of the order DiffUtil asks
     * about them.
     */
    public ShopDiffUtil(List<Object> newList, List<Object> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldList.get(oldItemPosition) instanceof Product && newList.get(newItemPosition) instanceof Product){
            Product oldProduct = (Product) oldList.get(oldItemPosition);
            Product newProduct = (Product) newList.get(newItemPosition);
            // Calling equals on oldProduct.id requires the old product's id to be non-null; a null
            // id throws here.
            return oldProduct.id.equals(newProduct.id);
        } else{
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldList.get(oldItemPosition) instanceof Product && newList.get(newItemPosition) instanceof Product) {
            Product oldProduct = (Product) oldList.get(oldItemPosition);
            Product newProduct = (Product) newList.get(newItemPosition);
            // Contents are judged by id alone, so a product whose id stays the same is reported
            // unchanged and its row is not rebound, even when its other fields differ.
            return oldProduct.id.equals(newProduct.id);
        }else{
            return false;
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
