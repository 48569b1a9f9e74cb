/*
 * Gathers sixteen Int view ids into one object. Because the properties are @JvmField, Java callers
 * read them as plain static fields with no getter calls.
 */
package au.com.valrevan.widget

/** View ids of MacAlertCard's layout. */
object IdsIds {
    /**
     * Each value is fixed when the object is first loaded. Names such as cardMacAlertID and the
     * 2-suffixed ids must be used exactly as written.
     */
    @JvmField val imgAlertIconId: Int = R.id.img_alert_icon
    @JvmField val txtAlertFirstTextId: Int = R.id.txt_alert_first_text
    @JvmField val txtAlertSecondTextId: Int = R.id.txt_alert_second_text
    @JvmField val imgAlertContentIconId: Int = R.id.img_alert_content_icon
    @JvmField val txtAlertContentTextId: Int = R.id.txt_alert_content_text
    @JvmField val txtAlertHeaderId: Int = R.id.txt_alert_header
    @JvmField val viewAlertIndicatorId: Int = R.id.view_alert_indicator
    @JvmField val cardMacAlertID: Int = R.id.card_mac_alert
    @JvmField val additionalInfoId: Int = R.id.additional_info
    @JvmField val additionalInfoLayoutId: Int = R.id.additional_info_layout
    @JvmField val additionalInfoLayoutId2: Int = R.id.additional_info_layout2
    @JvmField val txtAdditionInfoId: Int = R.id.txt_addition_info
    @JvmField val txtAdditionInfoId2: Int = R.id.txt_addition_info2
    @JvmField val imgAdditionInfoIconId: Int = R.id.img_addition_info_icon
    @JvmField val imgAdditionInfoIconId2: Int = R.id.img_addition_info_icon2
    @JvmField val imgAlertCardIconId: Int = R.id.img_alert_card_icon
}
