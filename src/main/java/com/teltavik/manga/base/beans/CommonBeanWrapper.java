/*
 * Holds one list of items of any type and nothing else. items stays null unless something fills
 * it, so readers check before iterating.
 */
package com.teltavik.manga.base.beans;

import java.util.List;

/**
 * Generic list payload of a response. Callers read the public items field directly.
 */
public class CommonBeanWrapper<T> {

    public List<T> items;
}
