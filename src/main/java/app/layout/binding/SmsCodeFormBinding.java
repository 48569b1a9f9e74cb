/*
 * Binds the SMS code form layout, whose root is a LinearLayout, to eight typed child views: a
 * divider, two linear layouts, a scroll view, the code input view and three text views. The
 * inflate overloads end in bind, and bind can also wrap a root inflated elsewhere. bind looks up
 * the children in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. It constructs the binding only when all eight are present. SmsCodeNoteFormBinding repeats
 * these lookups and adds noteText.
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

public final class SmsCodeFormBinding {
  /**
   * Private and returned by getRootView. It is cast to LinearLayout in bind.
   */
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view type under R.id.divider satisfies bind.
   */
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

  private SmsCodeFormBinding(LinearLayout rootView, View divider, LinearLayout contentLayout,
      LinearLayout footerLayout, ScrollView scrollView, RobotoTextView titleText,
      SmsCodeView codeInput, RobotoTextView messageText, RobotoTextView hintText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static SmsCodeFormBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static SmsCodeFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the form's own root, which bind expects. Attachment
    // is done separately below.
    View root = inflater.inflate(R.layout.sms_code_form, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsCodeFormBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Setting id before each lookup lets a break report the exact ID that failed.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SmsCodeFormBinding((LinearLayout) rootView, divider, contentLayout, footerLayout,
          scrollView, titleText, codeInput, messageText, hintText);
    }
    // Reports the first missing child by resource name. For example, with codeInput and hintText
    // both absent, only codeInput is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
