/*
 * Empty view model with no state, obtained by RicetteFragment.
 */
package com.evdedex.md.ui.ricette;

import androidx.lifecycle.ViewModel;

public class RicettaViewModel extends ViewModel {

    public RicettaViewModel() {
    }

}
