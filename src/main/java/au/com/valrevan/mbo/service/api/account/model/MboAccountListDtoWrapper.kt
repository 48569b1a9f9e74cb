package au.com.valrevan.mbo.service.api.account.model

import au.com.valrevan.mbo.service.api.MboResponseWrapperDto

//This is a wrapper class for response data which can also carry errors
class MboAccountListDtoWrapper : MboResponseWrapperDto<MboAccountListDto>()
