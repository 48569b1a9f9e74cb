/*
 * map sends each supplier DTO through toSupplier. toSupplier picks between the preset and custom
 * product paths and builds each product through toPresetProduct or toCustomProduct. missing builds
 * the exception that every required-field check throws. Absent optional texts become empty strings
 * and absent numbers become zero, while an absent required field stops the whole catalogue, not
 * just one supplier.
 */
package mapper

import au.com.valrevan.repository.marketplace.model.CustomSupplierProduct
import au.com.valrevan.repository.marketplace.model.MarketplaceCatalogue
import au.com.valrevan.repository.marketplace.model.PreSetSupplierProduct
import au.com.valrevan.repository.marketplace.model.Supplier
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto
import com.valrevan.service.api.marketplace.model.SupplierDto
import com.valrevan.service.api.marketplace.model.SupplierProductDto
import mfa.errors.DravoTroException
import java.math.BigDecimal

/**
 * Maps the marketplace catalogue response to [MarketplaceCatalogue]. A supplier with fixed values
 * offers its products as presets; one with a variable value (`is_fixed_value` false) offers its
 * first product as a custom amount between the supplier's minimum and maximum. A supplier or
 * product without its code, name or value, or a variable supplier without its range, fails the
 * mapping with a [DravoTroException].
 */
class MarketplaceCatalogueMapper {

    /**
     * A null catalogue list gives an empty catalogue. The first failing supplier aborts the map,
     * and no partial result is returned.
     */
    @Throws(DravoTroException::class)
    fun map(dto: MarketplaceCatalogueDto): MarketplaceCatalogue =
        MarketplaceCatalogue(giftCardCatalogue = dto.giftCardCatalogue.orEmpty().map { toSupplier(it) })

    private fun toSupplier(dto: SupplierDto): Supplier {
        val products = dto.supplierProducts.orEmpty()
        // Only an explicit false selects the custom path; a null flag is treated as fixed.
        // Example: flag false with products A and B gives a custom A and drops B, while flag null
        // gives presets A and B. The custom product's checks run before the supplier code check,
        // so when the code is also missing their message names no code.
        val custom = if (dto.isFixedValue == false) {
            val product = products.firstOrNull() ?: throw missing("product", dto.supplierCode)
            toCustomProduct(product, dto.minValue ?: throw missing("var_min_value", dto.supplierCode),
                dto.maxValue ?: throw missing("var_max_value", dto.supplierCode))
        } else {
            null
        }
        return Supplier(
            supplierCode = dto.supplierCode ?: throw missing("supplier_code", null),
            supplierName = dto.supplierName ?: throw missing("supplier_name", dto.supplierCode),
            supplierCategory = dto.supplierCategory.orEmpty(),
            supplierThumbnailUrl = dto.supplierThumbnailUrl.orEmpty(),
            termsAndConditionsUrl = dto.termsAndConditionsUrl.orEmpty(),
            customerDiscount = dto.customerDiscount ?: 0f,
            presetSupplierProducts = if (custom == null) products.map { toPresetProduct(it) } else emptyList(),
            customSupplierProduct = custom,
        )
    }

    /**
     * The purchase price falls back to the product's value, the discount to zero and the reward
     * points to 0.0.
     */
    private fun toPresetProduct(dto: SupplierProductDto) = PreSetSupplierProduct(
        productCode = dto.productCode ?: throw missing("product_code", null),
        productName = dto.productName.orEmpty(),
        productDescription = dto.productDescription.orEmpty(),
        productThumbnailURL = dto.productThumbnailURL.orEmpty(),
        productValue = dto.productValue ?: throw missing("product_value", dto.productCode),
        productRewardPoints = dto.productRewardPoints ?: 0.0,
        customerPurchasePrice = dto.customerPurchasePrice ?: dto.productValue,
        customerDiscountValue = dto.customerDiscountValue ?: BigDecimal.ZERO,
        validityPeriod = dto.validityPeriod,
        isPresetExpiry = dto.isPresetExpiry,
    )

    /**
     * Example: with min 10 and both value and purchase price absent, both become 10; with only a
     * value of 12, both value and price are 12.
     */
    private fun toCustomProduct(dto: SupplierProductDto, min: BigDecimal, max: BigDecimal) = CustomSupplierProduct(
        productCode = dto.productCode ?: throw missing("product_code", null),
        productName = dto.productName.orEmpty(),
        productDescription = dto.productDescription.orEmpty(),
        productThumbnailURL = dto.productThumbnailURL.orEmpty(),
        productValue = dto.productValue ?: min,
        customerPurchasePrice = dto.customerPurchasePrice ?: dto.productValue ?: min,
        customerDiscountValue = dto.customerDiscountValue ?: BigDecimal.ZERO,
        productRewardPoints = dto.productRewardPoints ?: 0.0,
        minAmount = min,
        maxAmount = max,
        validityPeriod = dto.validityPeriod,
        isPresetExpiry = dto.isPresetExpiry,
    )

    /**
     * Example: missing("product_value", "ABC") gives "Marketplace catalogue: product_value missing
     * for ABC", and a null code drops the " for" part.
     */
    private fun missing(field: String, code: String?) =
        DravoTroException("Marketplace catalogue: $field missing" + (code?.let { " for $it" } ?: ""))
}
