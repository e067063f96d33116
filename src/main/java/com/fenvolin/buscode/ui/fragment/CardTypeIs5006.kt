/*
 * Predicate object that is true for card items whose cardType is "5006".
 */
package com.fenvolin.buscode.ui.fragment

import com.fenvolin.basemodule.model.CardListItem

internal object CardTypeIs5006 : (CardListItem) -> Boolean {
    override fun invoke(it: CardListItem) = it.cardType == "5006"
}
