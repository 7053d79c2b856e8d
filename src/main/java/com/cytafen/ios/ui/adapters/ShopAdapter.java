/*
 * Drives a mixed RecyclerView feed from one List<Object>, where the runtime class of each entry
 * picks its row. An Integer at position 0 is the "search for" header, any other Integer is the
 * recent-search or results header, an ArrayList is a horizontal tag strip, a Banner is a banner, a
 * Product with id "load" is a loading shimmer, and anything else is a product card.
 * getItemViewType and onBindViewHolder repeat the same instanceof checks, so the two must change
 * together. Binding near the list end asks the pagination interface for more rows. Product cards
 * take their added state from cartList and forward cart, quantity, image and item clicks to
 * ShopAdapterInterface.
 */
package com.cytafen.ios.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingShimmerViewHolder;
import com.cytafen.ios.componets.StartItemDecoration;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.models.Banner;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.SearchActivity;
import com.cytafen.ios.ui.adapters.adapter_utils.ShopDiffUtil;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TAG_LAYOUT = 1;
    private static final int TYPE_BAHEYA = 6;
    private static final int TYPE_BANNER = 7;
    private static final int TYPE_PRODUCT_LAYOUT = 2;
    private static final int TYPE_SEARCH_FOR = 3;
    private static final int TYPE_RECENT_SEARCH = 4;
    private ShopAdapterInterface shopAdapterInterface;
    public List<Object> mDataList;
    private Context context;
    private TagAdapter.TagType tagType;
    private AdapterPaginationInterface paginationInterface;
    private TagAdapter.TagAdapterInterface tagAdapterInterface;
    /**
     * Server total compared with the list size to decide whether to request another page. While it
     * is 0, neither paging condition in onBindViewHolder can be true.
     */
    public int totalCount = 0;
    /**
     * Checked with Product.equals on every product bind. When it is null or empty, every card
     * shows as not added.
     */
    public List<Cart> cartList;
    private static final int TYPE_LOADING_LAYOUT = 5;
    /**
     * recentSearch picks the header text of Integer rows after position 0. isMatched matters only
     * when recentSearch is false, and it hides the add-manual option. Both start true.
     */
    public boolean recentSearch, isMatched;

    public ShopAdapter(Context context,
                       ShopAdapterInterface shopAdapterInterface,
                       TagAdapter.TagType tagType,
                       AdapterPaginationInterface paginationInterface,
                       TagAdapter.TagAdapterInterface tagAdapterInterface) {
        this.context = context;
        this.mDataList = new ArrayList<>();
        this.shopAdapterInterface = shopAdapterInterface;
        this.tagType = tagType;
        this.paginationInterface = paginationInterface;
        this.tagAdapterInterface = tagAdapterInterface;
        this.recentSearch = true;
        this.isMatched = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_TAG_LAYOUT) {
            // Inflates with the adapter's own context, which the holders below also cast to
            // Activity or SearchActivity.
            view = LayoutInflater.from(context).inflate(R.layout.item_recylcer_view, parent, false);
            holder = new TagViewHolder(view);
        } else if (viewType == TYPE_PRODUCT_LAYOUT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_new, parent, false);
            holder = new ProductViewHolder(view);
        } else if (viewType == TYPE_RECENT_SEARCH) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recent_search, parent, false);
            holder = new RecentSearchViewHolder(view);
        } else if (viewType == TYPE_LOADING_LAYOUT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_shimmer, parent, false);
            holder = new LoadingShimmerViewHolder(view);
        } else if (viewType == TYPE_BANNER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else {
            // Any type not matched above, TYPE_SEARCH_FOR included, gets the search-for layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_search_for, parent, false);
            holder = new SearchForViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Loading rows carry no data. They only fade in and return before the paging check, so a
        // shimmer row never triggers a page request.
        if (getItemViewType(position) == TYPE_LOADING_LAYOUT) {
            Util.fadeInItem(holder.itemView);
            return;
        }

        // Requests a page when the row three from the end binds. In search mode the three header
        // entries are left out of the comparison. For example, 3 headers plus 30 products give a
        // size of 33; binding position 30 checks 30 < totalCount, so with totalCount 30 no page is
        // requested. Other modes compare the full size instead.
        if (tagType == TagAdapter.TagType.SEARCH) {
            if (position == mDataList.size() - 3
                    && mDataList.size() - 3 < totalCount) {
                paginationInterface.onReachPosition();
            }
        } else if (position == mDataList.size() - 3
                && mDataList.size() < totalCount) {
            paginationInterface.onReachPosition();
        }
        // These checks follow the same order as getItemViewType, so each cast matches the holder
        // that onCreateViewHolder built for that type.
        if (mDataList.get(position) instanceof Banner) {
            ((BannerViewHolder) holder).bind((Banner) mDataList.get(position));
        } else if (mDataList.get(position) instanceof ArrayList) {
            ((TagViewHolder) holder).tagAdapter.addData((ArrayList<String>) mDataList.get(position));
        } else if (position == 0 && mDataList.get(position) instanceof Integer) {
            // The search-for header needs no per-bind data; its touch listener is set when the
            // holder is created.
            SearchForViewHolder searchForHolder = ((SearchForViewHolder) holder);
        } else if (mDataList.get(position) instanceof Integer) {
            RecentSearchViewHolder recentSearchHolder = ((RecentSearchViewHolder) holder);
            // When recentSearch is true, the header reads "recent search" and the add-manual row
            // stays hidden. Otherwise it reads "search results", and the add-manual button appears
            // only when isMatched is false.
            if (recentSearch) {
                recentSearchHolder.headerText.setText(context.getResources().getString(R.string.recent_search));
                recentSearchHolder.addManualLayout.setVisibility(View.GONE);
            } else {
                recentSearchHolder.headerText.setText(context.getResources().getString(R.string.search_results));
                if (isMatched) recentSearchHolder.addManualLayout.setVisibility(View.GONE);
                else {
                    // Reads searchParam through a cast, so this branch requires the context to be
                    // a SearchActivity and throws ClassCastException otherwise.
                    recentSearchHolder.addManualTagBtn.setText("+ " + context.getResources().getString(R.string.add) + ((SearchActivity) context).searchParam);
                    recentSearchHolder.addManualLayout.setVisibility(View.VISIBLE);
                    recentSearchHolder.addManualTagBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopAdapterInterface.onAddManualClicked();
                        }
                    });
                }
            }
        } else {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            // Every entry that reaches this branch is cast to Product, so an entry of any other
            // unlisted class throws here.
            Product product = (Product) mDataList.get(position);

            productHolder.name.setText(product.name);

            productHolder.details.setText(product.scientificName);
            // The numeric price is turned into a string first, then given to Util for currency
            // formatting.
            String s = Util.addCurrencyToPrice(context, product.price + "");
            productHolder.cartBtn.setText(s);

            if (product.limitedStock) productHolder.limitedStock.setVisibility(View.VISIBLE);
            else productHolder.limitedStock.setVisibility(View.GONE);


            // Loads an image only when the URL is non-null, non-empty and not the literal text
            // "null". Any other value falls through to the placeholder.
            if (product.imageUrl != null && !product.imageUrl.equals("null") && !product.imageUrl.equals("") && !product.imageUrl.isEmpty()) {
                // Decodes at 100x100 dp and rounds the corners by 4 dp, keeping the memory used
                // per card small.
                RequestOptions options = new RequestOptions()
                        .override(Util.dpToPx(100), Util.dpToPx(100))
                        .transform(new CenterCrop(),
                                new RoundedCorners(Util.dpToPx(4))); // center-crop first, then round the corners on top
                Glide.with(context).load(product.imageUrl).apply(options)
                        .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder))
                        .into(productHolder.image);

                productHolder.image.setOnClickListener((view) -> {
                    shopAdapterInterface.showBigImage(product.imageUrl);
                });
            } else {
                // Clearing the listener stops a recycled holder from opening the previous
                // product's image.
                productHolder.image.setOnClickListener(null);
                productHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_placeholder));
            }
            productHolder.cartBtn.setOnClickListener((view) -> {
                // The callback gets the position captured at bind time, together with this holder,
                // so that onCartClicked can restyle the card in place.
                onCartClicked(position, product, productHolder);
            });

            productHolder.itemView.setOnClickListener((view) -> {
                try {
                    // Reads the entry again at click time. A ClassCastException is caught and
                    // shown as a short toast instead of crashing.
                    shopAdapterInterface.onItemClicked((Product) mDataList.get(position));
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "error !", Toast.LENGTH_SHORT).show();
                }
            });

            // If any cart entry equals the product, the product is marked added and its quantity
            // is copied from that entry's itemCount. The loop sets false for each non-matching
            // entry before a match, so the final flag records only whether a match was found. This
            // changes the Product object held in mDataList.
            if (cartList != null && cartList.size() > 0) {
                for (int x = 0; x < cartList.size(); x++) {
                    if (product.equals(cartList.get(x))) {
                        product.isAdded = true;
                        product.quantity = String.valueOf(cartList.get(x).itemCount);
                        break;
                    } else {
                        product.isAdded = false;
                    }
                }
            } else {
                product.isAdded = false;
            }

            // This reset is overwritten below with product.quantity when the product is in the
            // cart.
            productHolder.quantity.setText("1");

            // Notifies the interface, then increments the displayed number. The count is parsed
            // from the TextView, so the TextView must hold an integer or parseInt throws.
            productHolder.plusBtn.setOnClickListener((view) -> {
                shopAdapterInterface.onQuantityUpdated(product.id, true);
                productHolder.quantity.setText((Integer.parseInt(productHolder.quantity.getText().toString()) + 1) + "");
            });

            productHolder.minusBtn.setOnClickListener((view) -> {
                // Decrements only above 1. At 1, pressing minus acts like the cart button, which
                // for an added product takes it out of the cart.
                if (Integer.parseInt(productHolder.quantity.getText().toString()) > 1) {
                    shopAdapterInterface.onQuantityUpdated(product.id, false);
                    productHolder.quantity.setText((Integer.parseInt(productHolder.quantity.getText().toString()) - 1) + "");
                } else {
                    onCartClicked(position, product, productHolder);
                }
            });

            // These two styles must stay the same as the ones that onCartClicked applies when it
            // toggles a card.
            if (product.isAdded) {
                productHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
                productHolder.cartBtn.setTextColor(Color.parseColor("#0bc200"));
                productHolder.quantityLayout.setVisibility(View.VISIBLE);
                productHolder.quantity.setText(product.quantity);
            } else {
                productHolder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add_to_cart, 0, 0, 0);
                productHolder.cartBtn.setTextColor(Color.parseColor("#c21e58"));
                productHolder.quantityLayout.setVisibility(View.GONE);
                productHolder.quantity.setText("1");
            }
        }
    }

    /**
     * The diff is computed and dispatched while mDataList still holds the entries. Only then is
     * the list emptied, so the DiffUtil result is based on the old contents.
     */
    public void clearDataList() {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ShopDiffUtil(new ArrayList<>(), mDataList));
        diff.dispatchUpdatesTo(this);
        mDataList.clear();
    }

    /**
     * Appends the new rows and redraws the whole list, rather than notifying only the inserted
     * range.
     */
    private void updateList(ArrayList<Object> newData) {
        mDataList.addAll(newData);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An Integer counts as the search-for header only at position 0. Integers at later
        // positions become recent-search headers.
        if (position == 0 && mDataList.get(position) instanceof Integer) {
            return TYPE_SEARCH_FOR;
        } else if (mDataList.get(position) instanceof ArrayList) {
            return TYPE_TAG_LAYOUT;
        } else if (mDataList.get(position) instanceof Integer) {
            return TYPE_RECENT_SEARCH;
        } else if (mDataList.get(position) instanceof Product) {
            // A Product whose id is "load" is only a loading placeholder. The id must not be null,
            // because equals is called on it.
            if (((Product) mDataList.get(position)).id.equals("load")) {
                return TYPE_LOADING_LAYOUT;
            }
            return TYPE_PRODUCT_LAYOUT;
        } else if (mDataList.get(position) instanceof Banner) {
            return TYPE_BANNER;
        }
        // Entries of any other class fall back to the product type, and onBindViewHolder then
        // casts them to Product.
        return TYPE_PRODUCT_LAYOUT;
    }


    public void addData(ArrayList<Object> data) {
        updateList(data);
    }

    /**
     * Keeps the first three entries as fixed header rows and replaces the rest. With 10 entries,
     * indices 3 to 9 are removed before the new data is appended. With 3 or fewer entries nothing
     * is removed.
     */
    public void addSearchData(ArrayList<Object> data) {
        if (this.mDataList.size() > 3)
            this.mDataList.subList(3, this.mDataList.size()).clear();
        this.mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Same trimming as addSearchData, leaving only the first three header entries.
     */
    public void clearSearchList() {
        if (this.mDataList.size() > 3)
            this.mDataList.subList(3, this.mDataList.size()).clear();
        notifyDataSetChanged();
    }

    /**
     * Each holder owns its own TagAdapter built from the adapter's tagType and callback. In search
     * mode the strip also gets a 12.2 dp start decoration, a background colour and a visible
     * divider.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public RecyclerView recyclerView;
        public TagAdapter tagAdapter;
        View divider;

        public TagViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            divider = itemView.findViewById(R.id.divider);
            tagAdapter = new TagAdapter(context, tagType, tagAdapterInterface);
            recyclerView.setAdapter(tagAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            if (tagType.equals(TagAdapter.TagType.SEARCH)) {
                recyclerView.addItemDecoration(new StartItemDecoration(context, (int) Util.convertDpToPixel(12.2f, context), false));
                recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white_four));
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView details, name, quantity;
        ImageView image;
        ImageButton plusBtn, minusBtn;
        ConstraintLayout quantityLayout;
        TextView limitedStock;
        Button cartBtn;

        public ProductViewHolder(View itemView) {
            super(itemView);

            cartBtn = itemView.findViewById(R.id.btn_add);
            name = itemView.findViewById(R.id.tv_product_name);
            image = itemView.findViewById(R.id.img_product);
            limitedStock = itemView.findViewById(R.id.product_state);
            details = itemView.findViewById(R.id.tv_offer_text);
            // Makes the cart button visible whatever the layout's default is.
            cartBtn.setVisibility(View.VISIBLE);
            quantityLayout = itemView.findViewById(R.id.layout_quantity);
            quantity = itemView.findViewById(R.id.tv_quantity);
            plusBtn = itemView.findViewById(R.id.btn_plus);
            minusBtn = itemView.findViewById(R.id.btn_subtract);

            // Uses a different badge background drawable when the app locale is "ar".
            if (Util.getLocale(context).equals("ar")) {
                limitedStock.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_end_8));
            } else {
                limitedStock.setBackground(context.getResources().getDrawable(R.drawable.curved_vibrant_green_start_8));
            }
        }
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        LinearLayout linearLayout;
        Button addManualTagBtn;
        RelativeLayout addManualLayout;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.item_layout);
            headerText = itemView.findViewById(R.id.tv_search_header);
            addManualLayout = itemView.findViewById(R.id.add_manual_layout);
            addManualTagBtn = itemView.findViewById(R.id.btn_add_manual_tag);
            // Casts the context to Activity, so the adapter must be created with an Activity
            // context.
            linearLayout.setOnTouchListener(new HideKeyboardOnTouch((Activity) context));
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImagerView;
        String productId = "";

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImagerView = itemView.findViewById(R.id.banner_img);
            // Clips the banner image to the view's outline shape.
            bannerImagerView.setClipToOutline(true);
        }

        /**
         * Stores the banner id in a field that the listener reads at click time, so a click
         * reports the banner bound most recently.
         */
        protected void bind(Banner item) {
            productId = item.id;
            bannerImagerView.setImageResource(item.drawableId);
            bannerImagerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopAdapterInterface.onBannerClicked(productId);
                }
            });
        }
    }

    public class SearchForViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;

        public SearchForViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.item_layout);
            linearLayout.setOnTouchListener(new HideKeyboardOnTouch((Activity) context));
        }
    }


    public class BaheyaViewHolder extends RecyclerView.ViewHolder {

        Button donateButton;

        public BaheyaViewHolder(View itemView) {
            super(itemView);
            donateButton = itemView.findViewById(R.id.btn_donate);
            // Opens a web page with ACTION_VIEW only when the context is a HomeActivity whose
            // isLoggedIn() returns true; otherwise the click does nothing.
            donateButton.setOnClickListener((view) -> {
                if (context instanceof HomeActivity && ((HomeActivity) context).isLoggedIn()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mersal-ngo.org/"));
                    context.startActivity(browserIntent);
                }
            });
        }
    }

    /**
     * Calls the interface first, so the callback sees the product's old isAdded value. It then
     * restyles the card from that old value and flips the flag last. Removing a product hides the
     * quantity controls and resets the count to "1"; adding one shows the controls and leaves the
     * count text as it is.
     */
    private void onCartClicked(int position, Product product, ProductViewHolder holder) {
        shopAdapterInterface.onCartBtnClicked(position, product);
        if (product.isAdded) {
            holder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add_to_cart, 0, 0, 0);
            holder.cartBtn.setTextColor(Color.parseColor("#c21e58"));
            holder.quantityLayout.setVisibility(View.GONE);
            holder.quantity.setText("1");
        } else {
            holder.cartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
            holder.cartBtn.setTextColor(Color.parseColor("#0bc200"));
            holder.quantityLayout.setVisibility(View.VISIBLE);
        }
        product.isAdded = !product.isAdded;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Cancels any animation still attached to the row's view as it leaves the window, so that
        // a recycled holder does not carry it on.
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * showBigImage and onBannerClicked do nothing by default, so an implementer overrides them
     * only on screens that show images or banners.
     */
    public interface ShopAdapterInterface {
        void onCartBtnClicked(int position, Product product);

        void onItemClicked(Product product);

        void onAddManualClicked();

        default void showBigImage(String url) {
        }

        default void onBannerClicked(String productId) {
        }

        void onQuantityUpdated(String productId, boolean increased);
    }
}
