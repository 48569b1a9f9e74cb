package models

import au.com.valrevan.chainreaction.item.BaseItem

/**
 * What the file details screen shows: the file's header and its rows (a trailing
 * pagination row while more pages remain).
 */
data class FileDetailsContent(val headerInfo: FileSummary, val listItems: List<BaseItem<*, *>>)

/** The header of a payment file: its name, total, credit and debit counts and summary line. */
data class FileSummary(
    val title: String,
    val amount: String,
    val creditCount: Int,
    val debitCount: Int,
    val transactionDetails: CharSequence,
)
