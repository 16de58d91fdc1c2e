/*
 * Empty ViewModel for the web-store product detail screen, with no state or behaviour.
 */
package com.evdedex.md.app.ui.webstore.dettaglio;

import androidx.lifecycle.ViewModel;

public class dettaglioProdottoWebStoreViewModel extends ViewModel {

    // TODO: Implement the ViewModel

    public dettaglioProdottoWebStoreViewModel() {

    }

}
