/*
 * Shows a list of cart entries in a RecyclerView. Each entry is either a product with a price, an
 * image and quantity controls, or an uploaded prescription shown as a local image with a note. The
 * caller fills the list through addData and hears about edits through OrderItemAdapterInterface.
 * Quantity buttons change the Cart's itemCount in place and report it, while remove actions report
 * the entry and its index and then drop it from the list. Both kinds of entry share one layout and
 * one view holder, and onBindViewHolder branches on isProduct, hiding the parts a prescription
 * does not use.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.utils.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the rows shown. It starts empty and is replaced wholesale by addData, and each click
     * handler reads and edits it by the position captured at bind time.
     */
    private ArrayList<Cart> mDataList;

    // Define different view types
    private static final int TYPE_PRODUCT = 1;
    /**
     * Values returned by getItemViewType, 1 for a product and 2 for a prescription;
     * onCreateViewHolder inflates the same layout for both.
     */
    private static final int TYPE_PRESCRIPTION = 2;

    /**
     * Used for inflating rows, reading resources, starting Glide requests and checking the locale
     * in the view holder.
     */
    private Context context;
    private OrderItemAdapterInterface orderItemAdapterInterface;

    public OrderItemAdapter(Context context, OrderItemAdapterInterface orderItemAdapterInterface) {
        this.context = context;
        mDataList = new ArrayList<>();
        this.orderItemAdapterInterface = orderItemAdapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted here, so every row gets item_product_new and a
        // ProductViewHolder; the cast in onBindViewHolder relies on this.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_new, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Cart cart = mDataList.get(position);

        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        if (cart.isProduct) {
            // A product with an empty productId has no known price. The button ends up showing the
            // price-to-be-confirmed string, the offer line shows the note, and the image is reset
            // to the placeholder.
            if (cart.productId.isEmpty()) {
                productViewHolder.productNameTextView.setText(cart.name);
                productViewHolder.addButton.setText(cart.note);
                productViewHolder.offerTextView.setText(cart.note);
                productViewHolder.addButton.setVisibility(View.VISIBLE);
                productViewHolder.addButton.setText(context.getResources().getString(R.string.price_to_be_confirmed));
                productViewHolder.addButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
                productViewHolder.quantityText.setText("" + mDataList.get(position).itemCount);
                // Cancelling any pending Picasso load and clearing Glide before setting the
                // placeholder keeps a recycled view from later receiving an image requested for an
                // earlier row.
                Picasso.get().cancelRequest(productViewHolder.cartImageView);
                Glide.with(context).clear(productViewHolder.cartImageView);
                productViewHolder.cartImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_placeholder));
            } else {
                productViewHolder.productNameTextView.setText(cart.name);
                // The numeric price is turned into a string and passed to Util.addCurrencyToPrice
                // for display on the button.
                productViewHolder.addButton.setText(Util.addCurrencyToPrice(context, "" + cart.price));
                productViewHolder.addButton.setTextColor(context.getResources().getColor(R.color.vibrant_green));
                productViewHolder.addButton.setTextSize(15f);
                productViewHolder.addButton.setVisibility(View.VISIBLE);
                productViewHolder.addButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
                productViewHolder.quantityText.setText("" + mDataList.get(position).itemCount);

                // A null URL, the literal text "null" or an empty string all count as no image and
                // fall back to the placeholder.
                if (cart.imageUrl != null && !cart.imageUrl.equals("null") && !cart.imageUrl.equals("")) {
                    Picasso.get().load(cart.imageUrl).placeholder(context.getResources()
                            .getDrawable(R.drawable.img_placeholder)).into(productViewHolder.cartImageView);
                } else {
                    Picasso.get().cancelRequest(productViewHolder.cartImageView);
                    Glide.with(context).clear(productViewHolder.cartImageView);
                    productViewHolder.cartImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_placeholder));
                }
                productViewHolder.offerTextView.setText(cart.scientificName);
            }


            productViewHolder.lessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A press at 2 gives 1 and reports the change, while a press at 1 removes the
                    // row instead, so this button never takes a quantity below 1.
                    if (mDataList.get(position).itemCount > 1) {
                        // itemCount is changed on the Cart object itself, which addData took by
                        // reference from the caller's list, and only the quantity text is
                        // refreshed rather than the whole row.
                        mDataList.get(position).itemCount--;
                        productViewHolder.quantityText.setText("" + mDataList.get(position).itemCount);
                        orderItemAdapterInterface.onQuantityUpdated(mDataList.get(position));
                    } else {
                        removeItem(position);
                    }
                }
            });

            productViewHolder.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound is applied; each press adds one and reports the same Cart to
                    // the listener.
                    mDataList.get(position).itemCount++;
                    productViewHolder.quantityText.setText("" + mDataList.get(position).itemCount);
                    orderItemAdapterInterface.onQuantityUpdated(mDataList.get(position));
                }
            });

            productViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(position);
                }
            });

            // On product rows the price button acts as another remove control.
            productViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(position);
                }
            });
        } else {
            // A prescription row shows a fixed title and the note. It hides the price button but
            // keeps its space (INVISIBLE) and takes the quantity controls out of the layout
            // (GONE).
            productViewHolder.productNameTextView.setText(context.getResources().getString(R.string.prescription_uploaded));
            productViewHolder.offerTextView.setText(cart.note);
            productViewHolder.addButton.setVisibility(View.INVISIBLE);
            productViewHolder.quantityConstraintLayout.setVisibility(View.GONE);

            // Glide decodes the image at 100 dp square, center-crops it and rounds the corners by
            // 6 dp, with each size converted to pixels by Util.dpToPx.
            RequestOptions options = new RequestOptions().override(Util.dpToPx(100), Util.dpToPx(100));
            options = options.transform(new CenterCrop(), new RoundedCorners(Util.dpToPx(6)));

            // prescriptionImage is treated as a local file path and loaded through a file Uri.
            Glide.with(context)
                    .load(Uri.fromFile(new File(cart.prescriptionImage)))
                    .apply(options)
                    .into(productViewHolder.cartImageView);

            productViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check skips a stale click whose captured position is now past the
                    // end of the list. The product-side removeItem applies the same check.
                    if (position < mDataList.size()) {
                        // The listener is called before the removal so the index and the Cart it
                        // receives still match each other.
                        orderItemAdapterInterface.onDeleteItem(position, mDataList.get(position));
                        mDataList.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });

            productViewHolder.cartImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imagesList = new ArrayList<>();
                    Uri uri = Uri.fromFile(new File(cart.prescriptionImage));
                    imagesList.add(uri.toString());
                    // The file Uri in string form is handed to the listener so it can show the
                    // image full size.
                    orderItemAdapterInterface.showBigImage(uri.toString());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_PRODUCT when isProduct is set, else TYPE_PRESCRIPTION.
        if (mDataList.get(position).isProduct) {
            return TYPE_PRODUCT;
        } else {
            return TYPE_PRESCRIPTION;
        }
    }

    /**
     * Replaces rather than appends. The old entries are cleared, the given ones are copied in
     * order and every row is redrawn, while the Cart objects themselves stay shared with the
     * caller.
     */
    public void addData(List<Cart> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Ignores a position at or past the end, which a click bound before an earlier removal can
     * carry. Otherwise the listener gets the index and Cart before the entry is removed, and
     * notifyDataSetChanged rebinds all rows so their click handlers capture the shifted positions.
     * For example, removing index 0 of three rows makes the former index 1 rebind as 0.
     */
    private void removeItem(final int position) {
        if (position >= mDataList.size()) {
            return;
        }
        orderItemAdapterInterface.onDeleteItem(position, mDataList.get(position));
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Looks up the child views of item_product_new once per inflated row and sets defaults: delete
     * visible, quantity text "1", state label hidden and price text green.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView productNameTextView;
        public ImageButton deleteBtn;
        public ImageButton lessBtn;
        public ImageButton moreBtn;
        TextView quantityText;
        ImageView cartImageView;
        Button addButton;
        public TextView productStateTextView;
        public TextView offerTextView;
        public ConstraintLayout quantityConstraintLayout;
        public ProductViewHolder(View itemView) {
            super(itemView);
            productNameTextView = itemView.findViewById(R.id.tv_product_name);
            deleteBtn = itemView.findViewById(R.id.btn_remove);
            deleteBtn.setVisibility(View.VISIBLE);
            lessBtn = itemView.findViewById(R.id.btn_subtract);
            moreBtn = itemView.findViewById(R.id.btn_plus);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            quantityText.setText("1");
            cartImageView = itemView.findViewById(R.id.img_product);
            addButton = itemView.findViewById(R.id.btn_add);
            productStateTextView = itemView.findViewById(R.id.product_state);
            productStateTextView.setVisibility(View.GONE);
            addButton.setTextColor(context.getResources().getColor(R.color.vibrant_green));
            offerTextView = itemView.findViewById(R.id.tv_offer_text);
            quantityConstraintLayout = itemView.findViewById(R.id.layout_quantity);

            // For the Arabic locale the state label uses the end-rounded background, otherwise the
            // start-rounded one.
            if (Util.getLocale(context).equals("ar")) {
                productStateTextView.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_end_8));
            } else {
                productStateTextView.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_start_8));
            }
        }
    }

    /**
     * Callbacks the host implements. onDeleteItem receives the index the entry had before it was
     * removed, and onQuantityUpdated receives the Cart after its itemCount changed.
     */
    public interface OrderItemAdapterInterface {
        void onDeleteItem(int position, Cart cart);
        void onQuantityUpdated(Cart cart);
        void onPackageStripeSelected(boolean wantPackageStripe, Cart cart);
        void showBigImage(String image);
    }
}
