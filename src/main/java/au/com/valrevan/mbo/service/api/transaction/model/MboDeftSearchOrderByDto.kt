/*
 * One sort instruction: the field to order by and a direction, which defaults to ascending.
 */
package au.com.valrevan.mbo.service.api.transaction.model

data class MboDeftSearchOrderByDto(
    val field: OrderByField,
    val direction: Order = Order.ASC
) {
    enum class Order {
        ASC,    // Ascending
        DESC    // Descending
    }

    enum class OrderByField {
        DEFT_ORIGIN,
        AMOUNT
    }
}
