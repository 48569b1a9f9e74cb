/*
 * Binds the SMS code form layout that carries an extra note, whose root is a LinearLayout, to nine
 * typed child views. The lookups match SmsCodeFormBinding's eight, in the same order, followed by
 * noteText. The inflate overloads inflate the layout and end in bind, and bind also accepts a root
 * inflated elsewhere. The first missing child aborts with a NullPointerException naming its ID.
 * When all nine children are found, bind returns a binding whose final fields point into that
 * tree.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import au.com.valrevan.authentication.view.SmsCodeView;
import au.com.valrevan.view.robotto.RobotoTextView;

import res.R;

public final class SmsCodeNoteFormBinding {
  /**
   * Private and read through getRootView. Its LinearLayout type comes from the cast in bind.
   */
  private final LinearLayout rootView;

  public final View divider;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final ScrollView scrollView;

  /**
   * Resolved from R.id.headingText.
   */
  public final RobotoTextView titleText;

  public final SmsCodeView codeInput;

  public final RobotoTextView messageText;

  public final RobotoTextView hintText;

  /**
   * Resolved last, so it is reported only when all eight earlier views are present.
   */
  public final RobotoTextView noteText;

  private SmsCodeNoteFormBinding(LinearLayout rootView, View divider, LinearLayout contentLayout,
      LinearLayout footerLayout, ScrollView scrollView, RobotoTextView titleText,
      SmsCodeView codeInput, RobotoTextView messageText, RobotoTextView hintText,
      RobotoTextView noteText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.messageText = messageText;
    this.hintText = hintText;
    this.noteText = noteText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static SmsCodeNoteFormBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root.
    return inflate(inflater, null, false);
  }

  public static SmsCodeNoteFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A false attachToRoot keeps the return value the layout root rather than the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.sms_code_note_form, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsCodeNoteFormBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before searching, so a break carries out the ID that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headingText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.codeInput;
      SmsCodeView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.messageText;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hintText;
      RobotoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.noteText;
      RobotoTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SmsCodeNoteFormBinding((LinearLayout) rootView, divider, contentLayout,
          footerLayout, scrollView, titleText, codeInput, messageText, hintText, noteText);
    }
    // Names the first missing view. For example, a layout with no noteText fails here with
    // noteText in the message, after every earlier lookup has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
