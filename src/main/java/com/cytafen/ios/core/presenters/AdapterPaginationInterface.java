/*
 * Single no-argument callback, onReachPosition, that carries no data about which position was
 * reached.
 */
package com.cytafen.ios.core.presenters;

public interface AdapterPaginationInterface {

    void onReachPosition();
}
