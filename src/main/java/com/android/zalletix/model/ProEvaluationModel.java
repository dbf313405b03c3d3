/*
 * Declares no fields of its own; only serialVersionUID is fixed.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class ProEvaluationModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
