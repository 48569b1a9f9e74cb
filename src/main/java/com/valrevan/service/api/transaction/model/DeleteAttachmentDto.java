/*
 * Result of deleting an attachment: a status string and a message.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Attachment dto of delete attachment
 */
public class DeleteAttachmentDto {
    /**
     * Gson skips static fields by default, so this constant is never serialised; compare the
     * status field against it.
     */
    public static final String STATUS_SUCCESS = "success";

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
}
