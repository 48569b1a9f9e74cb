/*
 * Copies a RelatedPartyDto's id, TFN flag, method of operation and role onto a new RelatedParty;
 * other fields keep their defaults.
 */
package account.mapping

import au.com.valrevan.repository.accounts.model.RelatedParty
import com.valrevan.service.api.account.model.RelatedPartyDto

class RelatedPartyMapper {

  fun toRelatedParty(dto: RelatedPartyDto): RelatedParty {
    return RelatedParty().apply {
      id = dto.id
      isTfnProvided = dto.tfnProvided
      accountMethodOfOperation = dto.accountMethodOfOperation
      role = dto.role
    }
  }
}
