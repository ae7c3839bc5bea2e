package com.teltavik.manga.page.discover.bean;

/**
 * Discover items, named only as a return type of the service interface.
 */
public class DiscoverItemV3Bean {

}
