package com.teltavik.manga.page.newauthor.bean

import e.g.a.a.a.d.a

/**
 * Pairs a payload of any type with an itemType; data-class equality and copy cover both fields.
 */
data class BeanWrapper<T>(val data: T, override val itemType: Int) : a
