package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * Who wrote a chat message of the video conference. The chat's adapter takes the ordinal as its view
 * type, 0 the interviewer's layout and 1 the user's, so the order stays; the chat fragment names USER,
 * the interviewer's name is taken from its layout's.
 */
public enum VideoConferenceChatMessageAuthor {
    INTERVIEWER,
    USER
}
