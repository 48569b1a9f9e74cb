/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.telrofen.welcome_sdk.commons.video_upload;

public final class VideoUploadJobServiceKt {
}
