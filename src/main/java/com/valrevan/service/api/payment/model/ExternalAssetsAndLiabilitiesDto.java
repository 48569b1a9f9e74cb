/*
 * A list of ExternalAssetDto, letting Gson map a top-level JSON array to a named type.
 */
package com.valrevan.service.api.payment.model;

import java.util.ArrayList;

public class ExternalAssetsAndLiabilitiesDto extends ArrayList<ExternalAssetDto> {
}
