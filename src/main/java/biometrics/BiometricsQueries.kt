/*
 * Defines three GraphQL query texts and one extension that wraps a query text in a
 * GraphQLQueryDto. A caller picks one of the texts and calls biometricsUserDetailsQuery on it. All
 * three texts declare the operation biometricsUserDetails, which matches the operationName that
 * the extension sets.
 */
package biometrics

import com.valrevan.service.api.GraphQLQueryDto

/**
 * The operationName must match the operation name declared inside the query text, which holds for
 * all three texts below.
 */
fun String.biometricsUserDetailsQuery() = GraphQLQueryDto(
    query = this,
    operationName = "biometricsUserDetails"
)

/**
 * Requests only hasBiometric.
 */
fun basicUserDetailsQuery() =
    """query biometricsUserDetails {
               userDetailsByMac {
                    hasBiometric
                }
            }"""

/**
 * Adds each related user's mac id and alias.
 */
fun userDetailsQueryWithRelatedUsers() =
    """query biometricsUserDetails {
               userDetailsByMac {
                    hasBiometric
                    relatedUsers {
                        mac {
                            id
                            alias
                        }
                    }
                }
            }"""

/**
 * Adds the user's own mac id and alias as well.
 */
fun userDetailsQueryWithMacAndRelatedUsers() =
    """query biometricsUserDetails {
               userDetailsByMac {
                    hasBiometric
                    mac {
                        id
                        alias
                    }                              
                    relatedUsers {
                        mac {
                            id
                            alias
                        }
                    }
                }
            }"""
