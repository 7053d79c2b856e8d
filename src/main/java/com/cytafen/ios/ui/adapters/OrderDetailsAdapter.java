/*
 * Shows an order's details as one mixed list in a RecyclerView. The caller passes a flat list of
 * plain objects to addData, and each row's type is worked out from what the item is and where it
 * sits. The first item is always shown as the estimated price. Cart, Product and PlanDoseItem
 * entries become product or prescription rows. Strings become section headers, and Address,
 * Integer and Double values become information lines. When isRequestOrder is set and the mode is
 * not FROM_POINTS, one extra footer row follows the data, with buttons that report clicks through
 * OrderDetailAdapterInterface. setOrderDetailsMode changes that footer's text and which of its
 * parts are visible.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.programs.PlanDoseItem;
import com.cytafen.ios.utils.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Rows are not typed models: the type and position of each Object in mDataList decide the row.
 * getItemViewType and onBindViewHolder must apply the same rules in the same order, or a holder
 * will be cast to the wrong class.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns view-type ids from this set. onCreateViewHolder sends every id it
     * does not match, including TYPE_INFORMATION and TYPE_DELIVERY_TYPE, to the information
     * layout.
     */
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_PRESCRIPTION = 2;
    private static final int TYPE_HEADER = 3;
    private static final int TYPE_DELIVERY_TYPE = 4;
    private static final int TYPE_INFORMATION = 5;
    private static final int TYPE_PLACE_ORDER = 6;
    private static final int TYPE_ESTIMATE_PRICE = 7;
    private static final int TYPE_PSP_PRODUCT = 8;

    public enum OrderDetailsMode {REQUEST_DETAILS, HISTORY, REVIEW_YOUR_ORDER, FROM_POINTS}

    /**
     * Text shown for Integer rows whose header is neither the mobile number nor the delivery type
     * header. Callers set it directly.
     */
    public String generalNotes = "";
    /**
     * Decides whether getItemCount adds the footer row. The three-argument constructor sets it,
     * and callers can also write it directly.
     */
    public boolean isRequestOrder = false;

    private List<Object> mDataList;
    private Context context;
    private OrderDetailsAdapter.OrderDetailAdapterInterface orderDetailAdapterInterface;
    /**
     * Defaults to REVIEW_YOUR_ORDER. It only changes the footer's text and visibility, except that
     * FROM_POINTS also removes the footer row.
     */
    private OrderDetailsMode orderDetailsMode = OrderDetailsMode.REVIEW_YOUR_ORDER;

    /**
     * Applies to the whole adapter, not to each item. onCreateViewHolder reads it when it inflates
     * any product-like row, so every such row uses the same layout.
     */
    Boolean isProgramProduct = false;

    /**
     * Leaves orderDetailAdapterInterface null, so the footer buttons have no listener to call. Use
     * the three-argument constructor when the footer will be shown.
     */
    public OrderDetailsAdapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();
    }


    public OrderDetailsAdapter(Context context, Boolean isRequestOrder,
                               OrderDetailAdapterInterface orderDetailAdapterInterface) {
        this.context = context;
        this.mDataList = new ArrayList<>();
        this.isRequestOrder = isRequestOrder;
        this.orderDetailAdapterInterface = orderDetailAdapterInterface;

    }


    /**
     * Calls notifyDataSetChanged because the mode affects both getItemCount and how the footer
     * binds.
     */
    public void setOrderDetailsMode(OrderDetailsMode orderDetailsMode) {
        this.orderDetailsMode = orderDetailsMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Plain products, prescriptions and plan doses all share ProductViewHolder. Only the
        // layout differs, chosen by the adapter-wide isProgramProduct flag rather than by
        // viewType.
        if (viewType == TYPE_PRODUCT || viewType == TYPE_PRESCRIPTION || viewType == TYPE_PSP_PRODUCT) {

            View view = isProgramProduct ? LayoutInflater.from(context).
                    inflate(R.layout.item_review_order_psp, parent, false) :

                    LayoutInflater.from(context).
                            inflate(R.layout.item_review_order, parent, false);
            return new OrderDetailsAdapter.ProductViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_header_order_detail, parent, false);
            return new OrderDetailsAdapter.HeaderViewHolder(view);
        } else if (viewType == TYPE_PLACE_ORDER) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_place_order, parent, false);
            return new OrderDetailsAdapter.PlaceOrderViewHolder(view);
        } else if (viewType == TYPE_ESTIMATE_PRICE) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_estimate_price, parent, false);
            return new OrderDetailsAdapter.EstimatePriceViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_information, parent, false);
            return new OrderDetailsAdapter.InformationViewHolder(view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The footer sits one past the last data item. getItemCount only exposes this position
        // when the footer is enabled, so mDataList.get is never called with an index equal to the
        // size.
        if (position == mDataList.size()) {
            OrderDetailsAdapter.PlaceOrderViewHolder placeOrderViewHolder =
                    (OrderDetailsAdapter.PlaceOrderViewHolder) holder;

            placeOrderViewHolder.offersButton.setOnClickListener(placeOrderViewHolder);
            placeOrderViewHolder.placeOrderButton.setOnClickListener(placeOrderViewHolder);

            switch (orderDetailsMode) {

                // The request screen reuses the footer: the main button becomes cancel-request and
                // the offers button becomes contact-support. Clicks still go to
                // onPlaceOrderButtonPressed and onGetOffersButtonPressed.
                case REQUEST_DETAILS:
                    placeOrderViewHolder.placeOrderButton.setText(context.getString(R
                            .string.cancel_request));
                    placeOrderViewHolder.checkPriceTextView.setText(context.getString(R
                            .string.do_you_have_a_problem));
                    placeOrderViewHolder.offersButton.setText(context.getString(R.string
                            .contact_support));
                    break;
                // In history, program orders hide the reorder button completely. The price hint
                // and offers button are hidden for every history order.
                case HISTORY:
                    if (!isProgramProduct) {
                        placeOrderViewHolder.placeOrderButton.setText(context.getString(R.string.reorder));
                        placeOrderViewHolder.placeOrderButton.setVisibility(View.VISIBLE);
                    } else {
                        placeOrderViewHolder.placeOrderButton.setVisibility(View.GONE);
                    }
                    placeOrderViewHolder.checkPriceTextView.setVisibility(View.GONE);
                    placeOrderViewHolder.offersButton.setVisibility(View.GONE);
                    break;
                // Only hides the secondary views and keeps the main button's layout text.
                // FROM_POINTS has no case, but it never reaches here because that mode has no
                // footer row.
                case REVIEW_YOUR_ORDER:
                    placeOrderViewHolder.checkPriceTextView.setVisibility(View.GONE);
                    placeOrderViewHolder.offersButton.setVisibility(View.GONE);

                    break;
            }
        } else if (position == 0) {
            // Position 0 is always the estimate row, whatever the item there is. The item is cast
            // straight to String, so anything else placed first throws ClassCastException.
            OrderDetailsAdapter.EstimatePriceViewHolder estimatePriceViewHolder =
                    (OrderDetailsAdapter.EstimatePriceViewHolder) holder;
            String price = (String) mDataList.get(0);
            estimatePriceViewHolder.priceTextView.setText(price);


        } else if (mDataList.get(position) instanceof Cart) {
            OrderDetailsAdapter.ProductViewHolder orderProductHolder =
                    (OrderDetailsAdapter.ProductViewHolder) holder;
            Cart cart = (Cart) mDataList.get(position);

            // A Cart that is not a product is an uploaded prescription. It shows a fixed title and
            // the user's note in place of price and quantity.
            if (!cart.isProduct) {
                orderProductHolder.productNameTextView.
                        setText(context.getResources().getString(R.string.prescription_uploaded));
                orderProductHolder.priceTextView.setVisibility(View.GONE);
                orderProductHolder.quantityTextView.setVisibility(View.GONE);
                orderProductHolder.noteTextView.setVisibility(View.VISIBLE);
                orderProductHolder.productStateTextView.setVisibility(View.GONE);

                // The literal text "null" counts as a missing note, the same as null or empty.
                // Values that were turned into strings on their way from a server can arrive that
                // way.
                if (cart.note == null || cart.note.isEmpty() || cart.note.equals("null"))
                    orderProductHolder.noteTextView.setText(context.getResources().getString(R.string.no_note));
                else
                    orderProductHolder.noteTextView.setText(cart.note);

                // The prescription image is a local file path, so it is loaded as a File rather
                // than a URL. It is resized to 72x80 dp and given 5 dp rounded corners.
                if (cart.prescriptionImage == null || cart.prescriptionImage.equals("null") ||
                        cart.prescriptionImage.equals("")) {
                    orderProductHolder.cartImageView.setImageDrawable
                            (context.getResources().getDrawable(R.drawable.img_placeholder));
                } else {

                    Picasso.get()
                            .load(new File(cart.prescriptionImage))
                            .resize(Util.dpToPx(72), Util.dpToPx(80))
                            .transform(new RoundedCornersTransformation((int) Util.
                                    convertDpToPixel(5, context), 0)).
                            placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(
                            orderProductHolder.cartImageView);
                }
            } else {

                orderProductHolder.productNameTextView.setText(cart.name);
                orderProductHolder.priceTextView.setVisibility(View.VISIBLE);
                orderProductHolder.quantityTextView.setVisibility(View.VISIBLE);
                orderProductHolder.noteTextView.setVisibility(View.GONE);
                // The price is turned into text by string concatenation, so a price of 25.5 is
                // passed as "25.5". A price of exactly 0.0 hides the price view instead of showing
                // a zero amount.
                String price = Util.addCurrencyToPrice(context, cart.price + "");
                if(cart.price==0.0){
                    orderProductHolder.priceTextView.setVisibility(View.GONE);
                }else {
                    orderProductHolder.priceTextView.setVisibility(View.VISIBLE);
                    orderProductHolder.priceTextView.setText(price);
                }
                // quanity_x is a format string, filled with the item count, so a count of 3 fills
                // it with "3".
                orderProductHolder.quantityTextView.setText(context.getResources().getString(R.string.quanity_x, String.valueOf(cart.itemCount)));

                orderProductHolder.productStateTextView.setVisibility(View.GONE);


                if (cart.imageUrl == null || cart.imageUrl.equals("null") ||
                        cart.imageUrl.equals("")) {
                    orderProductHolder.cartImageView.setImageDrawable
                            (context.getResources().getDrawable(R.drawable.img_placeholder));
                } else {
                    // Remote product images load at their natural size with no corner transform,
                    // unlike prescription images.
                    Picasso.get().load(cart.imageUrl)
                            .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(orderProductHolder.cartImageView);
                }
            }

        } else if (mDataList.get(position) instanceof Product) {
            Product product = (Product) mDataList.get(position);

            // productType must not be null here or in getItemViewType, or equals throws
            // NullPointerException. The value "image" marks a prescription-style Product.
            if (product.productType.equals("image")) {
                OrderDetailsAdapter.ProductViewHolder cartProductHolder =
                        (OrderDetailsAdapter.ProductViewHolder) holder;
                cartProductHolder.priceTextView.setVisibility(View.GONE);
                cartProductHolder.noteTextView.setVisibility(View.VISIBLE);
                cartProductHolder.quantityTextView.setVisibility(View.GONE);
                cartProductHolder.productStateTextView.setVisibility(View.GONE);

                if (product.notes == null || product.notes.isEmpty() || product.notes.equals("null"))
                    cartProductHolder.noteTextView.setText(context.getResources().
                            getString(R.string.no_note));
                else
                    cartProductHolder.noteTextView.setText(product.notes);


                if (product.imageUrl == null || product.imageUrl.equals("null") ||
                        product.imageUrl.equals("")) {
                    cartProductHolder.cartImageView.setImageDrawable
                            (context.getResources().getDrawable(R.drawable.img_placeholder));
                } else {

                    Picasso.get()
                            .load(product.imageUrl)
                            .resize(Util.dpToPx(72), Util.dpToPx(80))
                            .transform(new RoundedCornersTransformation((int) Util.
                                    convertDpToPixel(5, context), 0))
                            .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(cartProductHolder.cartImageView);
                }
            } else {
                OrderDetailsAdapter.ProductViewHolder cartProductHolder =
                        (OrderDetailsAdapter.ProductViewHolder) holder;

                // The name falls back in this order. A non-empty name wins. If name is empty,
                // productName is used when non-null, even if blank, and otherwise value. If name
                // is null, productName is used when non-empty, and otherwise value. When every
                // candidate is null, the recycled view keeps whatever text it showed before.
                if (product.name != null) {
                    if (!product.name.isEmpty())
                        cartProductHolder.productNameTextView.setText(product.name);
                    else if (product.productName != null)
                        cartProductHolder.productNameTextView.setText(product.productName);
                    else if (product.value != null)
                        cartProductHolder.productNameTextView.setText(product.value);
                } else {
                    if (product.productName != null) {
                        if (product.productName.isEmpty()) {
                            if (product.value != null) {
                                cartProductHolder.productNameTextView.setText(product.value);
                            }
                        } else {
                            cartProductHolder.productNameTextView.setText(product.productName);
                        }
                    } else {
                        if (product.value != null) {
                            cartProductHolder.productNameTextView.setText(product.value);
                        }
                    }
                }


                // "text" products show a note like prescriptions do, with the price view hidden.
                if (product.productType.equals("text")) {
                    cartProductHolder.priceTextView.setVisibility(View.GONE);
                    cartProductHolder.noteTextView.setVisibility(View.VISIBLE);
                    cartProductHolder.quantityTextView.setVisibility(View.GONE);
                    cartProductHolder.productStateTextView.setVisibility(View.GONE);
                    if (product.notes == null || product.notes.isEmpty() || product.notes.equals("null"))
                        cartProductHolder.noteTextView.setText(context.getResources().
                                getString(R.string.no_note));
                    else
                        cartProductHolder.noteTextView.setText(product.notes);
                } else {
                    cartProductHolder.priceTextView.setVisibility(View.VISIBLE);
                    // Unlike the Cart and PlanDoseItem rows, this price is built from the egp
                    // string, a space and the raw price, not through Util.addCurrencyToPrice.
                    String price = context.getResources().getString(R.string.egp) + " " + product.price;
                    cartProductHolder.priceTextView.setText(price);
                    cartProductHolder.noteTextView.setVisibility(View.GONE);
                    cartProductHolder.quantityTextView.setVisibility(View.VISIBLE);
                    // Both branches hide the state label, so limitedStock currently makes no
                    // visible difference.
                    if (product.limitedStock) {
                        cartProductHolder.productStateTextView.setVisibility(View.GONE);
                    } else {
                        cartProductHolder.productStateTextView.setVisibility(View.GONE);
                    }
                    cartProductHolder.quantityTextView.setText(context.getResources().getString(R.string.quanity_x, String.valueOf(product.quantity)));
                }

                if (product.imageUrl == null || product.imageUrl.equals("null") ||
                        product.imageUrl.equals("")) {
                    cartProductHolder.cartImageView.setImageDrawable
                            (context.getResources().getDrawable(R.drawable.img_placeholder));
                } else {
                    Picasso.get().load(product.imageUrl)
                            .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(cartProductHolder.cartImageView);
                }
            }

        } else if (mDataList.get(position) instanceof PlanDoseItem) {
            OrderDetailsAdapter.ProductViewHolder orderProductHolder =
                    (OrderDetailsAdapter.ProductViewHolder) holder;
            PlanDoseItem planDose = (PlanDoseItem) mDataList.get(position);

            // Two lines of text: the dose name, then the dose_number string filled with the step.
            // For example, step 2 fills dose_number with "2".
            String name = planDose.getName() + "\n" +
                    (context.getString(R.string.dose_number, planDose.getStep().toString()));
            orderProductHolder.productNameTextView.setText(name);
            orderProductHolder.priceTextView.setVisibility(View.VISIBLE);
            orderProductHolder.quantityTextView.setVisibility(View.VISIBLE);
            orderProductHolder.noteTextView.setVisibility(View.GONE);
            orderProductHolder.productStateTextView.setVisibility(View.GONE);

            String price = Util.addCurrencyToPrice(context, planDose.getPrice() + "");
            orderProductHolder.priceTextView.setVisibility(View.VISIBLE);
            orderProductHolder.priceTextView.setText(price);
            // A plan dose always shows a quantity of one, and its price view is always visible.
            orderProductHolder.quantityTextView.setText(context.getResources().getString(R.string.quanity_x, "1"));


            if (planDose.getImage() == null || planDose.getImage().equals("null") ||
                    planDose.getImage().equals("")) {
                orderProductHolder.cartImageView.setImageDrawable
                        (context.getResources().getDrawable(R.drawable.img_placeholder));
            } else {
                Picasso.get().load(planDose.getImage())
                        .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)).into(orderProductHolder.cartImageView);
            }
        } else if (mDataList.get(position) instanceof String) {
            OrderDetailsAdapter.HeaderViewHolder headerViewHolder = (OrderDetailsAdapter.HeaderViewHolder) holder;
            headerViewHolder.headerTextView.setText((String) mDataList.get(position));

        } else if (mDataList.get(position) instanceof Address) {
            Address address = (Address) mDataList.get(position);

            OrderDetailsAdapter.InformationViewHolder informationViewHolder =
                    (OrderDetailsAdapter.InformationViewHolder) holder;
            // The address is shown as three lines: title, detail, then googleAddress. A null part
            // is written as the text "null".
            String information = address.title + "\n" + address.getDetail() + "\n" + address.googleAddress;
            informationViewHolder.informationTextView.setText(information);

        } else if (mDataList.get(position) instanceof Integer) {
            // Position 0 is handled earlier, so position - 1 is always a valid index. The Integer
            // is read from the header item just before it.
            OrderDetailsAdapter.InformationViewHolder informationViewHolder =
                    (OrderDetailsAdapter.InformationViewHolder) holder;

            // The preceding header decides how this value is shown
            if (mDataList.get(position - 1).
                    equals(context.getResources().getString(R.string.mobile_number)))
                informationViewHolder.informationTextView.setText(SessionManager.getInstance().getPhoneNumber());
            else if (mDataList.get(position - 1).
                    equals(context.getResources().getString(R.string.delivery_type))) {

                // A delivery type of 2 means pick-up, and any other value means delivery.
                if ((int) mDataList.get(position) == 2) {
                    informationViewHolder.informationTextView.setText(context.getResources().getString(R.string.pick_up));
                } else
                    informationViewHolder.informationTextView.setText(context.getResources().getString(R.string.delivery));
            } else
                informationViewHolder.informationTextView.setText(generalNotes);
        } else {
            // Every other item must be a Double: the (double) cast unboxes it, so any other type
            // throws ClassCastException, and null throws NullPointerException. A value of 150.0
            // becomes addCurrencyToPrice with "150.0". Zero or a negative value shows
            // "unavailable".
            OrderDetailsAdapter.InformationViewHolder informationViewHolder =
                    (OrderDetailsAdapter.InformationViewHolder) holder;
            if ((double) mDataList.get(position) > 0) {
                String price = Util.addCurrencyToPrice(context, mDataList.get(position) + "");
                informationViewHolder.informationTextView.setText(price);
            } else {
                informationViewHolder.informationTextView.setText(context.getResources().
                        getString(R.string.unavailable));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. It exists only for request orders outside FROM_POINTS
        // mode.
        if (isRequestOrder && orderDetailsMode != OrderDetailsMode.FROM_POINTS)
            return mDataList.size() + 1;
        else return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The FROM_POINTS check also appears here. Without the footer, this index is out of range,
        // and getItemCount never exposes it in that mode.
        if (position == mDataList.size() && orderDetailsMode != OrderDetailsMode.FROM_POINTS) {
            return TYPE_PLACE_ORDER;
        } else if (position == 0) {
            return TYPE_ESTIMATE_PRICE;
        } else if (mDataList.get(position) instanceof Cart) {
            if (!((Cart) mDataList.get(position)).isProduct) {
                return TYPE_PRESCRIPTION;
            }
            return TYPE_PRODUCT;
        } else if (mDataList.get(position) instanceof Product) {
            if (((Product) mDataList.get(position)).productType.equals("image")) {
                return TYPE_PRESCRIPTION;
            }
            return TYPE_PRODUCT;
        } else if (mDataList.get(position) instanceof PlanDoseItem) {
            return TYPE_PSP_PRODUCT;

        } else if (mDataList.get(position) instanceof String) {
            return TYPE_HEADER;
        } else if (mDataList.get(position) instanceof Address)
            return TYPE_INFORMATION;

        else if (mDataList.get(position) instanceof Integer)
            return TYPE_INFORMATION;
        else
            return TYPE_INFORMATION;

    }

    /**
     * Replaces the whole list rather than appending to it. Set the flag before
     * notifyDataSetChanged so newly created rows pick the right layout. The list is copied into
     * mDataList, so later changes to data do not affect the rows shown.
     */
    public void addData(ArrayList<Object> data,Boolean isProgramProduct) {
        this.isProgramProduct = isProgramProduct;
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderViewHolder(View view) {
            super(view);
            headerTextView = view.findViewById(R.id.tv_header);
        }

    }

    /**
     * Every product-like row uses this holder. Each bind sets the visibility of each optional view
     * again, because holders are reused across prescriptions, products and doses.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView cartImageView;
        public TextView priceTextView;
        public TextView quantityTextView;
        public TextView productNameTextView;
        public TextView productStateTextView;
        public TextView noteTextView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productNameTextView = itemView.findViewById(R.id.tv_product_name);
            cartImageView = itemView.findViewById(R.id.img_product);
            quantityTextView = itemView.findViewById(R.id.tv_quantity);
            // Quantity starts visible. Prescription and text rows hide it when they bind.
            quantityTextView.setVisibility(View.VISIBLE);
            priceTextView = itemView.findViewById(R.id.tv_price);
            productStateTextView = itemView.findViewById(R.id.tv_product_state);
            noteTextView = itemView.findViewById(R.id.tv_note);
        }

    }

    public class InformationViewHolder extends RecyclerView.ViewHolder {
        public TextView informationTextView;

        public InformationViewHolder(View convertView) {
            super(convertView);
            informationTextView = convertView.findViewById(R.id.tv_information);
        }
    }

    /**
     * One instance serves as the click listener for both buttons. onBindViewHolder registers it on
     * every bind.
     */
    public class PlaceOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView checkPriceTextView;
        private Button placeOrderButton;
        private Button offersButton;

        public PlaceOrderViewHolder(View view) {
            super(view);
            placeOrderButton = view.findViewById(R.id.btn_place_order);
            offersButton = view.findViewById(R.id.btn_get_offers);
            checkPriceTextView = view.findViewById(R.id.check_price);
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id. A click calls the interface given to the three-argument
            // constructor, which must not be null.
            int id = view.getId();
            if (id == R.id.btn_place_order) {
                //place order
                orderDetailAdapterInterface.onPlaceOrderButtonPressed();
            } else if (id == R.id.btn_get_offers) {
                orderDetailAdapterInterface.onGetOffersButtonPressed();
            }
        }
    }

    /**
     * Holds only the price text for the row at position 0.
     */
    public class EstimatePriceViewHolder extends RecyclerView.ViewHolder {
        TextView priceTextView;

        public EstimatePriceViewHolder(View view) {
            super(view);
            priceTextView = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Holds title, note and Google address views from the layout that inflates it.
     */
    public class DeliveryTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView noteTextView;
        public TextView googleAddressTextView;

        public DeliveryTypeViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            noteTextView = itemView.findViewById(R.id.tv_note);
            googleAddressTextView = itemView.findViewById(R.id.tv_google_address);

        }
    }

    /**
     * The delete button is hidden as soon as the holder is built, so rows shown with it are
     * read-only.
     */
    public class PrescriptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView prescriptionImage;
        public TextView prescriptionNote;
        public ImageButton deleteBtn;

        public PrescriptionViewHolder(View itemView) {
            super(itemView);
            prescriptionImage = itemView.findViewById(R.id.img_prescription);
            prescriptionNote = itemView.findViewById(R.id.tv_prescription_note);
            deleteBtn = itemView.findViewById(R.id.delete_item_btn);
            deleteBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the screen hosting the list. It receives the footer's two button actions,
     * whose labels change with the mode.
     */
    public interface OrderDetailAdapterInterface {
        void onPlaceOrderButtonPressed();

        void onGetOffersButtonPressed();
    }
}
