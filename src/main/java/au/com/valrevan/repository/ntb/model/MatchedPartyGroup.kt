package au.com.valrevan.repository.ntb.model

import androidx.annotation.StringDef

// Annotation to define the contract for party group
@StringDef(value = [MATCHED_PARTY_GROUP_DHL, MATCHED_PARTY_GROUP_MBL, MATCHED_PARTY_GROUP_NTB])
@Retention(AnnotationRetention.SOURCE)
annotation class MatchedPartyGroup
