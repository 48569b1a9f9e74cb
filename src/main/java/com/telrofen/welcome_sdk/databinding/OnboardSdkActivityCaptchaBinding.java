/*
 * Binds the captcha layout: a logo, a captcha text, an OtpTextView for entry, a submit button, a
 * loader, and error and feedback texts, inside a ScrollView root. inflate resolves the eight child
 * views by id in order and fails on the first missing one, then passes them to the private
 * constructor. The logo and the captcha title are private; the rest are public fields. Callers
 * attach the root from getRoot or getRootScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityCaptchaBinding {
    public final IncodeButton btnSubmit;
    public final ProgressBar loader;
    public final OtpTextView otpCaptcha;
    private final ScrollView rootScrollView;
    /**
     * txtCaptcha, txtError and txtFeedback are distinct views of one type. The constructor takes
     * four IncodeTextViews by position, as captcha, title, error, feedback, so reordering them
     * compiles but misroutes the texts.
     */
    public final IncodeTextView txtCaptcha;
    public final IncodeTextView txtError;
    public final IncodeTextView txtFeedback;
    private ImageView ivLogoTop;
    private IncodeTextView txtCaptchaTitle;

    /**
     * The parameter order differs from the field order above: imageView is the second argument
     * although ivLogoTop is declared near the end. Match arguments by parameter position, not by
     * field position.
     */
    private OnboardSdkActivityCaptchaBinding(ScrollView scrollView, IncodeButton incodeButton, ImageView imageView, ProgressBar progressBar, OtpTextView otpTextView, IncodeTextView incodeTextView, IncodeTextView incodeTextView2, IncodeTextView incodeTextView3, IncodeTextView incodeTextView4) {
        this.rootScrollView = scrollView;
        this.btnSubmit = incodeButton;
        this.ivLogoTop = imageView;
        this.loader = progressBar;
        this.otpCaptcha = otpTextView;
        this.txtCaptcha = incodeTextView;
        this.txtCaptchaTitle = incodeTextView2;
        this.txtError = incodeTextView3;
        this.txtFeedback = incodeTextView4;
    }

    public static OnboardSdkActivityCaptchaBinding inflate(LayoutInflater layoutInflater) {
        // Null parent with no attach: the root is returned detached and its layout parameters are
        // left for the caller's container.
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_captcha, null, false);
        // i is reassigned before each lookup, so on failure the exception names the id that
        // returned null.
        int i = com.telrofen.welcome_sdk.R.id.btnSubmit;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, i);
        if (incodeButton != null) {
            i = com.telrofen.welcome_sdk.R.id.ivLogoTop;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = com.telrofen.welcome_sdk.R.id.loader;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                if (progressBar != null) {
                    // The result is cast to OtpTextView. If the id matches a view of another
                    // class, the cast throws ClassCastException instead of the missing-view
                    // exception.
                    i = com.telrofen.welcome_sdk.R.id.otpCaptcha;
                    OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(inflate, i);
                    if (otpTextView != null) {
                        i = com.telrofen.welcome_sdk.R.id.txtCaptcha;
                        IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                        if (incodeTextView != null) {
                            i = com.telrofen.welcome_sdk.R.id.txtCaptchaTitle;
                            IncodeTextView incodeTextView2 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                            if (incodeTextView2 != null) {
                                i = com.telrofen.welcome_sdk.R.id.txtError;
                                IncodeTextView incodeTextView3 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                if (incodeTextView3 != null) {
                                    i = com.telrofen.welcome_sdk.R.id.txtFeedback;
                                    IncodeTextView incodeTextView4 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                    if (incodeTextView4 != null) {
                                        return new OnboardSdkActivityCaptchaBinding((ScrollView) inflate, incodeButton, imageView, progressBar, otpTextView, incodeTextView, incodeTextView2, incodeTextView3, incodeTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a missing txtFeedback after seven
        // successful lookups leaves i at txtFeedback's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * getRoot and getRootScrollView return the same instance; the second saves a cast when
     * ScrollView methods are needed.
     */
    public final View getRoot() {
        return this.rootScrollView;
    }

    public final ScrollView getRootScrollView() {
        return this.rootScrollView;
    }
}
