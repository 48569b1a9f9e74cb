/*
 * Holds typed references to the views of the feature-flag picker layout. inflate creates the view
 * tree and passes its root to bind, which casts the root to LinearLayout and looks up the six
 * child views by id. Callers use the fields for the search box, the local-flags checkbox, the flag
 * container and the three buttons, and attach getRoot to their screen.
 */
package app.environmentpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.environmentpicker.R;

/**
 * The view binding of layout/feature_flag_picker.
 */
public final class FeatureFlagPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyRemoteButton;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final CheckBox enableLocalFlags;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button restoreDefaultsButton;

  private FeatureFlagPickerBinding(@NonNull LinearLayout rootView, @NonNull Button copyRemoteButton,
      @NonNull EditText editSearch, @NonNull CheckBox enableLocalFlags,
      @NonNull LinearLayout flagContainer, @NonNull Button reloadButton,
      @NonNull Button restoreDefaultsButton) {
    this.rootView = rootView;
    this.copyRemoteButton = copyRemoteButton;
    this.editSearch = editSearch;
    this.enableLocalFlags = enableLocalFlags;
    this.flagContainer = flagContainer;
    this.reloadButton = reloadButton;
    this.restoreDefaultsButton = restoreDefaultsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFlagPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching; parent still supplies the layout
    // params, and the add happens below only if the caller asked for it.
    View root = inflater.inflate(R.layout.feature_flag_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagPickerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout; each findViewById
    // result is passed to the constructor as returned.
    return new FeatureFlagPickerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.copyRemoteButton), rootView.findViewById(R.id.editSearch),
        rootView.findViewById(R.id.enableLocalFlags), rootView.findViewById(R.id.flagContainer),
        rootView.findViewById(R.id.reloadButton), rootView.findViewById(R.id.restoreDefaultsButton));
  }
}
