/*
 * Shows a list of strings as tappable tag chips in a RecyclerView and reports each tap to a
 * TagAdapterInterface by position. The TagType given at construction fixes the selection rules:
 * SHOP highlights one tag at a time, starting with the first, while SEARCH starts with none and
 * lets a second tap on the same tag clear it. The selection is a single index that the click
 * handlers change before asking the list to redraw every row, so onBindViewHolder re-reads it for
 * all rows.
 */
package com.cytafen.ios.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HideKeyboardOnTouch;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> mDataList;
    private TagType type;
    /**
     * Index of the highlighted tag, or -1 when none is; addData does not reset it, so it keeps
     * pointing at the same position in the new data.
     */
    private int selectedTagPosition;
    private  TagAdapterInterface tagAdapterInterface;

    public TagAdapter(Context context, TagType type, TagAdapterInterface tagAdapterInterface) {
        this.context = context;
        this.mDataList = new ArrayList<>();
        this.type = type;
        this.tagAdapterInterface =tagAdapterInterface;

        // SHOP starts with row 0 highlighted; SEARCH starts at -1 so no row matches until the user
        // taps one.
        if (type.equals(TagType.SHOP))
            selectedTagPosition = 0;
        else
            selectedTagPosition = -1;

    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView tagTextView;

        public TagViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            tagTextView = itemView.findViewById(R.id.tv_tag);
            // The cast requires the adapter's context to be an Activity; any other Context fails
            // here with a ClassCastException when a row is created.
            itemLayout.setOnTouchListener(new HideKeyboardOnTouch((Activity) context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, viewGroup, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // The cast holds because onCreateViewHolder only creates TagViewHolder.
        TagViewHolder holder = (TagViewHolder) viewHolder;
        holder.tagTextView.setText(mDataList.get(i));

        if (type.equals(TagType.SHOP)) {

            if (i == selectedTagPosition) {
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.curved_disco_background));
                holder.tagTextView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.curved_white_four_background));
                holder.tagTextView.setTextColor(context.getResources().getColor(R.color.warm_grey));
            }

            (holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback gets the tapped position before the highlight moves and the
                    // rows are redrawn.
                    tagAdapterInterface.onTagSelected(i);

                    selectedTagPosition = i;
                    // Redrawing every row, not just two, clears the old highlight and draws the
                    // new one in one pass.
                    notifyDataSetChanged();
                }
            });
        } else {

            // Both states use the same drawable and differ only in tint and text colour.
            if (i == selectedTagPosition) {
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.curved_disco_background));
                ViewCompat.setBackgroundTintList(holder.itemLayout, ColorStateList.valueOf(Color.parseColor("#9d1858")));
                holder.tagTextView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.curved_disco_background));
                ViewCompat.setBackgroundTintList(holder.itemLayout, ColorStateList.valueOf(Color.parseColor("#80b8b8b8")));
                holder.tagTextView.setTextColor(context.getResources().getColor(R.color.warm_grey));
            }

            (holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tagAdapterInterface.onTagSelected(i);
                    // Tapping the selected tag again clears the selection: with 2 selected,
                    // tapping 2 gives -1, while tapping 4 gives 4.
                    if (selectedTagPosition != i)
                        selectedTagPosition = i;
                    else
                        selectedTagPosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's, so later
     * changes to the passed list do not reach the adapter until addData is called again.
     */
    public void addData(ArrayList<String> mDataList) {
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    public interface TagAdapterInterface {
        void onTagSelected(int position);
    }

    public enum TagType {
        SHOP, SEARCH
    }
}
