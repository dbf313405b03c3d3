/*
 * Carries one set of evaluation results as a Serializable bean: the entries plus two totals, each
 * set and read through plain accessors with no conversion.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class ProEvalutionListModel implements Serializable {

    private ProEvaluationModel[] evaluationList;//评论列表
    private int evaluationTotal;//评论总数
    /**
     * Stored apart from evaluationTotal and not derived from evaluationList, so whoever fills the
     * model keeps any link between the counts.
     */
    private int picEvaluationTotal;//图片评论数

    public ProEvaluationModel[] getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(ProEvaluationModel[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public int getPicEvaluationTotal() {
        return picEvaluationTotal;
    }

    public void setPicEvaluationTotal(int picEvaluationTotal) {
        this.picEvaluationTotal = picEvaluationTotal;
    }
}
