/*
 * Common contract each screen view gives its presenter and title bar.
 */
package com.lanberel.solase.ui.view;

public interface BaseView<T> {

   void setPresenter(T presenter);

   void drawTitleBar();
}
