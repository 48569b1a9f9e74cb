/*
 * Handles a picked issue date by showing it formatted and saving its milliseconds in the
 * activity's model.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding

internal class IssueDateSelected(
        private val binding: OnboardSdkActivityIdInfoBinding,
        private val activity: IdInfoActivity
) : (Long) -> Unit {

    override fun invoke(millis: Long) {
        binding.issueDateText.text = activity.parseMillisecondsToDate(millis)
        // Saved as a millisecond string; copy keeps the model's other fields.
        activity.idInfoModel = activity.idInfoModel.copy(issueDate = millis.toString())
    }
}
