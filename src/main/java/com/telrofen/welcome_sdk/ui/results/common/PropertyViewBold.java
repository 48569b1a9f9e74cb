/*
 * A bold row showing a name and a value, inflated from onboard_sdk_results_property_view_bold,
 * where the value's text colour follows a ResultsStatus when one is known. The name comes once
 * from an XML attribute; the value arrives later through either setValue overload. The pair
 * overload replaces text and status, the String overload replaces only the text and keeps any
 * earlier status. Both hand over to updateViews, which colours the value only when a status
 * exists, so text set before any status keeps the layout's colour.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;

/**
 * Custom view that shows provided string value. Containing text color depends on provided ResultsStatus
 */

public class PropertyViewBold extends LinearLayout {
    private OnboardSdkResultsPropertyViewBoldBinding binding;
    private static int lastState = 1;
    private static int nextState;
    /**
     * Last text passed to either setValue overload; it may be null when it comes from a pair.
     */
    private String text;

    /**
     * Stays null until a pair is given; the String overload never clears it.
     */
    private ResultsStatus status;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {
        int i = lastState + 79;
        nextState = i % 128;
        int i2 = i % 2;
        binding = OnboardSdkResultsPropertyViewBoldBinding.bind(View.inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this));
        if (attributeSet != null) {
            // The styled attributes are read only when XML attributes exist, and the TypedArray is
            // recycled after the name is taken.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.onboard_sdk_PropertyViewBold, 0, 0);
            int resourceId = obtainStyledAttributes.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
            // A resource id of 0 means the name attribute is missing, and the layout's own name
            // text stays.
            if (resourceId != 0) {
                binding.name.setText(resourceId);
                int i3 = lastState + 13;
                nextState = i3 % 128;
                int i4 = i3 % 2;
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void setValue(Pair<String, ResultsStatus> pair) {
        int i = nextState + 65;
        int i2 = i % 128;
        lastState = i2;
        if (i % 2 == 0) {
            int i3 = 6 / 0;
            // A null pair changes nothing: text, status and the views keep their earlier values.
            if (pair == null) {
                i2 += 103;
                nextState = i2 % 128;
                int i4 = i2 % 2;
                return;
            }
        } else if (pair == null) {
            i2 += 103;
            nextState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        this.text = pair.first;
        this.status = pair.second;
        updateViews();
    }

    public void setValue(String str) {
        int i = lastState + 97;
        nextState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // A null string is ignored and the earlier text stays shown.
        if (str == null) {
            return;
        }
        this.text = str;
        updateViews();
        int i2 = lastState + 49;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private void updateViews() {
        int i = lastState + 39;
        nextState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Without a status the value keeps whatever colour it had, from the layout or an earlier
        // status.
        if (this.status != null) {
            binding.value.setTextColor(ContextCompat.getColor(getContext(), this.status.getColorResId()));
            int i2 = lastState + 71;
            nextState = i2 % 128;
            int i3 = i2 % 2;
        }
        // A null text shows as empty, since TextView treats null as an empty string.
        binding.value.setText(this.text);
    }
}
