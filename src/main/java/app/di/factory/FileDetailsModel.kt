/*
 * Pairs a file's header info with the list items shown below it.
 */
package app.di.factory

import au.com.valrevan.chainreaction.item.BaseItem

data class UIFileDetailsModel(val headerInfo: ABAFileDetailHeaderInfo,
                              val listItems: List<BaseItem<*, *>>)
