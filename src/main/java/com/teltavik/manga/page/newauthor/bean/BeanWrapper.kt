/*
 * Pairs any payload with an item type for multi-layout adapter lists.
 */
package com.teltavik.manga.page.newauthor.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BeanWrapper<T>(val data: T, override val itemType: Int) : MultiItemEntity
