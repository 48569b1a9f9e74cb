/*
 * Copies six term fields one to one from the DTO into a new Term, with no conversion. Each call
 * returns a separate object, and a null DTO throws NullPointerException.
 */
package app.mapper;

import au.com.valrevan.repository.accounts.model.Term;

import com.valrevan.service.api.account.model.TermDto;

public class TermMapper {

  public Term toTerm(TermDto dto){
    Term term = new Term();
    term.setTermDays(dto.termDays);
    term.setStartDate(dto.startDate);
    term.setRollOverTermFormatted(dto.rollOverTermFormatted);
    term.setTermFormatted(dto.termFormatted);
    term.setMaturityDate(dto.maturityDate);
    term.setRollOverTermDays(dto.rollOverTermDays);
    return term;
  }
}
