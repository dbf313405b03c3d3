/*
 * Serializable holder for a praise entry's type, numeric id, name and logo text, with plain
 * getters and setters and a readable toString.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class PraiseModel implements Serializable {
    private int praiseType;
    private long praiseId;
    private String praiseName;
    private String praiseLogo;

    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public long getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(long praiseId) {
        this.praiseId = praiseId;
    }

    public String getPraiseName() {
        return praiseName;
    }

    public void setPraiseName(String praiseName) {
        this.praiseName = praiseName;
    }

    public String getPraiseLogo() {
        return praiseLogo;
    }

    public void setPraiseLogo(String praiseLogo) {
        this.praiseLogo = praiseLogo;
    }

    /**
     * Wraps both strings in single quotes, so a null name prints as 'null' and an empty one as '',
     * which keeps the two apart in log output.
     */
    @Override
    public String toString() {
        return "PraiseModel{" +
                "praiseType=" + praiseType +
                ", praiseId=" + praiseId +
                ", praiseName='" + praiseName + '\'' +
                ", praiseLogo='" + praiseLogo + '\'' +
                '}';
    }
}
