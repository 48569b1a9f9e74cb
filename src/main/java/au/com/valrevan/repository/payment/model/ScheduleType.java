/*
 * Payment schedule kinds, each mapped by Gson to a lowercase JSON string such as "deferred".
 */
package au.com.valrevan.repository.payment.model;

import com.google.gson.annotations.SerializedName;

public enum ScheduleType {
    @SerializedName("deferred") DEFERRED,
    @SerializedName("immediate") IMMEDIATE,
    @SerializedName("recurring") RECURRING;
}
