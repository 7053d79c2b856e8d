package com.cytafen.ios.core.presenters;

/**
 * Marker type with no callbacks.
 */
public interface MapPresenter {
}
