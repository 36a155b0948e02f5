package com.example.innovation.widgets.jzvideo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard JiaoZi player that also tells an IPalyLister when playback starts, ends or fails.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {
    private IPalyLister iPalyLister;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiPalyLister(IPalyLister iPalyLister) {
        this.iPalyLister = iPalyLister;
    }

    /**
     * Every override calls super first, so the listener sees the player after its own state
     * change.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (iPalyLister != null) {
            iPalyLister.onStatePlaying();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (iPalyLister != null) {
            iPalyLister.onStateError();
        }
    }

    @Override
    public void onAutoCompletion() {
        // Read before the superclass handles completion, so the length reported is the one the
        // player had while playing.
        long duration = getDuration();
        super.onAutoCompletion();
        if (iPalyLister != null) {
            iPalyLister.onAutoCompletion(duration);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (iPalyLister != null) {
            iPalyLister.onCompletion();
        }
    }
}
