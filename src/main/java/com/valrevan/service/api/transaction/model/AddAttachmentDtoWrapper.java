package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for add attachment data
 */

public class AddAttachmentDtoWrapper {

    /**
     * The attachment payload sits under the JSON key "data".
     */
    @SerializedName("data")
    public AddAttachmentDto addAttachmentDto;

}
