/*
 * Fixes the envelope's metadata type to MetadataDto itself, leaving only the data type open.
 */
package com.valrevan.service.api.model

open class ChannelResponseWrapperDto<RESPONSE_DATA> : ChannelResponseAndMetadataWrapperDto<RESPONSE_DATA, MetadataDto>()
