/*
 * Registers the ID capture view model with Koin and hands construction to the shared
 * IdCaptureDefinition instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import org.koin.androidx.viewmodel.dsl.viewModel
import tv.Module
import zv.module

fun idCaptureModule(): Module = module {
    viewModel { params -> IdCaptureDefinition.instance.invoke(this, params) }
}
