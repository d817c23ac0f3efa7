/*
 * Stand-in for the TickSeekBar library (com.warkiz.tickseekbar), which no registry here serves.
 */
package com.warkiz.tickseekbar;

/** Told of a {@link TickSeekBar}'s changes. */
public interface OnSeekChangeListener {

    /** The progress changed, by the user or by setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
