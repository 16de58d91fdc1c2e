/*
 * Callback contract for passing a chosen web-store product back to its host.
 */
package com.evdedex.md.Activity.Main;

import com.evdedex.md.Beans.itemProdottoWebStore;

public interface MainInterface {
    void setProdottoWebStore(itemProdottoWebStore prodotto);
}
