/*
 * Classifies free-text entity type strings and maps joint-application codes onto
 * NtbLocalState.JointType.
 */
package au.com.valrevan.repository.ntb.model

/**
 * Matches after trimming and lowercasing, so case and surrounding spaces are ignored; null never
 * matches.
 */
fun String?.isPrivateCompany() = listOf(
    "Australian Private Company".lowercase(),
    "Australian Proprietary Company".lowercase()
).contains(this?.trim()?.lowercase())

fun String?.isSoleTrader() =
    this?.trim()?.lowercase() == "Individual/Sole Trader".lowercase()

/**
 * Compares the code exactly, with no trimming or case folding; null and unknown codes fall back to
 * JOINT.
 */
fun String?.toLocalJointType(): NtbLocalState.JointType = when (this) {
    "skip_invite" -> NtbLocalState.JointType.JOINT_NEW_COMPLETE_TOGETHER
    "invite_new" -> NtbLocalState.JointType.JOINT_NEW_INVITE
    "invite_existing" -> NtbLocalState.JointType.JOINT_EXISTING_MAC
    else -> NtbLocalState.JointType.JOINT
}

/**
 * The new-to-bank application's state kept on the phone: how a joint application goes on.
 */
class NtbLocalState {
    enum class JointType { JOINT, JOINT_NEW_COMPLETE_TOGETHER, JOINT_NEW_INVITE, JOINT_EXISTING_MAC }
}
