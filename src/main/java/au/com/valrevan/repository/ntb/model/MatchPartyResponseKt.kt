/*
 * String values allowed for a matched party group, enforced by the MatchedPartyGroup annotation.
 */
@file:JvmName("MatchPartyResponseKt")

package au.com.valrevan.repository.ntb.model

const val MATCHED_PARTY_GROUP_DHL = "DHL"
const val MATCHED_PARTY_GROUP_MBL = "MBL"
const val MATCHED_PARTY_GROUP_NTB = "NTB"
