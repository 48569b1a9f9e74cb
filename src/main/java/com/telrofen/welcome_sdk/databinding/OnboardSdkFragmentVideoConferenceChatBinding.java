/*
 * Binds a chat screen layout, rooted in a ConstraintLayout, to typed references for its message
 * input, send button, message list and interviewer header views. The inflate factory builds the
 * view tree detached from the parent. It then resolves nine child IDs in a fixed order and stops
 * at the first missing one with a NullPointerException carrying that resource's name. Only the
 * input, the send button, the list and the interviewer name are public; the other views are held
 * in private fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkFragmentVideoConferenceChatBinding {

    /**
     * Top-level view of the inflated layout; both getRoot and getRootLayout return this same
     * object.
     */
    private final ConstraintLayout rootView;
    public final IncodeButton btnSend;
    /**
     * Private and non-final, unlike the public views; the constructor sets it once.
     */
    private IncodeDividerView dividerBottom;
    private IncodeDividerView dividerTop;
    public final IncodeEditText etChat;
    private ImageView ivInterviewerAvatar;
    /**
     * Declared as a plain View, so inflate applies no cast when it finds it, and a view of any
     * class with this ID is accepted.
     */
    private View onlineIndicator;
    public final RecyclerView rvChat;
    public final IncodeTextView tvInterviewerName;
    private IncodeTextView txtOnlineIndicator;

    /**
     * Private, so instances come only from inflate, which has already rejected every null child
     * before calling this.
     */
    private OnboardSdkFragmentVideoConferenceChatBinding(ConstraintLayout rootView,
              IncodeButton btnSend,
              IncodeDividerView dividerBottom,
              IncodeDividerView dividerTop,
              IncodeEditText etChat,
              ImageView ivInterviewerAvatar,
              View onlineIndicator,
              RecyclerView rvChat,
              IncodeTextView tvInterviewerName,
              IncodeTextView txtOnlineIndicator) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.etChat = etChat;
        this.ivInterviewerAvatar = ivInterviewerAvatar;
        this.onlineIndicator = onlineIndicator;
        this.rvChat = rvChat;
        this.tvInterviewerName = tvInterviewerName;
        this.txtOnlineIndicator = txtOnlineIndicator;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout without attaching it and binds the required child views.
    public static OnboardSdkFragmentVideoConferenceChatBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // The view is created unattached; root only provides layout parameters, and the caller
        // must add getRoot to a parent.
        View rootView = inflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, root, false);
        // Reused for each lookup and read again inside the throw, so the message always names the
        // ID of the failing lookup.
        int resourceId;
        // Lookups run in this order; if both btnSend and rvChat are missing, the exception reports
        // btnSend, and the later views are never searched.
        resourceId = R.id.btnSend;
        IncodeButton btnSend = (IncodeButton) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnSend == null) {
            // getResourceName turns the numeric ID into its full package:type/name string for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.dividerBottom;
        IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, resourceId);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.dividerTop;
        IncodeDividerView dividerTop = (IncodeDividerView) ViewBindings.findChildViewById(rootView, resourceId);
        if (dividerTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.etChat;
        IncodeEditText etChat = (IncodeEditText) ViewBindings.findChildViewById(rootView, resourceId);
        if (etChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.ivInterviewerAvatar;
        ImageView ivInterviewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivInterviewerAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.onlineIndicator;
        // No cast is needed because the field type is View, so this lookup can fail only by
        // returning null.
        View onlineIndicator = ViewBindings.findChildViewById(rootView, resourceId);
        if (onlineIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.rvChat;
        // The cast requires the element with this ID to be a RecyclerView; a different view class
        // gives a ClassCastException instead of the null check below.
        RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, resourceId);
        if (rvChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvInterviewerName;
        IncodeTextView tvInterviewerName = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvInterviewerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.txtOnlineIndicator;
        IncodeTextView txtOnlineIndicator = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (txtOnlineIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }

        // The root cast is done last, so a root that is not a ConstraintLayout fails only after
        // all nine children were found.
        return new OnboardSdkFragmentVideoConferenceChatBinding((ConstraintLayout) rootView, btnSend, dividerBottom, dividerTop, etChat, ivInterviewerAvatar, onlineIndicator, rvChat, tvInterviewerName, txtOnlineIndicator);
    }
}
