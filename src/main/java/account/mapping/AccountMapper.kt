/*
 * Converts an AccountDto into an Account by starting from the base transform result, copying
 * fields across and passing nested DTOs to the per-type mappers held as fields. It throws
 * DravoTroException when the id or product is missing or when the status reads "closed". The order
 * of steps matters: the card is built from values already set on the account, and related parties
 * are added only after the card is built.
 */
package account.mapping

import app.accounts.DtoToModelTransformer
import app.mapper.BorrowerMapper
import app.mapper.CardMapper
import app.mapper.GroupPositionMapper
import app.mapper.NominatedAccountMapper
import app.mapper.PositionMapper
import app.mapper.ProductMapper
import app.mapper.TermMapper
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.LoanDetails
import com.valrevan.service.api.account.model.AccountDto
import helpers.CardHelper
import mfa.errors.DravoTroException

class AccountMapper : DtoToModelTransformer<Account, AccountDto>() {
  private val productMapper = ProductMapper()
  private val positionMapper = PositionMapper()
  private val groupPositionMapper = GroupPositionMapper()
  private val nominatedAccountMapper = NominatedAccountMapper()
  private val cardMapper = CardMapper()
  private val borrowerMapper = BorrowerMapper()
  private val termMapper = TermMapper()
  private val relatedPartyMapper = RelatedPartyMapper()

  @Throws(DravoTroException::class)
  fun toAccount(dto: AccountDto): Account {
    // Later assignments set fields on this base result; fields guarded by let blocks keep whatever
    // transform left when their DTO part is null.
    val account = transform(dto)

    // dto.id is null on this path, so the message shows the id that transform set, not one from
    // the DTO.
    account.id =
      dto.id ?: throw DravoTroException("Account id is missing for ${account.id}")
    account.encryptedId = dto.encryptedId
    account.resourceId = dto.resourceId
    account.accountNumber = dto.accountNumber
    account.mAccountShortName = dto.accountShortName
    account.mBillerCode = dto.billerCode
    // The lambda ends in an assignment and yields Unit, so the elvis throw fires only when
    // productDto itself is null.
    dto.productDto?.let { account.product = productMapper.toProduct(it) }
      ?: throw DravoTroException("Product is missing for ${account.id}")
    // When the flags DTO is null, none of these flags are touched.
    dto.accountFlagsDto?.let { accountFlags ->
      account.isInArrears = accountFlags.isInArrears
      account.isInHardship = accountFlags.isInHardship
      account.isOffsetAccount = accountFlags.isOffsetAccount
      account.isSecondary = accountFlags.isSecondary
      account.isPrimaryAccountHolder = accountFlags.isPrimaryHolder
      account.hasRewards = accountFlags.displayRewardsCatalogue
      account.isReadOnly = accountFlags.isReadOnly
      account.includeCashBalance = accountFlags.includeCashBalance
    }
    account.accountType = dto.accountType
    account.mBsb = dto.bsb
    dto.positionDto?.let { account.position = positionMapper.toPosition(it) }
    account.nickname = dto.nickname
    account.accessLevel = dto.accessLevel
    dto.permissionsDto?.let { perms ->
      account.isCanRedraw = perms.canRedraw
      account.mCanInternalTransfer = perms.canInternalTransfer
      account.mCanFundsTransfer = perms.canFundsTransfer
      account.mCanBpay = perms.canBpay
      account.mCanReceiveCashback = perms.canReceiveCashback
      account.mCanRedeem = perms.canRedeem
      account.canTransact = perms.canTransact
      account.mCanPurchase = perms.canPurchase
    }
    dto.rewardsDto?.let { rewards ->
      account.rewardsBalance = rewards.rewardBalance
      account.rewardsName = rewards.rewardsName
      account.rewardCode = rewards.code
      account.rewardTier = rewards.tier
      account.rewardCustomMemberNumber = rewards.customRewardMemberNumber
      account.rewardMemberNumber = rewards.memberNumber
      // The card is assigned only when present, so a null value keeps the account's existing one.
      rewards.rewardBalanceCard?.let { account.rewardBalanceCard = it }
    }
    dto.groupPositionDto?.let { account.groupPosition = groupPositionMapper.toGroupPosition(it) }
    // Each list is mapped element by element into a new list; a null list leaves the field as it
    // was.
    dto.nominatedAccountsDtoList?.let { nominatedAccounts ->
      account.nominatedAccounts = nominatedAccounts.map { nominatedAccountMapper.toNominatedAccount(it) }
    }
    dto.borrowers?.let { borrowers ->
      account.borrowers = borrowers.map { borrowerMapper.toBorrower(it) }
    }
    // Overrides depend on earlier steps: mobile pay defaults to false without flags, resourceId
    // falls back to the account's, and hasSecondaryHolder reads relatedPartyList before this call
    // adds parties to it.
    dto.cardDetailsDto?.let { cardDto ->
      account.card = cardMapper.toCard(cardDto)
        .copy(
          isInAppPushProvisioningEnabled = dto.accountFlagsDto?.isMobilePayEligible ?: false,
          resourceId = cardDto.resourceId ?: account.resourceId,
          isVisa = CardHelper.isVisaAccount(account),
          productName = account.effectiveAccountName,
          isSecondaryHolder = account.isSecondary,
          product = account.product,
          hasSecondaryHolder = !account.relatedPartyList.isEmpty()
        )
    }
    dto.term?.let { account.term = termMapper.toTerm(it) }
    account.permissionsDenialReason = dto.permissionsDenialReason
    account.signatureType = dto.signatureType
    // Unlike the let blocks above, a null loanDetails sets the field to null.
    account.loanDetails = dto.loanDetails?.let {
      LoanDetails(
        it.purpose,
        it.settlementDate,
        it.fixedRateEndDate,
        it.interestOnlyRepaymentEndDate
      )
    }
    account.openDate = dto.openDate
    account.accountOpenedDate = dto.accountOpenedDate
    account.className = dto.className
    account.isTfnAbnProvided = dto.tfnAbnProvided
    account.token = dto.token
    account.source = dto.source

    // The check is case-insensitive, and a null status passes. It runs after most fields are set,
    // so a closed account is discarded while partly filled. It reads status, while accountStatus
    // is what gets stored below.
    if (dto.status?.lowercase()?.equals("closed") == true) {
      throw DravoTroException("Account closed for ${account.id}")
    }
    account.status = dto.accountStatus
    account.statusDescription = dto.accountStatusDescription
    account.role = dto.role
    // map is used only for its side effect; parties are appended, so any already in the list stay.
    dto.relatedPartyDtoList?.let { relatedParties ->
      relatedParties.map { account.relatedPartyList.add(relatedPartyMapper.toRelatedParty(it)) }
    }
    // The name is replaced only when the DTO supplies one.
    dto.name?.let { account.accountName = it }
    account.subCategory = dto.subCategory
    account.role = dto.role
    account.coreVersionTrackingId = dto.coreVersionTrackingId
    return account
  }
}
