/*
 * View that only forwards its context and presenter to SuperView; it keeps no state and makes no
 * requests.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.CheaperOptionsPresenter;

public class CheaperOptionsView extends SuperView {
    public CheaperOptionsView(Context context, CheaperOptionsPresenter cheaperOptionsPresenter) {
        super(context, cheaperOptionsPresenter);
    }
}
