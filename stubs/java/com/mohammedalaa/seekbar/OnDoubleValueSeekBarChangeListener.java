// Stand-in for the listener of com.mohammedalaa.seekbar (DoubleValueSeekBar library, not served).
package com.mohammedalaa.seekbar;

public interface OnDoubleValueSeekBarChangeListener {
    void onValueChanged(DoubleValueSeekBarView seekBar, int minValue, int maxValue, boolean fromUser);

    void onStartTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue);

    void onStopTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue);
}
