/*
 * Empty ViewModel for the travel detail screen that holds no state.
 */
package com.evdedex.md.ui.viaggi.dettaglio;

import androidx.lifecycle.ViewModel;

public class DettaglioViaggiItemViewModel extends ViewModel {

    public DettaglioViaggiItemViewModel() {
    }
}
