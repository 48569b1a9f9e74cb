/*
 * Callback invoked with an AddNOM151ArchiveResult once the NOM151 archive step finishes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.AddNOM151ArchiveResult;

@Keep
public interface AddNOM151ArchiveListener extends BaseListener {

    void onAddNOM151ArchiveListener(AddNOM151ArchiveResult addNOM151ArchiveResult);

}
