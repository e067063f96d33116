/*
 * Pairs any item with the integer view type a multi-item list reads.
 */
package com.fenvolin.basemodule.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class BaseMultiItemEntity<T>(override val itemType: Int, val item: T) : MultiItemEntity
