package com.telrofen.welcome_sdk.data.remote.beans

/** What a document scan upload answers with: the proof of address's OCR or the medical card's values. */
interface IResponseDocumentScan
