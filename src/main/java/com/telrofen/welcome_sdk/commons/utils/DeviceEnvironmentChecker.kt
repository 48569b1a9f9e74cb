package com.telrofen.welcome_sdk.commons.utils

/**
 * The device-environment check that the ID capture's repository is built with
 * (`ui/id_capture/di/IdCaptureRepositoryFactory`) and that the core Koin module provides as a single
 * (`singleOf(::DeviceEnvironmentChecker)`, so it takes nothing). No file calls a member of it.
 */
class DeviceEnvironmentChecker
