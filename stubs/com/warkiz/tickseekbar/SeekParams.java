/*
 * Stand-in for the TickSeekBar library (com.warkiz.tickseekbar), which no registry here serves.
 */
package com.warkiz.tickseekbar;

/** One change of a {@link TickSeekBar}: its new progress. */
public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
