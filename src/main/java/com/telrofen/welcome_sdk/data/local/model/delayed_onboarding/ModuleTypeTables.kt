package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The module types a delayed onboarding stores, in the order of the supported modules. Each
 * [tableName] is the module type's row in the module-type table and the name a flow module is
 * stored under (plain names: the SDK's own are not in the tree).
 */
enum class ModuleTypeTables(val tableName: String) {
    ID_SCAN("id_scan"),
    PROCESS_ID("process_id"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    FACE_MATCH("face_match"),
    COMBINED_CONSENT("combined_consent"),
}
