package com.teltavik.manga.page.discover.readinglist.model;

/**
 * A reading list entry, named only as a return type of the service interface.
 */
public class ReadListItemModel {

}
