/*
 * Stateless ViewModel with an empty constructor, obtained by RicetteFragment.
 */
package com.evdedex.md.app.ui.ricette;

import androidx.lifecycle.ViewModel;

public class RicettaViewModel extends ViewModel {


    public RicettaViewModel() {

    }


}
