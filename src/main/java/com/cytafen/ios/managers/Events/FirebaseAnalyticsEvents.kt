/*
 * Logs app actions to Firebase Analytics through one shared instance. The actions covered are
 * registration, membership, PSP programs, cart changes, checkout, search and suggestions. Every
 * public method builds a Bundle of string parameters and passes it through
 * handleEventWithoutParams, which calls logEvent. User properties are filled from the session user
 * by initializeUserProperties and cleared by resetUserProperties. The PSP organization name is
 * stored by setPSPOrganizationName and read by later PSP events, so it must be set first or those
 * events carry null. Cart lists are flattened into comma-joined strings whose positions line up
 * across parameters.
 */
package com.cytafen.ios.managers.Events

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.models.Cart
import com.cytafen.ios.models.Product
import com.cytafen.ios.models.programs.PlanDoseItem
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The private constructor leaves getInstance as the only way to build this class.
 */
class FirebaseAnalyticsEvents private constructor(context: Context) {
    /**
     * The Firebase instance is fetched on first use, not at construction, using the context
     * captured from the constructor.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Shared PSP state, null until setPSPOrganizationName runs; a null here is written into the
     * Bundle as a null value.
     */
    private var pspOrganizationName: String? = null

    companion object {
        @JvmField
        var instance: FirebaseAnalyticsEvents? = null

        /**
         * Only the first call builds the object, so the context passed on any later call is
         * ignored.
         */
        fun getInstance(context: Context): FirebaseAnalyticsEvents {
            return instance ?: FirebaseAnalyticsEvents(context).also {
                instance = it
            }
        }
    }

    fun initializeUserProperties() {
        // With no session user, this returns early and leaves any previously set properties
        // untouched.
        val user = SessionManager.getInstance().userGson ?: return
        Log.d("initializeUserPropertie", "initializeUserProperties: $user")
        firebaseAnalytics.setUserProperty("user_name", user.username)
        firebaseAnalytics.setUserProperty("user_phone_number", user.phoneNumber)
        firebaseAnalytics.setUserProperty("user_email", user.email)
        firebaseAnalytics.setUserProperty("user_gender", user.gender)
    }

    fun resetUserProperties() {
        Log.d("resetUserProperties", "resetUserProperties:")
        // Passing null removes each property that initializeUserProperties set.
        firebaseAnalytics.setUserProperty("user_name", null)
        firebaseAnalytics.setUserProperty("user_phone_number", null)
        firebaseAnalytics.setUserProperty("user_email", null)
        firebaseAnalytics.setUserProperty("user_gender", null)
    }

    /**
     * The name is only stored here and is read later by handleClickedOnPSPProgram and
     * handlePlacedPSPOrder.
     */
    fun setPSPOrganizationName(name: String?) {
        pspOrganizationName = name
    }

    fun handleClickedOnChat() {
        handleEventWithoutParams("chat_clicked")
    }

    fun handleClickedOnMyOrders() {
        handleEventWithoutParams("my_orders_clicked")
    }

    fun handleSkippedRegistration() {
        handleEventWithoutParams("skipped_registration")
    }

    fun handleCompleteRegistration(type: String) {
        val bundle = Bundle().apply {
            putString("type", type)
        }
        handleEventWithoutParams("complete_registration", bundle)
    }

    fun handleCompleteOnboardingScreen(status: String) {
        val bundle = Bundle().apply {
            putString("status", status)
        }
        handleEventWithoutParams("show_onboarding", bundle)
    }

    fun handleClickedOnPoints() {
        handleEventWithoutParams("points_clicked")
    }

    fun handleClickedOnConsultDoctor() {
        handleEventWithoutParams("consult_doctor_clicked")
    }

    fun handleJoinMembership(organizationName: String) {
        val bundle = Bundle().apply {
            putString("organization_name", organizationName)
        }
        handleEventWithoutParams("join_membership", bundle)
    }

    fun handleCancelMembership(organizationName: String) {
        val bundle = Bundle().apply {
            putString("organization_name", organizationName)
        }
        handleEventWithoutParams("cancel_membership", bundle)
    }

    fun handleClickedOnShareApp() {
        handleEventWithoutParams("share_app_clicked")
    }

    fun handleClickedOnRateUs() {
        handleEventWithoutParams("rate_us_clicked")
    }

    fun handleSentFeedback(feedback: String) {
        val bundle = Bundle().apply {
            putString("feedback", feedback)
        }
        handleEventWithoutParams("send_feedback", bundle)
    }

    /**
     * The organization comes from the stored field, unlike handlePlayedPSPOrganizationVideo, which
     * takes it as an argument.
     */
    fun handleClickedOnPSPProgram(programName: String?) {
        val bundle = Bundle().apply {
            putString("organization_name", pspOrganizationName)
            putString("program_name", programName)
        }
        handleEventWithoutParams("PSP_program_clicked", bundle)
    }

    fun handleSelectedDoctorPSP(doctorName: String) {
        val bundle = Bundle().apply {
            putString("doctor_name", doctorName)
        }
        handleEventWithoutParams("PSP_select_doctor", bundle)
    }

    fun handleSearchForDoctorPSP(searchQuery: String) {
        val bundle = Bundle().apply {
            putString("search_query", searchQuery)
        }
        handleEventWithoutParams("PSP_search_doctor", bundle)
    }

    fun handlePlacedPSPOrder(
            programName: String?,
            itemDosageArr: List<PlanDoseItem>,
            totalPrice: Double
    ) {
        // Each dose becomes its step label, for example steps 1 and 2 give "dose 1,dose 2"; an
        // empty list gives an empty string.
        val itemDosage = itemDosageArr.joinToString(",") { "dose ${it.step}" }
        val bundle = Bundle().apply {
            putString("organization_name", pspOrganizationName)
            putString("program_name", programName)
            putString("item_dosage", itemDosage)
            // The price is sent as text, so 150.0 is logged as "150.0".
            putString("total_price", totalPrice.toString())
        }
        handleEventWithoutParams("PSP_order", bundle)
    }

    fun handlePlayedPSPVideo() {
        handleEventWithoutParams("play_PSP_video")
    }

    fun handlePlayedPSPOrganizationVideo(organizationName: String?) {
        val bundle = Bundle().apply {
            putString("organization_name", organizationName)
        }
        handleEventWithoutParams("play_PSP_organization_video", bundle)
    }

    fun handleAddedPromoCode(promoCode: String) {
        val bundle = Bundle().apply {
            putString("promo_code", promoCode)
        }
        handleEventWithoutParams("add_promo_code", bundle)
    }

    fun handleClickedOnPlaceOrder(cartList: List<Cart>, googleAddress: String) {
        // A null name becomes an empty entry instead of being dropped, which keeps each position
        // aligned with the ids, quantities and categories lists.
        val itemNames = cartList.joinToString(",") { it.name.orEmpty() }
        // These are cart entry ids, while add_to_cart and remove_from_cart send productId.
        val itemIds = cartList.joinToString(",") { it.id.toString() }
        val itemQuantities = cartList.joinToString(",") { it.itemCount.toString() }
        // The estimate is the sum of price times count over all entries. For example, 10.5 x 2
        // plus 3.0 x 1 gives 24.0.
        val estimatedPrice = cartList.sumOf { it.price * it.itemCount }.toString()
        val itemCategories = cartList.joinToString(",") { it.itemCategoryForEvent.orEmpty() }
        val numberOfItems = cartList.size.toString()

        val bundle = Bundle().apply {
            putString("item_names", itemNames)
            putString("item_ids", itemIds)
            putString("item_quantities", itemQuantities)
            putString("estimated_price", estimatedPrice)
            putString("item_categories", itemCategories)
            putString("number_of_items", numberOfItems)
        }
        // This is set as a user property, not an event parameter, and it is cut to its first 36
        // characters to fit Firebase's limit for user property values. It is set before the event
        // is logged.
        firebaseAnalytics.setUserProperty("request_google_address", googleAddress.take(36))
        handleEventWithoutParams("place_order", bundle)
    }

    fun handleClickedOnCancelRequest(requestId: String, cancelationReason: String) {
        val bundle = Bundle().apply {
            // The source is always the fixed value "Mobile", whatever the caller passes.
            putString("source", "Mobile")
            putString("request_id", requestId)
            putString("cancelation_reason", cancelationReason)
        }
        handleEventWithoutParams("cancel_request", bundle)
    }

    fun handleSubmittedFeedbackOnDeliveryNote(orderId: String?, delivered: Boolean, note: String?) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            // The boolean is sent as "yes" or "no" because every parameter here is a string.
            putString("delivered", if (delivered) "yes" else "no")
            putString("note", note)
        }
        handleEventWithoutParams("delivery_feedback", bundle)
    }

    fun handleSearchProduct(searchQuery: String) {
        val bundle = Bundle().apply {
            putString("search_query", searchQuery)
        }
        handleEventWithoutParams("search", bundle)
    }

    fun handleSearchNoResultProduct(searchQuery: String) {
        val bundle = Bundle().apply {
            putString("search_query", searchQuery)
        }
        handleEventWithoutParams("search_no_result", bundle)
    }

    fun handlePlayedProductDetailsVideo(itemId: String, itemName: String) {
        val bundle = Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
        }
        handleEventWithoutParams("play_product_details_video", bundle)
    }

    /**
     * Sends a single add_to_cart event, with item_type mapped through getItemType.
     */
    fun handleAddedItemToCart(cart: Cart) {
        val bundle = Bundle().apply {
            putString("item_id", cart.productId)
            putString("item_name", cart.name)
            putString("item_category", cart.itemCategoryForEvent)
            putString("item_type", getItemType(cart.type))
        }

        handleEventWithoutParams("add_to_cart", bundle)
    }

    /**
     * This method is private and is reached only through the three public remove methods below.
     */
    private fun handleRemoveItemFromCart(cart: Cart) {
        val bundle = Bundle().apply {
            putString("item_id", cart.productId)
            putString("item_name", cart.name)
            putString("item_category", cart.itemCategoryForEvent)
            putString("item_type", getItemType(cart.type))
        }

        handleEventWithoutParams("remove_from_cart", bundle)
    }

    fun handleRemoveAllItemsFromCart(carts: List<Cart>?) {
        // Logs one remove_from_cart event per entry; a null or empty list logs nothing.
        carts?.forEach { handleRemoveItemFromCart(it) }
    }

    /**
     * Matches on the cart entry id and uses only the first match; with no match or a null list,
     * nothing is logged.
     */
    fun handleRemoveFromCartByCartId(carts: List<Cart>?, id: Int) {
        val cart = carts?.find { it.id == id }
        cart?.let { handleRemoveItemFromCart(it) }
    }

    /**
     * Same as the method above but matches on productId instead of the cart id.
     */
    fun handleRemoveFromCartByProductId(carts: List<Cart>?, id: String) {
        val cart = carts?.find { it.productId == id }
        cart?.let { handleRemoveItemFromCart(it) }
    }

    /**
     * Uses the same position-aligned lists as place_order, but without quantities or price, and it
     * adds item types.
     */
    fun handleCheckoutNextButton(cartList: List<Cart>) {
        val itemNames = cartList.joinToString(",") { it.name.orEmpty() }
        val itemIds = cartList.joinToString(",") { it.id.toString() }
        val itemTypes = cartList.joinToString(",") { getItemType(it.type) }
        val itemCategories = cartList.joinToString(",") { it.itemCategoryForEvent.orEmpty() }
        val bundle = Bundle().apply {
            putString("item_names", itemNames)
            putString("item_ids", itemIds)
            putString("item_types", itemTypes)
            putString("item_categories", itemCategories)
        }
        handleEventWithoutParams("checkout", bundle)
    }

    fun handleAddedItemsToCartFromSuggestionsScreen(itemId: String, itemName: String, itemType: String) {
        val bundle = Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_type", itemType)
        }
        handleEventWithoutParams("add_to_cart_suggestions_screen", bundle)
    }

    fun handleRemoveItemsToCartFromSuggestionsScreen(itemId: String, itemName: String, itemType: String) {
        val bundle = Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("item_type", itemType)
        }
        handleEventWithoutParams("remove_from_cart_suggestions_screen", bundle)
    }

    fun handleClickedOnMaybeLater() {
        handleEventWithoutParams("skip_suggestions_screen")
    }

    fun handleChooseSuggestedProducts(items: List<Any>) {
        // The list may hold mixed types; only Product entries with isAdded set are reported, and
        // all other entries are skipped.
        val addedItems = items.filterIsInstance<Product>().filter { it.isAdded }
        val itemNames = addedItems.joinToString(",") { it.name.orEmpty() }
        val itemIds = addedItems.joinToString(",") { it.id }
        // Every selected entry maps to the literal "product", so two added items give
        // "product,product".
        val itemTypes = addedItems.joinToString(",") { "product" }
        val bundle = Bundle().apply {
            putString("item_names", itemNames)
            putString("item_ids", itemIds)
            putString("item_types", itemTypes)
        }
        handleEventWithoutParams("confirm_add_suggestions", bundle)
    }

    // Text and image cart entries are prescriptions, everything else is a product
    private fun getItemType(type: String?): String {
        // A null or unrecognized type falls into the else branch and counts as a product.
        return when (type) {
            "text", "image" -> "prescription"
            else -> "product"
        }
    }

    /**
     * Despite its name, this method also carries parameters; the Bundle is null only for events
     * called without one.
     */
    private fun handleEventWithoutParams(eventName: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
