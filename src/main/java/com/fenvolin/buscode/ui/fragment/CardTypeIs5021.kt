/*
 * Predicate object that is true for card items whose cardType is "5021".
 */
package com.fenvolin.buscode.ui.fragment

import com.fenvolin.basemodule.model.CardListItem

internal object CardTypeIs5021 : (CardListItem) -> Boolean {
    override fun invoke(it: CardListItem) = it.cardType == "5021"
}
