package account.mapping

/**
 * The cards' data source that CardsRepository creates on first use. Nothing reads from it yet.
 */
class CardsDataSource
