/*
 * Shows a paged list of products with image, price button, limited-stock badge and quantity
 * stepper, and reports cart, quantity, image and paging events to CheaperOptionsInterface. Each
 * bind first marks the product as added or not by matching it against cartList, then styles the
 * cart button and stepper from that flag. The stepper and cart button also change the row right
 * after each callback, so the row updates before any rebind. Binding the last row asks the host
 * for the next page. addData appends that page, or restarts the list for page 1.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CheaperOptionsAdapter extends RecyclerView.Adapter<CheaperOptionsAdapter.ProductViewHolder> {
    private CheaperOptionsInterface cheaperOptionsInterface;
    private ArrayList<Product> products;
    private Context context;
    /**
     * Position of the last row that triggered a next-page request, so binding that same last row
     * again does not request again.
     */
    private int currentLimit = 0;
    /**
     * Set from outside. Null or empty means no product is marked as added.
     */
    public List<Cart> cartList;

    public CheaperOptionsAdapter(Context context, CheaperOptionsInterface cheaperOptionsInterface) {
        this.context = context;
        this.cheaperOptionsInterface = cheaperOptionsInterface;
        products = new ArrayList<>();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_new, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder productViewHolder, int position) {
        Product product = products.get(position);
        productViewHolder.name.setText(product.name);
        productViewHolder.details.setText(product.scientificName);
        productViewHolder.cartBtn.setText(Util.addCurrencyToPrice(context, product.price + ""));
        if (product.limitedStock) {
            productViewHolder.limitedStock.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.limitedStock.setVisibility(View.GONE);
        }
        // Skips the image load for null, the literal text "null" and empty URLs. In those cases it
        // shows the placeholder and removes the tap action.
        if (product.imageUrl != null && !product.imageUrl.equals("null") && !product.imageUrl.equals("") && !product.imageUrl.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            // Loads the image at 100dp square, center-cropped, with 4dp rounded corners.
            requestOptions = requestOptions.override(Util.dpToPx(100), Util.dpToPx(100));
            requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(Util.dpToPx(4)));
            Glide.with(context)
                    .load(product.imageUrl)
                    .apply(requestOptions)
                    .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder))
                    .into(productViewHolder.image);
            productViewHolder.image.setOnClickListener(view -> cheaperOptionsInterface.showBigImage(product.imageUrl));
        } else {
            productViewHolder.image.setOnClickListener(null);
            productViewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_placeholder));
        }
        productViewHolder.cartBtn.setOnClickListener(view -> onCartClicked(position, product, productViewHolder));
        productViewHolder.itemView.setOnClickListener(view -> {
            // A ClassCastException thrown by the host's handler is caught and shown as a short
            // toast instead of propagating.
            try {
                cheaperOptionsInterface.onItemClicked(products.get(position));
            } catch (ClassCastException e) {
                e.printStackTrace();
                Toast.makeText(context, "error !", Toast.LENGTH_SHORT).show();
            }
        });
        // Stops at the first cart entry that Product.equals accepts and copies that entry's item
        // count into product.quantity. Each earlier mismatch sets isAdded to false, so the flag
        // ends true only on a match.
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                if (product.equals(cartList.get(i))) {
                    product.isAdded = true;
                    product.quantity = String.valueOf(cartList.get(i).itemCount);
                    break;
                } else {
                    product.isAdded = false;
                }
            }
        } else {
            product.isAdded = false;
        }
        // Reset to 1 because holders are reused. The isAdded branch below replaces it with the
        // cart quantity.
        productViewHolder.quantity.setText("1");
        // The new count is the shown text parsed and increased by one, so the text must stay a
        // plain integer.
        productViewHolder.plusBtn.setOnClickListener(view -> {
            cheaperOptionsInterface.onQuantityUpdated(product.id, true);
            productViewHolder.quantity.setText((Integer.parseInt(productViewHolder.quantity.getText().toString()) + 1) + "");
        });
        productViewHolder.minusBtn.setOnClickListener(view -> {
            // At 1, the minus button acts like the cart button instead of going to 0, so the
            // product is toggled out of the cart.
            if(Integer.parseInt(productViewHolder.quantity.getText().toString()) > 1){
                cheaperOptionsInterface.onQuantityUpdated(product.id, false);
                productViewHolder.quantity.setText((Integer.parseInt(productViewHolder.quantity.getText().toString()) - 1) + "");
            } else {
                onCartClicked(position, product, productViewHolder);
            }

        });
        if (product.isAdded) {
            productViewHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
            productViewHolder.cartBtn.setTextColor(Color.parseColor("#0bc200"));
            productViewHolder.quantityLayout.setVisibility(View.VISIBLE);
            productViewHolder.quantity.setText(product.quantity);
        } else {
            productViewHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add_to_cart, 0, 0, 0);
            productViewHolder.cartBtn.setTextColor(Color.parseColor("#c21e58"));
            productViewHolder.quantityLayout.setVisibility(View.GONE);
            productViewHolder.quantity.setText("1");
        }
        // Example: with 20 products, binding position 19 stores it and requests page
        // round(20/10)+1 = 3. With 15 products, 1.5 rounds to 2, also page 3. With 14, 1.4 rounds
        // to 1, giving page 2. Because currentLimit starts at 0, a one-item list never requests a
        // page.
        if (currentLimit != position) {
            if (position == products.size() - 1) {
                currentLimit = position;
                int pageNumber = products.size();
                double number =  (double) pageNumber / 10;
                int rounded = Math.round((float)number);
                cheaperOptionsInterface.loadNextPage(rounded + 1);
            }
        }
    }

    /**
     * Calls the host first, then sets the button and stepper to the opposite of the current
     * isAdded state and flips the flag, so the row shows the new state at once. Removing a product
     * also resets the shown quantity to 1.
     */
    private void onCartClicked(int position, Product product, ProductViewHolder productViewHolder) {
        cheaperOptionsInterface.onCartBtnClicked(position, product);
        if (product.isAdded) {
            productViewHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add_to_cart, 0, 0, 0);
            productViewHolder.cartBtn.setTextColor(Color.parseColor("#c21e58"));
            productViewHolder.quantityLayout.setVisibility(View.GONE);
            productViewHolder.quantity.setText("1");
        } else {
            productViewHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
            productViewHolder.cartBtn.setTextColor(Color.parseColor("#0bc200"));
            productViewHolder.quantityLayout.setVisibility(View.VISIBLE);
        }
        product.isAdded = !product.isAdded;
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Page 1 clears the list before appending, and other pages just append. A null list adds
     * nothing but still redraws.
     */
    public void addData(ArrayList<Product> products, int page) {
        if (page == 1) {
            this.products.clear();
        }
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }


    public interface CheaperOptionsInterface {
        void onItemClicked(Product product);

        void onCartBtnClicked(int position, Product product);

        void loadNextPage(int nextPageNumber);

        void onQuantityUpdated(String productId, boolean isAdded);

        void showBigImage(String url);
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView details;
        Button cartBtn;
        TextView limitedStock;
        ConstraintLayout quantityLayout;
        TextView quantity;
        ImageButton plusBtn;
        ImageButton minusBtn;


        public ProductViewHolder(View itemView) {
            super(itemView);
            cartBtn = itemView.findViewById(R.id.btn_add);
            name = itemView.findViewById(R.id.tv_product_name);
            image = itemView.findViewById(R.id.img_product);
            limitedStock = itemView.findViewById(R.id.product_state);
            details = itemView.findViewById(R.id.tv_offer_text);
            cartBtn.setVisibility(View.VISIBLE);
            quantityLayout = itemView.findViewById(R.id.layout_quantity);
            quantity = itemView.findViewById(R.id.tv_quantity);
            plusBtn = itemView.findViewById(R.id.btn_plus);
            minusBtn = itemView.findViewById(R.id.btn_subtract);
            // The limited-stock badge uses the end-curved background for "ar" and the start-curved
            // one for any other locale.
            if (Util.getLocale(context).equals("ar")) {
                limitedStock.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_end_8));

            } else
                limitedStock.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_start_8));

        }
    }
}
