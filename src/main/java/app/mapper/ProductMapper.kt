/*
 * Builds a Product straight from a ProductDto, field by field, without the base transformer the
 * card and position mappers use. The DTO's hasRewards flag lands in isHasRewards.
 */
package app.mapper

import au.com.valrevan.repository.accounts.model.Product
import com.valrevan.service.api.account.model.ProductDto
import app.errors.ResponseException as TransformException

class ProductMapper {
    @Throws(TransformException::class)
    fun toProduct(dto: ProductDto) = Product(
            productKey = dto.productKey,
            productName = dto.productName,
            isHasRewards = dto.hasRewards,
            productType = dto.productType,
            issuer = dto.issuer,
            bin = dto.bin,
            loanType = dto.loanType
    )
}
