/*
 * Groups the stats nodes into four lists, one for each grouping key in the JSON.
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NodeLevelDto {

    @SerializedName("category")
    public List<NodeDto> categories;

    @SerializedName("tags")
    public List<NodeDto> tags;

    /**
     * The JSON key here is "m_group", which differs from the field name.
     */
    @SerializedName("m_group")
    public List<NodeDto> merchants;

    @SerializedName("index_date")
    public List<NodeDto> indexes;
}
