/*
 * Declares the callbacks that list rows and screens use to report selections and to ask for a
 * fragment to be opened. Every method has an empty default body, so an implementer overrides only
 * the events it handles. onListaSelected has three overloads, so the static type of the argument
 * picks which one runs.
 */
package com.evdedex.md.app.Adapter;

import androidx.fragment.app.Fragment;

import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;

public interface AdapterListener {

    default void onListaSelected(itemPushNotification item){}
    default void onListaSelected(int posizione){}

    default void onGiftCardSelected(int id){}
    default void onProdottoAdd(itemProdotto item_lista_spesa){}

    default void onSceltaEffettuata(itemFilterFiltroCategoria item){}

    default void onListaSelected(newItemCategoriaPresta item){}

    default void NewonLocaleSelected(itemStore store) {}
   default void sendFragmentToOpen(boolean comesource, Fragment newfragment, boolean clear, boolean storelocator, String title){}
}
