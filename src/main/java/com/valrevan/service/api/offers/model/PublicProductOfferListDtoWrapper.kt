/*
 * ChannelResponseWrapperDto with its payload type fixed to ProductOfferListDtoWrapper.
 */
package com.valrevan.service.api.offers.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PublicProductOfferListDtoWrapper : ChannelResponseWrapperDto<ProductOfferListDtoWrapper>()
