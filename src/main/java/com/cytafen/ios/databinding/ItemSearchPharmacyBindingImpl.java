/*
 * Concrete binding that puts the bound Pharmacy's name in countryTv and passes its logoUrl, with
 * ivPharmacyImage, to loadGlidePlaceHolder. setPharmacy records the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and writes
 * both views in one pass. Only the variable itself is tracked, so editing fields of the same
 * Pharmacy object has no effect until setPharmacy or invalidateAll runs again.
 */
package com.cytafen.ios.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytafen.ios.R;

public class ItemSearchPharmacyBindingImpl extends ItemSearchPharmacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // pharmacy_view has no expression bound to it, so it is listed here by ID to give it slot
        // 3 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pharmacy_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchPharmacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the ConstraintLayout root, 1 the image, 2 the text view and 3
        // the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchPharmacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cytafen.ios.componets.HelveticaNormalTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.countryTv.setTag(null);
        this.ivPharmacyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass so both views are written even if no pharmacy is ever set; they
        // then receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still matches the 0x3 mask in
                // executeBindings.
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
        // Variable ID 5 is the only one handled; other IDs return false, and a value that is not a
        // Pharmacy throws ClassCastException.
        if (5 == variableId) {
            setPharmacy((com.cytafen.ios.models.Pharmacy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPharmacy(@Nullable com.cytafen.ios.models.Pharmacy Pharmacy) {
        this.mPharmacy = Pharmacy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID 5 that setVariable accepts, so observers of that property are notified.
        notifyPropertyChanged(5);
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
            // The snapshot and the reset happen together under the lock; a setPharmacy during this
            // pass sets a new bit and leads to another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String pharmacyName = null;
        com.cytafen.ios.models.Pharmacy pharmacy = mPharmacy;
        java.lang.String pharmacyPharmacyLogoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both fields are read directly; with a null pharmacy, countryTv gets null text
                // and the loader gets a null URL.
                if (pharmacy != null) {
                    // read pharmacy.name
                    pharmacyName = pharmacy.name;
                    // read pharmacy.logoUrl
                    pharmacyPharmacyLogoUrl = pharmacy.logoUrl;
                }
        }
        // Example: dirtyFlags of 0x1 after setPharmacy, or 0x2 after invalidateAll, each give a
        // nonzero result with 0x3, so both views update together; a value of 0 skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTv, pharmacyName);
            com.cytafen.ios.utils.BindingUtilsKt.loadGlidePlaceHolder(this.ivPharmacyImage, pharmacyPharmacyLogoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pharmacy
        flag 1 (0x2L): null
    flag mapping end*/
}
