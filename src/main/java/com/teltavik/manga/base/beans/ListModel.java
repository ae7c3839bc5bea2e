package com.teltavik.manga.base.beans;

/**
 * Generic list payload named only as a return type of the service interface.
 */
public class ListModel<T> {

}
