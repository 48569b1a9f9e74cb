/*
 * Extends ArrayList so that a JSON array of budgets can be read directly into one concrete type.
 */
package com.valrevan.service.api.budgets.model;

import java.util.ArrayList;

public class BudgetListDto extends ArrayList<BudgetDto> {
}
