package com.teltavik.manga.page.mine.bean;

/**
 * Order state, named only as a return type of the service interface.
 */
public class OrderStateData {

}
