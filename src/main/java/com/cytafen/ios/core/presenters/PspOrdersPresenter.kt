/*
 * Declares no members of its own, so everything it offers comes from SuperPresenter.
 */
package com.cytafen.ios.core.presenters

interface PspOrdersPresenter : SuperPresenter {

}
