/*
 * Binds or inflates a FrameLayout holding an icon, two ColorFilterImageViews, five numbered
 * RobotoTextView labels, and a LinearLayoutCompat exposed as list. inflate builds the frameList
 * layout and passes it to bind. bind checks the ten children in a fixed order: icon, both images,
 * labels one to five, then list. The first missing child stops the chain, and its ID is reported
 * by name.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res.LayoutIds;
import app.res.ViewIds;

import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.ColorFilterImageView;

import androidx.viewbinding.ViewBindings;

public final class FrameListBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ColorFilterImageView firstImage;

    @NonNull
    public final ColorFilterImageView secondImage;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat list;

    /**
     * Each of the five labels has its own ID and field, and no collection groups them, so code
     * must address each label by name.
     */
    @NonNull
    public final RobotoTextView label1;

    @NonNull
    public final RobotoTextView label2;

    @NonNull
    public final RobotoTextView label3;

    @NonNull
    public final RobotoTextView label4;

    @NonNull
    public final RobotoTextView label5;

    /**
     * The parameter order differs from the field declaration order. bind passes icon first and
     * list last, matching the parameters.
     */
    private FrameListBinding(
            @NonNull FrameLayout rootView, @NonNull AppCompatImageView icon, @NonNull
            ColorFilterImageView firstImage,
            @NonNull ColorFilterImageView secondImage, @NonNull RobotoTextView label1, @NonNull
            RobotoTextView label2, @NonNull RobotoTextView label3,
            @NonNull RobotoTextView label4, @NonNull RobotoTextView label5,
            @NonNull LinearLayoutCompat list) {
        this.root = rootView;
        this.icon = icon;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.list = list;
    }

    @NonNull
    public static FrameListBinding bind(@NonNull final View view) {
        // id always names the lookup being attempted. If any of the ten returns null, control
        // drops to the end with id still set to that child. Example: with the icon, both images
        // and labels one and two present but label3 absent, id is listLabel3 and the message names
        // it.
        int id = ViewIds.listIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ViewIds.firstImage;
            ColorFilterImageView firstImage = (ColorFilterImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = ViewIds.secondImage;
                ColorFilterImageView secondImage = (ColorFilterImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = ViewIds.listLabel1;
                    RobotoTextView label1 = (RobotoTextView) ViewBindings.findChildViewById(view, id);
                    if (label1 != null) {
                        id = ViewIds.listLabel2;
                        RobotoTextView label2 = (RobotoTextView) ViewBindings.findChildViewById(view, id);
                        if (label2 != null) {
                            id = ViewIds.listLabel3;
                            RobotoTextView label3 = (RobotoTextView) ViewBindings.findChildViewById(view, id);
                            if (label3 != null) {
                                id = ViewIds.listLabel4;
                                RobotoTextView label4 = (RobotoTextView) ViewBindings.findChildViewById(view, id);
                                if (label4 != null) {
                                    id = ViewIds.listLabel5;
                                    RobotoTextView label5 = (RobotoTextView) ViewBindings.findChildViewById(view, id);
                                    if (label5 != null) {
                                        // The list is looked up last, after all five labels, so a
                                        // layout missing both a label and the list reports the
                                        // label.
                                        id = ViewIds.labelList;
                                        LinearLayoutCompat list = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                        if (list != null) {
                                            // The FrameLayout cast happens only after every child
                                            // is found, so missing children are reported ahead of
                                            // a wrong root type.
                                            return new FrameListBinding((FrameLayout)
                                                    view, icon, firstImage, secondImage,
                                                    label1, label2, label3, label4, label5,
                                                    list);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single failure exit shared by all ten checks; the resource name comes from the last
        // assigned id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FrameListBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean isAttachedToWindow) {
        // Inflates with attachToRoot false, then adds the view itself when isAttachedToWindow is
        // true. That path requires a non-null viewGroup.
        final View inflaterView = layoutInflater
                .inflate(LayoutIds.frameList, viewGroup, false);
        if (isAttachedToWindow) {
            viewGroup.addView(inflaterView);
        }
        return bind(inflaterView);
    }
}
