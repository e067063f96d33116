/*
 * Predicate object that keeps card items matched by none of its exclusion rules.
 */
package com.fenvolin.buscode.ui.fragment

import com.fenvolin.basemodule.model.CardListItem

internal object DefaultCardFilter : (CardListItem) -> Boolean {
    /**
     * A "5021" item is dropped only when isEcard is exactly true, so a null or false isEcard keeps
     * it.
     */
    override fun invoke(it: CardListItem) = it.cardType != "5034" && it.cardType != "5033" && it.cardType != "5006" && it.cardType != "5007" && it.cardType != "5020" && !(it.cardType == "5021" && it.isEcard == true)
}
