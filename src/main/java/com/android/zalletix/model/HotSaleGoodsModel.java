package com.android.zalletix.model;

/**
 * A goods item of the old home page's hot-sale row.
 */
public class HotSaleGoodsModel extends GoodsModel {
}
