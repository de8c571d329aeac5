/*
 * Marker interface with no methods, giving presenters a common type.
 */
package com.lanberel.solase.ui.presenter;

public interface BasePresenter {
}
