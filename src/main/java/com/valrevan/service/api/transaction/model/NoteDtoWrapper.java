package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * {@link NoteDtoWrapper}
 * <p>
 * Wrapper for update note .
 */
public class NoteDtoWrapper {

    /**
     * The request body nests the note under the key "data".
     */
    @SerializedName("data")
    public NoteDto noteDto;

}
