/*
 * Inflates the global watchlist activity layout and binds the first-name, surname, date-of-birth
 * and country inputs, the confirm button, the result image, the progress bar, the texts and three
 * visibility groups into one holder. inflateGlobalWatchlist is its only factory. It looks up
 * fourteen child views in a fixed order, stops at the first missing one and throws with that
 * view's resource name; otherwise it passes all of them, with the root ConstraintLayout, to the
 * private constructor. getRoot and getRootLayout return the same root, left unattached for the
 * caller to place.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityGlobalWatchlistBinding {
  public final IncodeButton btnConfirm;

  public final IncodeFormItem countrySelector;

  public final IncodeFormItem dpDateOfBirth;

  public final IncodeFormItem etFirstName;

  public final IncodeFormItem etSurname;

  /**
   * groupForm, groupProcessing and groupResult are ConstraintLayout Groups, each setting the
   * visibility of the views it references, so a screen state can be switched by changing one
   * group's visibility. Nothing here stops more than one group from being visible at once.
   */
  public final Group groupForm;

  public final Group groupProcessing;

  public final Group groupResult;

  /**
   * ivResult and tvProcessing are public, unlike the result description and the title, so callers
   * can change the result image and the processing text directly.
   */
  public final ImageView ivResult;

  private LinearLayout layoutForm;

  private ProgressBar progressBar;

  private final ConstraintLayout rootLayout;

  public final IncodeTextView tvProcessing;

  private IncodeTextView tvProcessingResultDescription;

  private IncodeTextView tvTitle;

  /**
   * Private constructor fed only by inflateGlobalWatchlist, so every stored view is non-null. Five
   * IncodeFormItem parameters sit next to each other, so reordering them would still compile while
   * binding the wrong inputs.
   */
  private OnboardSdkActivityGlobalWatchlistBinding(ConstraintLayout rootLayout,
      IncodeButton btnConfirm, IncodeFormItem countrySelector,
      IncodeFormItem dpDateOfBirth, IncodeFormItem etFirstName,
      IncodeFormItem etSurname, Group groupForm, Group groupProcessing,
      Group groupResult, ImageView ivResult, LinearLayout layoutForm,
      ProgressBar progressBar, IncodeTextView tvProcessing,
      IncodeTextView tvProcessingResultDescription, IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etFirstName = etFirstName;
    this.etSurname = etSurname;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.ivResult = ivResult;
    this.layoutForm = layoutForm;
    this.progressBar = progressBar;
    this.tvProcessing = tvProcessing;
    this.tvProcessingResultDescription = tvProcessingResultDescription;
    this.tvTitle = tvTitle;
  }

  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates a new tree with no parent on every call, and the lookups run in the order below. A
   * view found under an expected ID but of another class throws ClassCastException at its cast
   * rather than reaching the NullPointerException at the end.
   */
  public static OnboardSdkActivityGlobalWatchlistBinding inflateGlobalWatchlist(
      LayoutInflater inflater) {
    // Declared outside the nesting and reassigned before each lookup, so it still holds the
    // failing ID when control reaches the throw.
    int viewId;
    View root = inflater.inflate(R.layout.onboard_sdk_activity_global_watchlist, null, false);
    viewId = R.id.btnConfirm;
    IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(root, viewId);
    if (btnConfirm != null) {
      viewId = R.id.countrySelector;
      IncodeFormItem countrySelector = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
      if (countrySelector != null) {
        viewId = R.id.dpDateOfBirth;
        IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
        if (dpDateOfBirth != null) {
          viewId = R.id.etFirstName;
          IncodeFormItem etFirstName = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
          if (etFirstName != null) {
            viewId = R.id.etSurname;
            IncodeFormItem etSurname = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
            if (etSurname != null) {
              viewId = R.id.groupForm;
              Group groupForm = (Group) ViewBindings.findChildViewById(root, viewId);
              if (groupForm != null) {
                viewId = R.id.groupProcessing;
                Group groupProcessing = (Group) ViewBindings.findChildViewById(root, viewId);
                if (groupProcessing != null) {
                  viewId = R.id.groupResult;
                  Group groupResult = (Group) ViewBindings.findChildViewById(root, viewId);
                  if (groupResult != null) {
                    viewId = R.id.ivResult;
                    ImageView ivResult = (ImageView) ViewBindings.findChildViewById(root, viewId);
                    if (ivResult != null) {
                      viewId = R.id.layoutForm;
                      LinearLayout layoutForm = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                      if (layoutForm != null) {
                        viewId = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
                        if (progressBar != null) {
                          viewId = R.id.tvProcessing;
                          IncodeTextView tvProcessing = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                          if (tvProcessing != null) {
                            viewId = R.id.tvProcessingResultDescription;
                            IncodeTextView tvProcessingResultDescription = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                            if (tvProcessingResultDescription != null) {
                              viewId = R.id.tvTitle;
                              IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                              if (tvTitle != null) {
                                // Reached only after all fourteen lookups succeed. The cast
                                // requires the layout's top-level element to be a
                                // ConstraintLayout.
                                return new OnboardSdkActivityGlobalWatchlistBinding((ConstraintLayout) root,
                                    btnConfirm, countrySelector, dpDateOfBirth, etFirstName, etSurname,
                                    groupForm, groupProcessing, groupResult, ivResult, layoutForm,
                                    progressBar, tvProcessing, tvProcessingResultDescription, tvTitle);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first five inputs exist but groupForm does not, viewId holds R.id.groupForm,
    // no later lookup runs, and the message names only that ID. A layout missing several views
    // therefore surfaces them one per failed run.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
