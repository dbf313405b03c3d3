/*
 * Holds a points task list: a set-top flag, the download point amount, and a list of PointNumTask
 * entries. Each entry has a title, subtitle, picture, points awarded, task type and completion
 * flag. Both classes are Serializable and have only accessors.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.util.List;

public class IntegralTaskListModel implements Serializable {

    private int isSetTop;
    /**
     * The list is null until set, and the getter returns the stored list, not a copy.
     */
    private List<PointNumTask> pointNumTaskList;
    /**
     * downLoadPointNum is an int here, whereas IntegralExchangePageModel keeps the field of the
     * same name as a String.
     */
    private int downLoadPointNum;

    public int getIsSetTop() {
        return isSetTop;
    }
    public void setIsSetTop(int isSetTop) {
        this.isSetTop = isSetTop;
    }

    public List<PointNumTask> getPointNumTaskList() {
        return pointNumTaskList;
    }
    public void setPointNumTaskList(List<PointNumTask> pointNumTaskList) {
        this.pointNumTaskList = pointNumTaskList;
    }

    public int getDownLoadPointNum() {
        return downLoadPointNum;
    }
    public void setDownLoadPointNum(int downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    /**
     * As a non-static inner class, each PointNumTask keeps a reference to its enclosing
     * IntegralTaskListModel. It is therefore created as outer.new PointNumTask(), and serializing
     * it also writes that outer object.
     */
    public class PointNumTask implements Serializable{

        private String title;

        private String picUrl;
        private String subTitle;
        private int sendPointNum;
        private int taskType;
        /**
         * The int counts and flags default to 0 when unset, so an unset task reads as awarding 0
         * points and not completed by value.
         */
        private int isCompleted;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSendPointNum() {
            return sendPointNum;
        }

        public void setSendPointNum(int sendPointNum) {
            this.sendPointNum = sendPointNum;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(int isCompleted) {
            this.isCompleted = isCompleted;
        }
    }


}
