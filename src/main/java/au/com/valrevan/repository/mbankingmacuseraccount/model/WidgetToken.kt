/*
 * Holds a widget's refresh token, creation instant and expiry string under Gson JSON key names;
 * the Kotlin constructor defaults the widget type to QUICK_VIEW.
 */
package au.com.valrevan.repository.mbankingmacuseraccount.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant
import java.io.Serializable

data class WidgetToken(
    @SerializedName("widgetType")
    val widgetType: WidgetType = WidgetType.QUICK_VIEW,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("createdTime")
    val createdTime: Instant?,
    @SerializedName("tokenExpiresIn")
    val tokenExpiresIn: String?
) : Serializable
