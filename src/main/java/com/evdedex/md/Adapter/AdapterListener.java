/*
 * Callback contract that list rows use to report user actions to their host: opening a fragment by
 * code, or choosing a store, a filter, a gift card, a product or a list entry.
 */
package com.evdedex.md.Adapter;

import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;

public interface AdapterListener {
    void sendFragmentToOpen(int Code, boolean Parameter);
    void onLocaleSelected(itemPuntoVendita Item);
    void onSceltaEffettuata(itemFilterFiltroCategoria Item);
    void onGiftCardSelected(itemGiftCardUtente Item);
    void onProdottoAdd(itemProdotto Item);
    void onListaSelected(itemListaSpesa itemListaSpesa);
    void onListaSelected(newItemCategoriaPresta Item);
    /**
     * The onListaSelected overloads are chosen at compile time by argument type, so an int
     * argument reaches this version.
     */
    void onListaSelected(int Item);
    void onListaSelected(itemPushNotification Item);
}
