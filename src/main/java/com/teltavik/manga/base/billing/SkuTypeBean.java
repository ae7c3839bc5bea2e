package com.teltavik.manga.base.billing;

/**
 * Store product type, named only as a return type of the service interface.
 */
public class SkuTypeBean {

}
