// Stands in for the Alibaba IM SDK's kit (YWIMKit): no chat server is rebuilt; it holds the account, the unread count and the listeners.
package com.android.laidianyi.common.im;

import android.content.Context;

import com.alibaba.mobileim.IYWPushListener;
import com.u1city.module.common.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide singleton holding the IM account, the guider's IM id, an unread count and two
 * listener lists. init marks the kit started only when a non-empty userId and a password are set.
 * release clears the kit, the count and both lists but keeps the account.
 */
public class ImManager {
    private static ImManager instance;
    private String userId;
    private String password;
    private String guiderUserId;
    /**
     * The kit: the account it was started for, null before init or after release.
     */
    private String imKit;
    private int unreadCount;
    private final List<IYWPushListener> pushListeners = new ArrayList<IYWPushListener>();
    private final List<ImUnReadHelper> conversationListeners = new ArrayList<ImUnReadHelper>();

    /**
     * Created on the first call; the same instance then serves the whole process.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    /**
     * Keeps the account and starts the kit for it.
     */
    public void login(String userId, String password, Context context) {
        // The account is stored even when init does not start the kit, so a later init(context)
        // call retries with it.
        this.userId = userId;
        this.password = password;
        init(context);
    }

    public void init(Context context) {
        // A null or empty userId, or a null password, leaves imKit as it was; an empty password is
        // accepted.
        if (userId != null && userId.length() > 0 && password != null) {
            imKit = userId;
        }
    }

    public Object getImKit() {
        return imKit;
    }

    /**
     * The account and guider id survive release, so init can start the kit again without a new
     * login.
     */
    public void release() {
        imKit = null;
        unreadCount = 0;
        pushListeners.clear();
        conversationListeners.clear();
    }

    public void setGuiderUserId(String guiderUserId) {
        this.guiderUserId = guiderUserId;
    }

    public void registerPushListener(IYWPushListener listener) {
        // The contains check means registering the same listener twice keeps one entry.
        if (!pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    public void unregisterPushListener(IYWPushListener listener) {
        pushListeners.remove(listener);
    }

    public void registerConversationListener(ImUnReadHelper helper) {
        if (!conversationListeners.contains(helper)) {
            conversationListeners.add(helper);
        }
    }

    public void unregisterConversationListener(ImUnReadHelper helper) {
        conversationListeners.remove(helper);
    }

    /**
     * Pushes the current count to this one helper only, and the helper ignores it unless it is
     * enabled.
     */
    public void refreshUnreadCount(ImUnReadHelper helper) {
        if (helper != null) {
            helper.onUnreadChanged(unreadCount);
        }
    }

    /**
     * Opening the chat reads its messages; no chat screen exists without the SDK.
     */
    public void openChat(Context context, ImUnReadHelper helper) {
        DebugLog.e("ImManager", "openChat " + userId + " -> " + guiderUserId);
        unreadCount = 0;
        refreshUnreadCount(helper);
    }
}
