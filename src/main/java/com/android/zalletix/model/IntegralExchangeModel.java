/*
 * Declares no fields of its own, only a fixed serialVersionUID.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class IntegralExchangeModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
