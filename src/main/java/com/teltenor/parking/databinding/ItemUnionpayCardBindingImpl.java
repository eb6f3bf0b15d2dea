/*
 * Binds a CardResult to one row. The logo value goes to ivAdd through the app's loadImage adapter
 * with no Glide listener. The content text is built from the bankname_code string resource, using
 * the bank name and the last four characters of the account number. setData stores the card, sets
 * a dirty bit and requests a rebind. executeBindings reads and clears the bits under a lock and
 * recomputes both views.
 */
package com.teltenor.parking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;

public class ItemUnionpayCardBindingImpl extends ItemUnionpayCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only vLineBottom is id-mapped, at slot 3. Slots 0 to 2 are bound views that mapBindings
        // locates without an entry here.
        sViewsWithIds.put(R.id.v_line_bottom, 3);
    }

    public ItemUnionpayCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the RelativeLayout root at 0, ivAdd at 1, the content text at 2 and the line
        // view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUnionpayCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so container is the same view as the binding's root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the three bound views, the root included. vLineBottom carries no
        // expression and is left as it is.
        this.container.setTag(null);
        this.ivAdd.setTag(null);
        this.tvUnionpayCardContent.setTag(null);
        setRootTag(root);
        // Flag 1 forces an initial pass, so the logo load and the text formatting run even without
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is recognised. Other ids return false and change nothing.
        if (1 == variableId) {
            setData((com.teltenor.parking.bean.CardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.teltenor.parking.bean.CardResult Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Property 1 has already been notified, so the rebind is queued after observers hear of
        // the change.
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
            // Reading and clearing under the lock keeps the bit from a concurrent setData for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataBankName = null;
        java.lang.String dataLogo = null;
        java.lang.String dataAccountNumber = null;
        com.teltenor.parking.bean.CardResult data = mData;
        // This boxed Integer is reused: first it holds the length, then the start index of the
        // last four characters.
        java.lang.Integer dataAccountNumberLength = 0;
        java.lang.String tvUnionpayCardContentAndroidStringBanknameCode = null;
        java.lang.String dataAccountNumberSubstringDataAccountNumberLengthLength = null;

        // Either bit in 0x3 recomputes everything. For example, a 16-character account number
        // gives 16 - 4 = 12, and substring(12) yields its last four characters, so a non-null
        // number needs at least four characters. A null number or null data gives -4 here, but the
        // substring is skipped and null is passed as the second format argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.bankName
                    dataBankName = data.getBankName();
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.accountNumber
                    dataAccountNumber = data.getAccountNumber();
                }


                // read data.accountNumber.length()
                dataAccountNumberLength = (dataAccountNumber) != (null) ? ((int) dataAccountNumber.length()) : 0;
                // read ((data.accountNumber.length()) - (4))
                dataAccountNumberLength = ((int) (dataAccountNumberLength)) - (4);
                // read data.accountNumber.substring((((int) (data.accountNumber.length()))) - (4))
                dataAccountNumberSubstringDataAccountNumberLengthLength = ((dataAccountNumber) != (null) ? dataAccountNumber.substring(((int) (dataAccountNumberLength))) : null);
                // read tvUnionpayCardContent.getResources().getString(R.string.bankname_code, data.bankName, data.accountNumber.substring((((int) (data.accountNumber.length()))) - (4)))
                tvUnionpayCardContentAndroidStringBanknameCode = tvUnionpayCardContent.getResources().getString(R.string.bankname_code, dataBankName, ((dataAccountNumber) != (null) ? dataAccountNumber.substring(((int) (dataAccountNumberLength))) : null));
        }
        // Both views update together. With null data, loadImage gets a null logo and the text is
        // still formatted from the resource.
        if ((dirtyFlags & 0x3L) != 0) {

            // The RequestListener argument is null, so no Glide callback observes this load.
            com.teltenor.parking.ui.FragmentBindingAdapter.loadImage(this.ivAdd, dataLogo, (com.bumptech.glide.request.RequestListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnionpayCardContent, tvUnionpayCardContentAndroidStringBanknameCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
