/*
 * Turns a PositionDto into a Position by running the base transform and then assigning the DTO's
 * balance and funds figures onto that result.
 */
package app.mapper

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.accounts.model.Position
import com.valrevan.service.api.account.model.PositionDto
import app.errors.ResponseException as TransformException

class PositionMapper : DtoToModelTransformer<Position, PositionDto>() {
    @Throws(TransformException::class)
    fun toPosition(dto: PositionDto) = super.transform(dto).apply {
        availableBalance = dto.availableBalance
        availableFunds = dto.availableFunds
        availableRedraw = dto.availableRedraw
        balance = dto.balance
        unclearedFunds = dto.unclearedFunds
        creditLimit = dto.creditLimit
        netPortfolioValue = dto.netPortfolioValue
        balanceWithoutCash = dto.balanceWithoutCash
    }
}
