/*
 * Declares two operations, showBackview and closeBackview, for implementers to supply.
 */
package com.beldara.backdroplibrary;

public interface BackdropActions {

    void showBackview();
    void closeBackview();

}
