/*
 * Inflates the eKYC activity layout and collects each of its named child views into one holder, so
 * callers reach the personal-data form inputs, the confirm button and the loading, success and
 * fail containers through fields instead of repeated lookups. The only way to get an instance is
 * inflateEkyc. It inflates the layout, looks up every required view in a fixed order, and then
 * either hands all of them to the private constructor or throws on the first one it cannot find.
 * getRoot and getRootLayout both return the inflated top-level ConstraintLayout, which the caller
 * must attach itself.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: it neither changes visibility nor reads input. Which of the loading,
 * success and fail containers is shown is decided by the code that uses these fields.
 */
public final class OnboardSdkActivityEkycBinding {
  public final IncodeButton btnConfirm;

  /**
   * The country selector, the nationality selector and the date-of-birth item share the
   * IncodeFormItem type with the text inputs, so only their view IDs in the layout tell them
   * apart.
   */
  public final IncodeFormItem countrySelector;

  public final IncodeFormItem dpDateOfBirth;

  public final IncodeFormItem etCity;

  public final IncodeFormItem etEmail;

  public final IncodeFormItem etFirstName;

  public final IncodeFormItem etHouseNumber;

  public final IncodeFormItem etPhone;

  public final IncodeFormItem etPostalCode;

  public final IncodeFormItem etState;

  public final IncodeFormItem etStreet;

  public final IncodeFormItem etSurname;

  public final IncodeFormItem etTaxId;

  /**
   * failLayout, loadingLayout and successLayout all live in the same inflated tree, and the
   * binding does not ensure that only one of them is visible at a time.
   */
  public final ConstraintLayout failLayout;

  private ImageView imgFail;

  private ImageView imgSuccess;

  private LinearLayout layoutAddress;

  public final LinearLayout loadingLayout;

  public final IncodeFormItem nationalitySelector;

  private ProgressBar progressBar;

  /**
   * The inflated top-level view, kept final and private. getRoot and getRootLayout both return
   * this same object.
   */
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout successLayout;

  private ScrollView svForm;

  private IncodeTextView tvTitle;

  private IncodeTextView txtEKYCFail;

  private IncodeTextView txtEKYCSuccess;

  private IncodeTextView txtSigning;

  /**
   * Private, so inflateEkyc is the only creator. That method returns only after every lookup has
   * succeeded, so no field of a constructed binding is null. The argument order must match the
   * call in inflateEkyc exactly, because many parameters share the IncodeFormItem type and a swap
   * would still compile while binding the wrong views.
   */
  private OnboardSdkActivityEkycBinding(ConstraintLayout rootLayout,
      IncodeButton btnConfirm, IncodeFormItem countrySelector,
      IncodeFormItem dpDateOfBirth, IncodeFormItem etCity,
      IncodeFormItem etEmail, IncodeFormItem etFirstName,
      IncodeFormItem etHouseNumber, IncodeFormItem etPhone,
      IncodeFormItem etPostalCode, IncodeFormItem etState,
      IncodeFormItem etStreet, IncodeFormItem etSurname,
      IncodeFormItem etTaxId, ConstraintLayout failLayout,
      ImageView imgFail, ImageView imgSuccess,
      LinearLayout layoutAddress, LinearLayout loadingLayout,
      IncodeFormItem nationalitySelector, ProgressBar progressBar,
      ConstraintLayout successLayout, ScrollView svForm,
      IncodeTextView tvTitle, IncodeTextView txtEKYCFail,
      IncodeTextView txtEKYCSuccess, IncodeTextView txtSigning) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHouseNumber = etHouseNumber;
    this.etPhone = etPhone;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etSurname = etSurname;
    this.etTaxId = etTaxId;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.layoutAddress = layoutAddress;
    this.loadingLayout = loadingLayout;
    this.nationalitySelector = nationalitySelector;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.svForm = svForm;
    this.tvTitle = tvTitle;
    this.txtEKYCFail = txtEKYCFail;
    this.txtEKYCSuccess = txtEKYCSuccess;
    this.txtSigning = txtSigning;
  }

  /**
   * Returns the root typed as a plain View, the form that generic view-binding callers expect.
   * getRootLayout returns the same instance with its ConstraintLayout type.
   */
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates a fresh tree on each call, so two calls give two independent view hierarchies.
   * Lookups run top to bottom and stop at the first missing view. A view that exists but has a
   * different class than its cast expects fails with ClassCastException instead of the
   * NullPointerException at the end.
   */
  public static OnboardSdkActivityEkycBinding inflateEkyc(LayoutInflater inflater) {
    // Declared before the lookups and reassigned ahead of each one. When a lookup returns null, it
    // still holds the ID that failed, so the final throw can name that view.
    int viewId;
    // Inflated with no parent and attachToRoot false, so the tree is not attached anywhere. The
    // root's layout parameters are not resolved against a container until the caller adds
    // getRoot() to one.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_ekyc, null, false);
    viewId = R.id.btnConfirm;
    IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(root, viewId);
    // Each found view opens the next nested check. Any null falls through every closing brace
    // straight to the throw at the end of the method.
    if (btnConfirm != null) {
      viewId = R.id.countrySelector;
      IncodeFormItem countrySelector = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
      if (countrySelector != null) {
        viewId = R.id.dpDateOfBirth;
        IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
        if (dpDateOfBirth != null) {
          viewId = R.id.etCity;
          IncodeFormItem etCity = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
          if (etCity != null) {
            viewId = R.id.etEmail;
            IncodeFormItem etEmail = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
            if (etEmail != null) {
              viewId = R.id.etFirstName;
              IncodeFormItem etFirstName = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
              if (etFirstName != null) {
                viewId = R.id.etHouseNumber;
                IncodeFormItem etHouseNumber = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                if (etHouseNumber != null) {
                  viewId = R.id.etPhone;
                  IncodeFormItem etPhone = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                  if (etPhone != null) {
                    viewId = R.id.etPostalCode;
                    IncodeFormItem etPostalCode = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                    if (etPostalCode != null) {
                      viewId = R.id.etState;
                      IncodeFormItem etState = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                      if (etState != null) {
                        viewId = R.id.etStreet;
                        IncodeFormItem etStreet = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                        if (etStreet != null) {
                          viewId = R.id.etSurname;
                          IncodeFormItem etSurname = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                          if (etSurname != null) {
                            viewId = R.id.etTaxId;
                            IncodeFormItem etTaxId = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                            if (etTaxId != null) {
                              // Several layout IDs use underscores (fail_layout, loading_layout,
                              // success_layout) while their fields are camelCase. Renaming either
                              // side means updating the R.id reference here as well.
                              viewId = R.id.fail_layout;
                              ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
                              if (failLayout != null) {
                                viewId = R.id.imgFail;
                                ImageView imgFail = (ImageView) ViewBindings.findChildViewById(root, viewId);
                                if (imgFail != null) {
                                  viewId = R.id.imgSuccess;
                                  ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(root, viewId);
                                  if (imgSuccess != null) {
                                    viewId = R.id.layoutAddress;
                                    LinearLayout layoutAddress = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                                    if (layoutAddress != null) {
                                      viewId = R.id.loading_layout;
                                      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                                      if (loadingLayout != null) {
                                        viewId = R.id.nationalitySelector;
                                        IncodeFormItem nationalitySelector = (IncodeFormItem) ViewBindings.findChildViewById(root, viewId);
                                        if (nationalitySelector != null) {
                                          viewId = R.id.progressBar;
                                          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
                                          if (progressBar != null) {
                                            viewId = R.id.success_layout;
                                            ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
                                            if (successLayout != null) {
                                              viewId = R.id.svForm;
                                              ScrollView svForm = (ScrollView) ViewBindings.findChildViewById(root, viewId);
                                              if (svForm != null) {
                                                viewId = R.id.tvTitle;
                                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                                                if (tvTitle != null) {
                                                  viewId = R.id.txtEKYCFail;
                                                  IncodeTextView txtEKYCFail = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                                                  if (txtEKYCFail != null) {
                                                    viewId = R.id.txtEKYCSuccess;
                                                    IncodeTextView txtEKYCSuccess = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                                                    if (txtEKYCSuccess != null) {
                                                      viewId = R.id.txtSigning;
                                                      IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                                                      if (txtSigning != null) {
                                                        // Reached only when all lookups have succeeded. The
                                                        // cast assumes the layout's top-level element is a
                                                        // ConstraintLayout; any other root type throws
                                                        // ClassCastException here.
                                                        return new OnboardSdkActivityEkycBinding((ConstraintLayout) root, btnConfirm,
                                                            countrySelector, dpDateOfBirth, etCity, etEmail, etFirstName,
                                                            etHouseNumber, etPhone, etPostalCode, etState, etStreet, etSurname,
                                                            etTaxId, failLayout, imgFail, imgSuccess, layoutAddress, loadingLayout,
                                                            nationalitySelector, progressBar, successLayout, svForm, tvTitle,
                                                            txtEKYCFail, txtEKYCSuccess, txtSigning);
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
    // Example: if btnConfirm and countrySelector are found but dpDateOfBirth is not, viewId still
    // holds R.id.dpDateOfBirth. getResourceName turns it into the package:id/dpDateOfBirth form,
    // so the message names that view. Lookups after the first missing view are never attempted, so
    // each call reports only one missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
