package com.telrofen.welcome_sdk.ui.id_info

/** The ID details the user corrects on the ID info screen; no file reads or fills a field of it. */
class IdInfoModel
