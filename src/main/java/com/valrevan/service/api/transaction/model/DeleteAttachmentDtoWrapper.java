/*
 * Wraps the delete-attachment result under the JSON key "data".
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for delete attachment response
 */
public class DeleteAttachmentDtoWrapper {

    @SerializedName("data")
    public DeleteAttachmentDto mDeleteAttachmentDto;

}
