/*
 * Receives unread counts from ImManager and, once enabled, writes them to the badge, hiding it at
 * zero. Until setEnabled(true) every update is dropped, and a null badge turns updates into a
 * no-op.
 */
package com.android.laidianyi.common.im;

import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.IYWPushListener;

/**
 * Tracks the IM unread count and shows it on an optional badge.
 */
public class ImUnReadHelper implements IYWPushListener {
    private TextView badge;
    private boolean enabled;

    public ImUnReadHelper(TextView badge) {
        this.badge = badge;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void onUnreadChanged(int count) {
        if (!enabled) {
            return;
        }
        if (badge != null) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
