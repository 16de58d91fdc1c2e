/*
 * Lets an implementer receive a single web-store product item.
 */
package com.evdedex.md.app.Activity.Main;

import com.evdedex.md.app.Beans.itemProdottoWebStore;

public interface MainInterface {

    void setProdottoWebStore(itemProdottoWebStore prodotto);

}
