/*
 * Empty ViewModel for the travel detail screen, holding no state or behaviour.
 */
package com.evdedex.md.app.ui.viaggi.dettaglio;

import androidx.lifecycle.ViewModel;

public class DettaglioViaggiItemViewModel extends ViewModel {

    // TODO: Implement the ViewModel

    public DettaglioViaggiItemViewModel() {

    }


}
