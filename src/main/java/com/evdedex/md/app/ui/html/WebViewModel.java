/*
 * Empty ViewModel that adds no state or behaviour to its base class.
 */
package com.evdedex.md.app.ui.html;

import androidx.lifecycle.ViewModel;

public class WebViewModel extends ViewModel {
}
