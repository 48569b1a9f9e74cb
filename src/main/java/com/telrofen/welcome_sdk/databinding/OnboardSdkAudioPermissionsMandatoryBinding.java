/*
 * Wraps the views of the mandatory audio-permission screen layout so callers get them as typed
 * fields instead of looking them up by id. The static inflate method builds the layout with no
 * parent and looks up every required child view by id, in a fixed order. If one is missing, it
 * throws with that view's resource name. Otherwise it hands every reference to the private
 * constructor. The root ScrollView is not looked up but taken from the inflated view itself, and
 * it is stored both as rootView and as scrollView. Only the settings button and the root are
 * reachable from outside.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from inflate, so every stored reference was checked to be non-null
 * before construction.
 */
public final class OnboardSdkAudioPermissionsMandatoryBinding {

    /**
     * The only child view exposed publicly; every other child of the layout is kept in a private
     * field.
     */
    public final IncodeButton btnOpenSettings;

    /**
     * The top-level view of the inflated layout, returned by both getRoot and getScrollRoot.
     */
    private final ScrollView rootView;

    /**
     * inflate passes the same ScrollView as rootView and as scrollView. The order of arguments
     * must match the call in inflate exactly, because many of them share a type and a swap would
     * not fail to compile.
     */
    private OnboardSdkAudioPermissionsMandatoryBinding(ScrollView rootView,
            IncodeButton btnOpenSettings, ScrollView scrollView,
            View horizontalLine1, View horizontalLine2,
            View horizontalLine3, View horizontalLine4, ImageView imgSettings,
            ImageView imgSwitchToggle, IncodeTextView tvDisclaimer,
            IncodeTextView tvInstructionsListItem1,
            IncodeTextView tvInstructionsListItem2,
            IncodeTextView tvInstructionsListItem3,
            IncodeTextView tvInstructionsListItem4,
            IncodeTextView tvInstructionsListItem5,
            IncodeTextView tvInstructionsListItemOrderNumber1,
            IncodeTextView tvInstructionsListItemOrderNumber2,
            IncodeTextView tvInstructionsListItemOrderNumber3,
            IncodeTextView tvInstructionsListItemOrderNumber4,
            IncodeTextView tvInstructionsListItemOrderNumber5,
            IncodeTextView tvInstructionsListTitle, IncodeTextView tvSubtitle,
            IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnOpenSettings = btnOpenSettings;
        this.scrollView = scrollView;
        this.horizontalLine1 = horizontalLine1;
        this.horizontalLine2 = horizontalLine2;
        this.horizontalLine3 = horizontalLine3;
        this.horizontalLine4 = horizontalLine4;
        this.imgSettings = imgSettings;
        this.imgSwitchToggle = imgSwitchToggle;
        this.tvDisclaimer = tvDisclaimer;
        this.tvInstructionsListItem1 = tvInstructionsListItem1;
        this.tvInstructionsListItem2 = tvInstructionsListItem2;
        this.tvInstructionsListItem3 = tvInstructionsListItem3;
        this.tvInstructionsListItem4 = tvInstructionsListItem4;
        this.tvInstructionsListItem5 = tvInstructionsListItem5;
        this.tvInstructionsListItemOrderNumber1 = tvInstructionsListItemOrderNumber1;
        this.tvInstructionsListItemOrderNumber2 = tvInstructionsListItemOrderNumber2;
        this.tvInstructionsListItemOrderNumber3 = tvInstructionsListItemOrderNumber3;
        this.tvInstructionsListItemOrderNumber4 = tvInstructionsListItemOrderNumber4;
        this.tvInstructionsListItemOrderNumber5 = tvInstructionsListItemOrderNumber5;
        this.tvInstructionsListTitle = tvInstructionsListTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Either returns a binding in which every view is present or throws. It never returns null and
     * never returns a partly filled binding.
     */
    public static OnboardSdkAudioPermissionsMandatoryBinding inflate(
            LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container and is not added anywhere. The caller must attach getRoot to a window or
        // parent itself.
        View root = inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, null, false);
        // Assigned before each lookup, so when a lookup fails it still holds the id that failed
        // and the error message can name that view.
        int id;
        // A labeled block: any break inside it skips the remaining lookups and the return, landing
        // on the throw after the block.
        missingId:
        {
            id = R.id.btnOpenSettings;
            // findChildViewById searches only views below root. The cast throws ClassCastException
            // if the layout has a different view type at this id.
            IncodeButton btnOpenSettings = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnOpenSettings == null) {
                // Lookups stop at the first missing view, so the error reports only the earliest
                // one in this order, even if later ones are missing too.
                break missingId;
            }

            // Taken from root directly, because findChildViewById does not match root itself. This
            // cast throws ClassCastException if the layout's top element is not a ScrollView.
            ScrollView scrollView = (ScrollView) root;

            id = R.id.horizontalLine1;
            View horizontalLine1 = ViewBindings.findChildViewById(root, id);
            if (horizontalLine1 == null) {
                break missingId;
            }

            id = R.id.horizontalLine2;
            View horizontalLine2 = ViewBindings.findChildViewById(root, id);
            if (horizontalLine2 == null) {
                break missingId;
            }

            id = R.id.horizontalLine3;
            View horizontalLine3 = ViewBindings.findChildViewById(root, id);
            if (horizontalLine3 == null) {
                break missingId;
            }

            id = R.id.horizontalLine4;
            View horizontalLine4 = ViewBindings.findChildViewById(root, id);
            if (horizontalLine4 == null) {
                break missingId;
            }

            id = R.id.imgSettings;
            ImageView imgSettings = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgSettings == null) {
                break missingId;
            }

            id = R.id.imgSwitchToggle;
            ImageView imgSwitchToggle = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgSwitchToggle == null) {
                break missingId;
            }

            id = R.id.tvDisclaimer;
            IncodeTextView tvDisclaimer = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItem1;
            IncodeTextView tvInstructionsListItem1 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItem1 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItem2;
            IncodeTextView tvInstructionsListItem2 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItem2 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItem3;
            IncodeTextView tvInstructionsListItem3 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItem3 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItem4;
            IncodeTextView tvInstructionsListItem4 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItem4 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItem5;
            IncodeTextView tvInstructionsListItem5 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItem5 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItemOrderNumber1;
            IncodeTextView tvInstructionsListItemOrderNumber1 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItemOrderNumber1 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItemOrderNumber2;
            IncodeTextView tvInstructionsListItemOrderNumber2 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItemOrderNumber2 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItemOrderNumber3;
            IncodeTextView tvInstructionsListItemOrderNumber3 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItemOrderNumber3 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItemOrderNumber4;
            IncodeTextView tvInstructionsListItemOrderNumber4 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItemOrderNumber4 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListItemOrderNumber5;
            IncodeTextView tvInstructionsListItemOrderNumber5 = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListItemOrderNumber5 == null) {
                break missingId;
            }

            id = R.id.tvInstructionsListTitle;
            IncodeTextView tvInstructionsListTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvInstructionsListTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            IncodeTextView tvSubtitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // scrollView is passed twice, first as the root and then as the scrollView field, so
            // both fields point at one object.
            return new OnboardSdkAudioPermissionsMandatoryBinding(
                    scrollView, btnOpenSettings, scrollView, horizontalLine1,
                    horizontalLine2, horizontalLine3, horizontalLine4, imgSettings, imgSwitchToggle,
                    tvDisclaimer, tvInstructionsListItem1, tvInstructionsListItem2,
                    tvInstructionsListItem3, tvInstructionsListItem4, tvInstructionsListItem5,
                    tvInstructionsListItemOrderNumber1, tvInstructionsListItemOrderNumber2,
                    tvInstructionsListItemOrderNumber3, tvInstructionsListItemOrderNumber4,
                    tvInstructionsListItemOrderNumber5, tvInstructionsListTitle, tvSubtitle,
                    tvTitle);
        }
        // For example, if imgSettings were absent, id would be R.id.imgSettings and this would
        // give a name of the form package:id/imgSettings. The local String may share the label's
        // name because Java keeps labels and variables in separate namespaces.
        String missingId = root.getResources().getResourceName(id);
        // Failure is signalled by an unchecked exception, so callers that skip a try block crash
        // at inflate time rather than later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root typed as a plain View, the same object as getScrollRoot.
     */
    public final View getRoot() {
        return rootView;
    }

    /**
     * Set only by the constructor, to the same object as rootView.
     */
    private ScrollView scrollView;

    private View horizontalLine1;

    private View horizontalLine2;

    private View horizontalLine3;

    private View horizontalLine4;

    private ImageView imgSettings;

    private ImageView imgSwitchToggle;

    private IncodeTextView tvDisclaimer;

    private IncodeTextView tvInstructionsListItem1;

    private IncodeTextView tvInstructionsListItem2;

    private IncodeTextView tvInstructionsListItem3;

    private IncodeTextView tvInstructionsListItem4;

    private IncodeTextView tvInstructionsListItem5;

    private IncodeTextView tvInstructionsListItemOrderNumber1;

    private IncodeTextView tvInstructionsListItemOrderNumber2;

    private IncodeTextView tvInstructionsListItemOrderNumber3;

    private IncodeTextView tvInstructionsListItemOrderNumber4;

    private IncodeTextView tvInstructionsListItemOrderNumber5;

    private IncodeTextView tvInstructionsListTitle;

    private IncodeTextView tvSubtitle;

    private IncodeTextView tvTitle;

    /**
     * The same rootView as getRoot, but typed as ScrollView so callers can use scroll methods
     * without a cast.
     */
    public final ScrollView getScrollRoot() {
        return rootView;
    }
}
