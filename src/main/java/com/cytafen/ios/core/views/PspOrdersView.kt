/*
 * Adds nothing beyond SuperView; it only passes its context and presenter to that constructor.
 */
package com.cytafen.ios.core.views

import android.content.Context

import com.cytafen.ios.core.presenters.PspOrdersPresenter

class PspOrdersView(val context: Context,private val pspOrdersPresenter: PspOrdersPresenter) : SuperView(context, pspOrdersPresenter) {
}
