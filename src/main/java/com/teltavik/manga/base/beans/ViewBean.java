package com.teltavik.manga.base.beans;

/**
 * Marker for beans that a view binds. It declares no members.
 */
public interface ViewBean {

}
