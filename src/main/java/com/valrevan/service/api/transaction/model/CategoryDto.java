/*
 * A category paired with a subcategory, both read as plain strings.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class CategoryDto extends Dto {

    public CategoryDto() {
    }
    @SerializedName("category")
    public String category;

    @SerializedName("subcategory")
    public String subcategory;


}
