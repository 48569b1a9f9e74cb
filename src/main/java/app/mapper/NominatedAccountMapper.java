/*
 * Builds a NominatedAccount from its DTO. The bsb goes through AccountFormatter.stripDashes before
 * it reaches the constructor, while the account number and account name are passed unchanged.
 */
package app.mapper;

import app.accounts.AccountFormatter;

import au.com.valrevan.repository.accounts.model.NominatedAccount;

import com.valrevan.service.api.account.model.NominatedAccountDto;

public class NominatedAccountMapper {

  public NominatedAccount toNominatedAccount(NominatedAccountDto nominatedAccountDto){
    NominatedAccount nominatedAccount = new NominatedAccount(AccountFormatter.stripDashes(nominatedAccountDto.bsb),
        nominatedAccountDto.accountNumber);
    nominatedAccount.setAccountName(nominatedAccountDto.accountName);
    return nominatedAccount;
  }
}
