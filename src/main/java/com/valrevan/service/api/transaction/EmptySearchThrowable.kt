/*
 * Thrown by the search query builder when the search text is empty.
 */
package com.valrevan.service.api.transaction

import app.payment2.AppException

class EmptySearchThrowable : AppException("search must be non null non empty")
