/*
 * Looks up the two required buttons under a LinearLayout root and wraps them, with the root, in
 * one immutable holder. bind is the only way to build it, and it fails fast with the missing ID's
 * resource name.
 */
package app.layout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import mqui.customview.MqButton;
import res.Ids;

public final class ButtonBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MqButton btnFirst;

  @NonNull
  public final MqButton btnSecond;

  private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull MqButton btnFirst,
      @NonNull MqButton btnSecond) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks run in field order and stop at the first miss. With btn_first present and btn_second
    // absent, id is left at Ids.btn_second and only that name is reported.
    missingId: {
      id = Ids.btn_first;
      MqButton btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = Ids.btn_second;
      MqButton btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      return new ButtonBarBinding((LinearLayout) rootView, btnFirst, btnSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
