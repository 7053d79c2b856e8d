/*
 * Lets the user pick one of two cards, then fill in name, unit, building and group before
 * submitting. Both card buttons start with the unselected overlay and the fields hidden. Tapping a
 * card swaps the overlays so only that card looks selected, and reveals the fields. Submit
 * validates all four fields and, only when every one has text, shows a toast and dismisses. No
 * field records which card was chosen.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cytafen.ios.R;

public class MazayaCardDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageButton mazayaBtn;
    private ImageButton palmHillsBtn;
    private ImageButton cancelBtn;
    private EditText nameET;
    private EditText unitET;
    private EditText buildingET;
    private EditText groupET;
    private View nameView;
    private View unitView;
    private View buildingView;
    private View groupView;

    private Button submitBtn;

    private LinearLayout fieldsLayout;

    public MazayaCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.mazaya_card_dialog);

        bindViews();
        setListeners();

    }

    private void bindViews() {
        cancelBtn = findViewById(R.id.btn_cancel);
        mazayaBtn = findViewById(R.id.ib_mazaya_card);
        // The foreground drawable is laid over the card image, so selection shows without changing
        // the image itself.
        mazayaBtn.setForeground(context.getResources().getDrawable(R.drawable.unselected_card_bg));
        palmHillsBtn = findViewById(R.id.ib_palm_hills_card);
        palmHillsBtn.setForeground(context.getResources().getDrawable(R.drawable.unselected_card_bg));
        fieldsLayout = findViewById(R.id.layout_fields);
        // The fields stay hidden until one of the card buttons is tapped in onClick.
        fieldsLayout.setVisibility(View.GONE);
        submitBtn = findViewById(R.id.btn_submit);
        nameET = findViewById(R.id.et_name);
        nameView = findViewById(R.id.view_name);
        unitET = findViewById(R.id.et_unit);
        unitView = findViewById(R.id.view_unit);
        buildingET = findViewById(R.id.et_building);
        buildingView = findViewById(R.id.view_building);
        groupET = findViewById(R.id.et_group);
        groupView = findViewById(R.id.view_group);
    }

    private void setListeners() {
        cancelBtn.setOnClickListener(this);
        mazayaBtn.setOnClickListener(this);
        palmHillsBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_submit:
                // Passing validation only shows the toast and dismisses. The entered text is not
                // passed anywhere from this dialog.
                if (checkEditText()) {
                    Toast.makeText(context, context.getResources().getString(R.string.we_will_contact_you_shortly), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
                break;
            case R.id.ib_mazaya_card:
                mazayaBtn.setForeground(context.getResources().getDrawable(R.drawable.selected_card_bg));
                palmHillsBtn.setForeground(context.getResources().getDrawable(R.drawable.unselected_card_bg));
                // Each card tap sets both overlays, so repeated or alternating taps always leave
                // exactly one card marked selected.
                fieldsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_palm_hills_card:
                mazayaBtn.setForeground(context.getResources().getDrawable(R.drawable.unselected_card_bg));
                palmHillsBtn.setForeground(context.getResources().getDrawable(R.drawable.selected_card_bg));
                fieldsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * All four checks run even after one fails, so every empty field is marked in one pass. For
     * example, a filled name and an empty unit give a grey name underline, a red unit underline
     * and false. Text is not trimmed, so a single space counts as filled.
     */
    private boolean checkEditText(){
        boolean valid = true;

        if (nameET.getText().toString().isEmpty()) {
            nameView.setBackgroundColor(context.getResources().getColor(R.color.red));
            valid = false;
        } else
            nameView.setBackgroundColor(context.getResources().getColor(R.color.greyish));

        if (unitET.getText().toString().isEmpty()) {
            unitView.setBackgroundColor(context.getResources().getColor(R.color.red));
            valid = false;
        } else
            unitView.setBackgroundColor(context.getResources().getColor(R.color.greyish));

        if (buildingET.getText().toString().isEmpty()) {
            buildingView.setBackgroundColor(context.getResources().getColor(R.color.red));
            valid = false;
        } else
            buildingView.setBackgroundColor(context.getResources().getColor(R.color.greyish));

        if (groupET.getText().toString().isEmpty()) {
            groupView.setBackgroundColor(context.getResources().getColor(R.color.red));
            valid = false;
        } else
            groupView.setBackgroundColor(context.getResources().getColor(R.color.greyish));

        return valid;
    }
}
