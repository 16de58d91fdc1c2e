/*
 * Empty ViewModel that WebFragment requests but holds no state.
 */
package com.evdedex.md.ui.html;

import androidx.lifecycle.ViewModel;

public class WebViewModel extends ViewModel {
}
