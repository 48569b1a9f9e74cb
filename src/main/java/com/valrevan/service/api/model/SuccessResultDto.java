/*
 * An empty type with no fields; Gson discards any JSON body mapped to it.
 */
package com.valrevan.service.api.model;

public class SuccessResultDto {

}
