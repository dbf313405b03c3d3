/*
 * Serializable holder for one reply: a long id, the writer's int id and name, the addressee's
 * name, the text and a time string, with getters and setters only.
 */
package com.android.zalletix.model;

import java.io.Serializable;

/**
 * One reply under a comment.
 */
public class ReplyModel implements Serializable {

    /**
     * Kept fixed so a CommentModel holding this reply in its list serializes with a stable
     * version.
     */
    private static final long serialVersionUID = 1L;

    private long replyId;
    private int fromId;
    private String fromName;
    /**
     * Only a name is kept for the addressee, with no id beside it.
     */
    private String toName;
    private String replyContent;
    private String replyTime;

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
