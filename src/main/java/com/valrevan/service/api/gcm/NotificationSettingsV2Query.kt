/*
 * Builds GraphQL request text for notification settings by putting arguments into triple-quoted
 * string templates; nothing here sends requests or parses replies. The queries read rule trees,
 * either general or per account, and each mutation switches or sets one rule. Id-like strings go
 * in quoted, while businessArea, medium, booleans and pageSize go in bare, so they must already be
 * valid GraphQL enum, boolean or number literals.
 */
package com.valrevan.service.api.gcm

import com.valrevan.service.api.gcm.model.notificationsettingsv2.MediumType

object NotificationSettingsV2Query {
    /**
     * This is a compile-time constant because it takes no arguments; it reads the general rule
     * tree down to categories and their medium rules.
     */
    const val GET_GENERAL_RULE_QUERY = """query {
                  getGeneralRule {
                      mac
                      derived
                      categoryRules {
                        category {
                          id
                          enabledByDefault
                          canToggle
                          active
                          visible
                          displayName
                          description
                          rank
                          categoryType
                        }
                        enabled
                        mediumRules {
                          enabled
                          medium {
                            canToggle
                            medium { 
                              id 
                              medium 
                              displayName 
                              description 
                              rank 
                            }
                         }
                        }
                      }
                  }
                }"""

    /**
     * Each id is wrapped in quotes and the list's toString supplies the brackets and commas, so
     * listOf("r1", "r2") becomes ["r1", "r2"] and an empty list becomes []. Only account status
     * and the enabled flag are selected.
     */
    fun createGetAccountRulesQuery(resourceIds: List<String>, businessArea: String = "PERSONAL_BANKING") = """query {
              getAccountRules(resourceIds: ${resourceIds.map { "\"$it\"" }}, businessArea: $businessArea) {
                content {
                  account {
                    resourceId
                    status
                  }
                  enabled
                }
              }
            }"""

    /**
     * A single quoted id is passed where getAccountRules takes resourceIds; GraphQL input coercion
     * turns one value into a one-item list. Unlike createGetAccountRulesQuery, this also selects
     * category metadata, medium rules and dynamic rules.
     */
    fun getCategoriesByAccount(resourceId: String, businessArea: String = "PERSONAL_BANKING") = """
        query {
              getAccountRules(resourceIds: "$resourceId", businessArea: $businessArea) {
                content {
                  account {
                    resourceId
                    status
                  }
                  enabled
                  categoryRules {
                    category {
                      id
                      displayName
                      description
                      eligibleAccountStatus
                      eligibleProductTypes
                      eligibleBrands
                      eligibleBusinessAreas
                      categoryGroup {
                        id
                        displayName
                        rank
                      }
                    }
                    enabled
                    mediumRules {
                      enabled
                      medium {
                        canToggle
                        medium {
                          id
                          medium
                          displayName
                          description
                          rank
                        }
                      }
                    }
                    dynamicRules {
                      ruleType {
                        id
                        valueType
                        displayName
                        defaultValue
                      }
                      value 
                    }
                  }
                }
              }
            }
        """

    /**
     * The mutations select no sub-fields, so each server field must return a scalar; the same
     * holds for every mutation below.
     */
    fun createUpdateAccountCategoryRuleMutation(
        businessArea: String = "PERSONAL_BANKING", resourceId: String, categoryId: String, enabled: Boolean,
    ) = """mutation {
                  updateAccountCategoryRule(businessArea: $businessArea, resourceId: "$resourceId", categoryId: "$categoryId", enabled: $enabled) 
                }"""

    /**
     * medium is inserted through its toString() without quotes, so it has to render as an enum
     * literal the server accepts.
     */
    fun createUpdateAccountMediumRuleMutation(
        businessArea: String = "PERSONAL_BANKING", resourceId: String, categoryId: String, medium: MediumType, enabled: Boolean
    ) = """mutation {
                  updateAccountMediumRule(businessArea: $businessArea, resourceId: "$resourceId", categoryId: "$categoryId", medium: $medium, enabled: $enabled) 
                }"""

    fun createUpdateAccountRuleMutation(
        businessArea: String = "PERSONAL_BANKING", resourceId: String, enabled: Boolean
    ) = """mutation {
                  updateAccountRule(businessArea: $businessArea, resourceId: "$resourceId", enabled: $enabled) 
                }"""

    /**
     * value is always sent as a quoted string whatever valueType the rule type declares, so
     * numbers or booleans travel as text.
     */
    fun createUpdateAccountDynamicRuleMutation(
        businessArea: String = "PERSONAL_BANKING", resourceId: String, categoryId: String, ruleTypeId: String, value: String
    ) = """mutation {
                  updateAccountDynamicRule(businessArea: $businessArea, resourceId: "$resourceId", categoryId: "$categoryId", ruleTypeId: "$ruleTypeId", value: "$value")
                }"""

    /**
     * There is no resourceId here: one call sets the dynamic rule for the category across all
     * accounts in the business area.
     */
    fun updateAllAccountDynamicRuleMutation(
        businessArea: String = "PERSONAL_BANKING",
        categoryId: String,
        ruleTypeId: String,
        value: String
    ) = """mutation {
                  updateAllAccountsDynamicRules(businessArea: $businessArea, categoryId: "$categoryId", ruleTypeId: "$ruleTypeId", value: "$value")
                }"""

    /**
     * The general-rule mutations carry no businessArea argument, unlike the account mutations
     * above.
     */
    fun createUpdateGeneralCategoryRuleMutation(
        categoryId: String, enabled: Boolean,
    ) = """mutation {
            updateGeneralCategoryRule(categoryId: "$categoryId", enabled: $enabled)
        }"""

    fun createUpdateGeneralMediumRuleMutation(
        categoryId: String, medium: MediumType, enabled: Boolean
    ) = """mutation {
                  updateGeneralMediumRule(categoryId: "$categoryId", medium: $medium, enabled: $enabled) 
                }"""

    fun createUpdateGeneralDynamicRuleMutation(categoryId: String, ruleTypeId: String, value: String)
    = """mutation {
                  updateGeneralDynamicRule(categoryId: "$categoryId", ruleTypeId: "$ruleTypeId", value: "$value")
                }"""

    /**
     * A null pagingState makes the let return null, which is written out as the bare GraphQL null
     * literal; a non-null token is quoted. pageSize is a String but is inserted bare, so it must
     * hold digits such as the default "50". The reply selects pagingState and hasNext so a caller
     * can pass the token back for the next page.
     */
    fun createGetPagingAccountRulesQuery(
        businessArea: String = "PERSONAL_BANKING", accountStatus: String = "OPEN", resourceIds: List<String>, pageSize: String = "50", pagingState: String? = null
    ) = """query {
              getAccountRules(resourceIds: ${resourceIds.map { "\"$it\"" }}, businessArea: $businessArea, accountStatus: $accountStatus, pageSize: $pageSize, pagingState: ${pagingState?.let { "\"$pagingState\"" }}) {
                content {
                  account {
                    resourceId
                    status
                  }
                  enabled
                }
                pagingState
                hasNext
              }
            }"""
}
