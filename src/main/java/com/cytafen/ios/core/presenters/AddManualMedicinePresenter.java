/*
 * Adds no callbacks of its own and exposes only what SuperPresenter declares.
 */
package com.cytafen.ios.core.presenters;

public interface AddManualMedicinePresenter extends SuperPresenter {

}
