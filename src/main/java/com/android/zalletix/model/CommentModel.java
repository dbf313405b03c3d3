/*
 * Serializable holder for one comment: a long id, the writer's int id and name, content, an int
 * type code, a time string and the ReplyModel list nested under it. Getters and setters only, with
 * no parsing or checks.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment on a dynamic, with the replies made to it.
 */
public class CommentModel implements Serializable {

    /**
     * Serializing also walks replyList, so every ReplyModel in it must be Serializable too.
     */
    private static final long serialVersionUID = 1L;

    private long commentId;
    private int commenterId;
    private String commentName;
    private String commentContent;
    private int commentType;
    private String commentTime;
    /**
     * Starts as an empty ArrayList, so a new comment reports zero replies, not null.
     */
    private List<ReplyModel> replyList = new ArrayList<ReplyModel>();

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getCommenterId() {
        return commenterId;
    }

    public void setCommenterId(int commenterId) {
        this.commenterId = commenterId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<ReplyModel> getReplyList() {
        // Returns the live list, so adding to it changes this comment's replies.
        return replyList;
    }

    public void setReplyList(List<ReplyModel> replyList) {
        this.replyList = replyList;
    }
}
