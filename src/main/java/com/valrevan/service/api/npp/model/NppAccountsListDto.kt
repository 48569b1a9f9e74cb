/*
 * JSON array of NPP accounts, deserialised directly as an ArrayList.
 */
package com.valrevan.service.api.npp.model

import java.util.ArrayList

class NppAccountsListDto : ArrayList<NppAccountDto>()
