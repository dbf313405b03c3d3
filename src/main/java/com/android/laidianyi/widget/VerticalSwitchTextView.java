/*
 * A single-line TextView that cycles through its titles every three seconds, slides each new one
 * up from below and tells the callback its index; a click reports the index shown. The cycle runs
 * on a main-looper Handler and is scheduled only when there are at least two titles. It stops on
 * detach and resumes from the current index on reattach.
 */
package com.android.laidianyi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A news ticker: shows its titles one after another, each sliding in from below.
 */
public class VerticalSwitchTextView extends TextView {
    private static final long SWITCH_INTERVAL = 3000;

    public interface VerticalSwitchTextViewCbInterface {
        void showNext(int nextPosition);

        void onItemClick(int index);
    }

    private List<String> titles = new ArrayList<String>();
    private int currentIndex;
    private VerticalSwitchTextViewCbInterface cbInterface;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable switcher = new Runnable() {
        @Override
        public void run() {
            // Example with 3 titles: 0, 1, 2, then back to 0; whenever this class posts the
            // runnable, size() is above 1.
            currentIndex = (currentIndex + 1) % titles.size();
            setText(titles.get(currentIndex));
            // Starts one view-height below its place and moves up into it over 300 ms.
            TranslateAnimation slideIn = new TranslateAnimation(0, 0, getHeight(), 0);
            slideIn.setDuration(300);
            startAnimation(slideIn);
            if (cbInterface != null) {
                cbInterface.showNext(currentIndex);
            }
            // Reschedules itself, so the cycle continues until removeCallbacks is called.
            handler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public VerticalSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // A click listener set by the screen replaces this one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbInterface != null && !titles.isEmpty()) {
                    cbInterface.onItemClick(currentIndex);
                }
            }
        });
    }

    public void setCbInterface(VerticalSwitchTextViewCbInterface cbInterface) {
        this.cbInterface = cbInterface;
    }

    public void setTextContent(List<String> titles) {
        // Cancels a pending switch before the list and index change, so an old tick cannot advance
        // the new list.
        handler.removeCallbacks(switcher);
        this.titles = titles == null ? new ArrayList<String>() : titles;
        currentIndex = 0;
        setText(this.titles.isEmpty() ? "" : this.titles.get(0));
        if (this.titles.size() > 1) {
            handler.postDelayed(switcher, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(switcher);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops repeated attach calls from queueing two switchers.
        handler.removeCallbacks(switcher);
        if (titles.size() > 1) {
            handler.postDelayed(switcher, SWITCH_INTERVAL);
        }
    }
}
