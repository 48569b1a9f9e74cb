/*
 * Inflates the video conference layout and collects its controls: chat, hang-up and mute buttons;
 * containers for the interviewer, the local view and a chat fragment; a loading layout with its
 * icon and circle; and several text views, including an unread chat count. inflate is the only way
 * to build an instance. It inflates without a parent, checks fourteen child ids in order, and
 * either returns a binding whose fields are all non-null or throws. The root FrameLayout is stored
 * twice, as rootView and as rootFrame, and both getContainer and getRoot return it.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkVideoConferenceBinding {
  private final FrameLayout rootView;

  public final ImageButton chatButton;

  public final ImageButton hangUpButton;

  public final ImageButton muteButton;

  private FrameLayout chatFragmentContainer;

  private FrameLayout rootFrame;

  private IncodeTextView hangOnText;

  private IncodeTextView interviewStatus;

  public final FrameLayout interviewerContainer;

  public final IncodeTextView interviewerName;

  public final ImageView loaderIcon;

  private FrameLayout loaderCircle;

  public final ConstraintLayout loadingLayout;

  public final FrameLayout myContainer;

  private IncodeTextView subtitle;

  public final IncodeTextView unreadChatCount;

  private OnboardSdkVideoConferenceBinding(FrameLayout rootView, ImageButton chatButton,
      ImageButton hangUpButton, ImageButton muteButton, FrameLayout chatFragmentContainer,
      FrameLayout rootFrame, IncodeTextView hangOnText, IncodeTextView interviewStatus,
      FrameLayout interviewerContainer, IncodeTextView interviewerName, ImageView loaderIcon,
      FrameLayout loaderCircle, ConstraintLayout loadingLayout, FrameLayout myContainer,
      IncodeTextView subtitle, IncodeTextView unreadChatCount) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.hangUpButton = hangUpButton;
    this.muteButton = muteButton;
    this.chatFragmentContainer = chatFragmentContainer;
    this.rootFrame = rootFrame;
    this.hangOnText = hangOnText;
    this.interviewStatus = interviewStatus;
    this.interviewerContainer = interviewerContainer;
    this.interviewerName = interviewerName;
    this.loaderIcon = loaderIcon;
    this.loaderCircle = loaderCircle;
    this.loadingLayout = loadingLayout;
    this.myContainer = myContainer;
    this.subtitle = subtitle;
    this.unreadChatCount = unreadChatCount;
  }

  public final FrameLayout getContainer() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoConferenceBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached. The layout_
    // attributes on the layout's root are then not turned into layout params, and the caller must
    // add the root to a window or container itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_conference, null, false);
    int id;
    missingId: {
      id = R.id.btnChat;
      // Lookups run in this order, so when several views are missing only the earliest one,
      // starting with btnChat, is reported.
      ImageButton chatButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.btnHangUp;
      ImageButton hangUpButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (hangUpButton == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.container_chat_fragment;
      FrameLayout chatFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A layout whose root is not a FrameLayout fails
      // with ClassCastException once the first four children are found, before any later id is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.hang_on;
      IncodeTextView hangOnText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (hangOnText == null) {
        break missingId;
      }

      id = R.id.interviewStatus;
      IncodeTextView interviewStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (interviewStatus == null) {
        break missingId;
      }

      id = R.id.interviewerContainer;
      FrameLayout interviewerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (interviewerContainer == null) {
        break missingId;
      }

      id = R.id.interviewerName;
      IncodeTextView interviewerName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = R.id.iv_loader;
      ImageView loaderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loaderIcon == null) {
        break missingId;
      }

      id = R.id.loader_inside_circle;
      FrameLayout loaderCircle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderCircle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.myContainer;
      FrameLayout myContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtUnreadChatMessagesNumber;
      IncodeTextView unreadChatCount = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadChatCount == null) {
        break missingId;
      }

      // rootFrame is passed for both the rootView and the rootFrame parameters, so the two fields
      // refer to the same object.
      return new OnboardSdkVideoConferenceBinding(rootFrame, chatButton, hangUpButton,
          muteButton, chatFragmentContainer, rootFrame, hangOnText, interviewStatus,
          interviewerContainer, interviewerName, loaderIcon, loaderCircle, loadingLayout,
          myContainer, subtitle, unreadChatCount);
    }
    // id holds the first id whose lookup returned null. For example, a layout without the unread
    // counter passes every other check and fails here naming txtUnreadChatMessagesNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
