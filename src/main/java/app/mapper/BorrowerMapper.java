/*
 * Copies the title and the first, middle and last names from the DTO into a new Borrower,
 * unchanged. A null DTO throws NullPointerException.
 */
package app.mapper;

import au.com.valrevan.repository.cards.model.Borrower;

import com.valrevan.service.api.account.model.BorrowerDto;

public class BorrowerMapper {

  public Borrower toBorrower(BorrowerDto borrowerDto){
    Borrower borrower = new Borrower();
    borrower.setFirstName(borrowerDto.firstName);
    borrower.setMiddleName(borrowerDto.middleName);
    borrower.setLastName(borrowerDto.lastName);
    borrower.setTitle(borrowerDto.title);
    return borrower;
  }
}
