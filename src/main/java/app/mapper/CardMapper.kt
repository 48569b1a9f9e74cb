/*
 * Builds a Card model by running the base DTO transform and then overwriting the card-specific
 * fields from the card details DTO. An absent card number becomes a sixteen-character placeholder,
 * and the holder name is derived from the embossed name through
 * PathFormatter.joinReversedSegments.
 */
package app.mapper

import app.accounts.DtoToModelTransformer
import au.com.valrevan.repository.cards.model.Card
import com.valrevan.service.api.card.model.CardDetailsDto
import app.errors.ResponseException as TransformException
import helpers.PathFormatter

class CardMapper : DtoToModelTransformer<Card, CardDetailsDto>() {
    @Throws(TransformException::class)
    fun toCard(dto: CardDetailsDto) = super.transform(dto).copy(
            id = dto.id,
            activationStatus = dto.activationStatus,
            isCanChangePin = dto.canChangePin,
            cardNumber = dto.cardNumber ?: "XXXXXXXXXXXXXXXX",
            cardHolderName = PathFormatter.joinReversedSegments(dto.embossedName),
            isTemporarilyBlocked = dto.isTemporarilyBlocked,
            isCustomerBlocked = dto.isCustomerBlocked,
            overrideActivationStatus = dto.overrideActivationStatus,
            isCardExpired = dto.isCardExpired
    )
}
