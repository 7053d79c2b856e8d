/*
 * Lets the user edit one manually entered medicine held in a Cart object. addData replaces the
 * list with that single Cart, and binding fills the row from it. The row's click listeners and
 * text watchers then write every change straight back into the same Cart. Those changes are the
 * name, the note, the package-or-strip choice and the count. The caller reads the edited values
 * from the public mDataList.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.models.Cart;

import java.util.ArrayList;

public class AddMedicineManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so the caller can read the Cart objects after the user has edited them in place.
     */
    public ArrayList<Cart> mDataList;
    private Context context;
    private static final int TYPE_MEDICINE_LAYOUT = 1;
    private static final int REQUEST_ADD_MEDICINE = 777;
    private static final int TYPE_ITEM_LAYOUT = 2;

    public AddMedicineManualAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;

            view = LayoutInflater.from(context).inflate(R.layout.item_add_medicine_manual, viewGroup, false);
            return new AddMedicineViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            AddMedicineViewHolder addMedicineViewHolder = (AddMedicineViewHolder) viewHolder;
            addMedicineViewHolder.medicineName.setEnabled(true);
            addMedicineViewHolder.medicineName.setText(mDataList.get(i).name);
            addMedicineViewHolder.addNote.setText(mDataList.get(i).note);
            addMedicineViewHolder.quantityText.setText(mDataList.get(i).itemCount + "");
            // isPackage decides which of the two toggle buttons is drawn as selected.
            if (mDataList.get(i).isPackage) {
                addMedicineViewHolder.packagePressed();
            } else {
                addMedicineViewHolder.stripePressed();
            }

            addMedicineViewHolder.packageBtn.setOnClickListener(view -> {
                addMedicineViewHolder.packagePressed();
                // Each toggle click updates both the button look and the Cart flag, keeping what
                // is shown and what is stored in step.
                mDataList.get(i).isPackage = true;
            });

            addMedicineViewHolder.stripeBtn.setOnClickListener(view -> {
                addMedicineViewHolder.stripePressed();
                mDataList.get(i).isPackage = false;
            });

            addMedicineViewHolder.lessBtn.setOnClickListener(view -> {
                // The count never goes below 1, because less does nothing at 1; for example, 3
                // goes to 2, then to 1, then stays at 1. The more button has no upper limit.
                if (mDataList.get(i).itemCount > 1) {
                    mDataList.get(i).itemCount -= 1;
                    addMedicineViewHolder.quantityText.setText(mDataList.get(i).itemCount + "");
                }
            });

            addMedicineViewHolder.moreBtn.setOnClickListener(view -> {
                mDataList.get(i).itemCount += 1;
                addMedicineViewHolder.quantityText.setText(mDataList.get(i).itemCount + "");
            });

            ((AddMedicineViewHolder) viewHolder).medicineName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher's other methods take a parameter named i, but afterTextChanged
                    // has none, so this i is the bound position. The Cart's name is overwritten
                    // with the full field text on every edit.
                    mDataList.get(i).name = editable.toString();
                }
            });
            ((AddMedicineViewHolder) viewHolder).addNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Works the same way as the name watcher, copying the whole note field into
                    // the Cart's note after each change.
                    mDataList.get(i).note = editable.toString();
                }
            });
        }

    /**
     * Replaces the contents with exactly one Cart, so the list shows a single row afterwards.
     */
    public void addData(Cart cart) {
        mDataList.clear();
        mDataList.add(cart);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mDataList.size()) {
            return TYPE_ITEM_LAYOUT;
        } else {
            return TYPE_MEDICINE_LAYOUT;
        }
    }

    /**
     * Holds one medicine row's inputs: the name and note fields, the less and more buttons around
     * the count, and the strip/package toggle pair.
     */
    public class AddMedicineViewHolder extends RecyclerView.ViewHolder {
        EditText medicineName;
        ImageButton lessBtn;
        ImageButton moreBtn;
        Button stripeBtn;
        Button packageBtn;
        TextView quantityText;
        EditText addNote;

        public AddMedicineViewHolder(@NonNull View itemView) {
            super(itemView);
            medicineName = itemView.findViewById(R.id.medicine_name_et);
            lessBtn = itemView.findViewById(R.id.less_btn);
            moreBtn = itemView.findViewById(R.id.more_btn);
            stripeBtn = itemView.findViewById(R.id.stripe_btn);
            packageBtn = itemView.findViewById(R.id.package_btn);
            quantityText = itemView.findViewById(R.id.quantity_text);
            // The count label starts at 1; on bind it shows the bound Cart's itemCount and the
            // less and more buttons change it.
            quantityText.setText("1");
            addNote = itemView.findViewById(R.id.add_note_et);
        }

        /**
         * Draws package as the selected right half, filled with white text, and strip as the
         * unselected left half with black text. It changes only the look; the click listeners set
         * the Cart flag.
         */
        private void packagePressed() {
            packageBtn.setBackground(context.getResources().getDrawable(R.drawable.semi_circle_btn_lipstick_right));
            packageBtn.setTextColor(context.getResources().getColor(R.color.white));
            stripeBtn.setBackground(context.getResources().getDrawable(R.drawable.semi_circle_btn_white4_left));
            stripeBtn.setTextColor(context.getResources().getColor(R.color.black));
        }

        /**
         * Mirror of packagePressed: strip becomes the filled left half and package returns to the
         * plain right half.
         */
        private void stripePressed() {
            stripeBtn.setBackground(context.getResources().getDrawable(R.drawable.semi_circle_btn_lipstick_left));
            stripeBtn.setTextColor(context.getResources().getColor(R.color.white));
            packageBtn.setBackground(context.getResources().getDrawable(R.drawable.semi_circle_btn_white4_right));
            packageBtn.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
