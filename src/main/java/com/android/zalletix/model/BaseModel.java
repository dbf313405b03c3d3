package com.android.zalletix.model;

/**
 * The app's base for goods: title, picture and price come from the library's model.
 */
public class BaseModel extends com.u1city.module.model.BaseModel {
}
