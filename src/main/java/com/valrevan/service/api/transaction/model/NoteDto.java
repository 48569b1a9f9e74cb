/*
 * Pairs one note text with the list of transaction ids it is sent for.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteDto {

    @SerializedName("notes")
    public String notes;

    @SerializedName("ids")
    public List<String> ids;
}
