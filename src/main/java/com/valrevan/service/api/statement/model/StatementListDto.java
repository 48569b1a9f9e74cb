/*
 * Fixes the element type of a plain ArrayList as StatementDto, so a JSON array of statements can
 * be read straight into this class.
 */
package com.valrevan.service.api.statement.model;

import java.util.ArrayList;

public class StatementListDto extends ArrayList<StatementDto> {

    public StatementListDto() {
    }
}
