/*
 * Callbacks from RangeSeekBar: value changes, with isFromUser false when they come from setValue,
 * and the start and stop of a drag on either thumb.
 */
package com.example.smith.mytools.rangeseekbar;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
