package com.example.innovation.widgets.jzvideo;

/**
 * What the training video player reports to its screen.
 */
public interface IPalyLister {
    /** Playback ended or was released. */
    void onCompletion();

    /** Playback reached the end of the video; t is the video's length in milliseconds. */
    void onAutoCompletion(long t);

    /** Playback entered the playing state (also after a pause). */
    void onStatePlaying();

    /**
     * Playback failed; the player has already entered its own error state.
     */
    void onStateError();
}
