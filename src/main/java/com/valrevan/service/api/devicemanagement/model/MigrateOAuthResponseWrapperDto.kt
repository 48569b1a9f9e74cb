/*
 * Response type for the migration call, reusing OAuthDto with MigrateOAuthResponseDto as its type
 * argument.
 */
package com.valrevan.service.api.devicemanagement.model

import com.valrevan.service.api.authentication.model.OAuthDto

class MigrateOAuthResponseWrapperDto : OAuthDto<MigrateOAuthResponseDto>()
