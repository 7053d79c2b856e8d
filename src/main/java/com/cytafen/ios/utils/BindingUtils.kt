/*
 * Data binding calls this for each ImageView whose layout sets loadGlidePlaceHolder. Glide.with
 * ties the request to the view's context, and the placeholder drawable is looked up without a
 * theme on every bind.
 */
package com.cytafen.ios.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.cytafen.ios.R

/**
 * Binding adapter the generated bindings call for image URLs: loads [url] with Glide, showing the
 * app's placeholder until the image arrives and in place of a null or failing URL.
 */
@BindingAdapter("loadGlidePlaceHolder")
fun loadGlidePlaceHolder(imgView: ImageView, url: String?) {
    Glide.with(imgView.context).load(url)
        .placeholder(imgView.context.resources.getDrawable(R.drawable.img_placeholder, null))
        .into(imgView)
}
