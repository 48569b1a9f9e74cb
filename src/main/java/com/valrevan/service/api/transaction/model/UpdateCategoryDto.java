package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {@link UpdateCategoryDto}
 * <p>
 * Update transaction category request dto .
 */
public class UpdateCategoryDto {

    /**
     * The single category value is sent with all of these ids.
     */
    @SerializedName("ids")
    public List<String> ids;

    @SerializedName("category")
    public String category;
}
