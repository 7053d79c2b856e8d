/*
 * Declares nothing beyond the callbacks it inherits from SuperPresenter.
 */
package com.cytafen.ios.core.presenters;

public interface CheaperOptionsPresenter extends SuperPresenter {
}
