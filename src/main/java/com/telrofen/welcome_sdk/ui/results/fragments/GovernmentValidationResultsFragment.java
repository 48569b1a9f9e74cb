/*
 * Shows the outcome of a government identity check. newInstance stores a selfie file and a results
 * object. onCreateView inflates the binding, reads a numeric status code from the results, and
 * either shows an error message or fills in the overall status, face-match label, selfie image and
 * one row per OCR-checked field. Field names and values are translated through ResourceUtils,
 * using resource keys rebuilt at runtime by decrypt. decrypt calls helper methods found
 * reflectively through CipherRegistry and cached by integer key. The static initializer sets the
 * cipher tables before any decrypt call.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.CipherRegistry;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class GovernmentValidationResultsFragment extends Fragment {
    /**
     * Table of byte deltas read by decodeName, set by initCipherData.
     */
    private static byte[] nameBytes;
    /**
     * Source characters for decrypt; each call reads the slice that starts at its offset argument
     * and runs for its length argument.
     */
    private static char[] encryptedChars;
    /**
     * Passed unchanged as the third argument of the reflected mixing method on every character.
     */
    private static long cipherKey;

    /**
     * Set in onCreateView; showErrorState and bindResults both use it, so they can only run after
     * inflation.
     */
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;
    /**
     * Set only by newInstance and not kept in the arguments Bundle, so an instance built through
     * the no-argument constructor has this and results null, and onCreateView then returns the
     * bare layout.
     */
    private File file;
    private GovernmentValidationResults results;

    static {
        // Runs first, so nameBytes is set before any decodeName call.
        initCipherData();
        encryptedChars = new char[]{};
        cipherKey = -5666634296926166746L;
    }

    static void initCipherData() {
        nameBytes = new byte[]{};
    }

    // Builds a reflective method name from the bytes in nameBytes.
    private static String decodeName(short lengthSeed, byte offsetSeed, byte valueSeed) {
        // Writes the first value, then adds bytes from nameBytes one by one to build 1 -
        // 3*lengthSeed bytes. With all seeds 0, position is 4, value is 98, the array has one byte
        // and lastIndex is 0, so it returns after one write without reading the table.
        int position = 4 - offsetSeed * 3;
        byte[] source = nameBytes;
        int value = 98 - valueSeed * 4;
        int scaledLength = lengthSeed * 3;
        byte[] decoded = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;
        if (source == null) {
            position++;
            index = 0;
            value = lastIndex + value;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // A high byte of 0 maps each byte straight to a char in the range 0–255.
                return new String(decoded, 0);
            }
            byte delta = source[position];
            position++;
            index = next;
            value += delta;
        }
    }

    // Decodes an obfuscated string from encryptedChars into out[0].
    private static void decrypt(int length, char key, int offset, Object[] out) {
        // Uses two passes. The first turns each source char into a long through two reflected
        // calls. The second narrows each long to a char and stores the finished String in out[0].
        try {
            CipherCursor cursor = new CipherCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            // cursor.index is never incremented here, so this loop ends only if the reflected call
            // that receives the cursor changes it.
            while (cursor.index < length) {
                int position = cursor.index;
                char encrypted = encryptedChars[offset + position];
                try {
                    Map methodCache = CipherRegistry.methodCache;
                    // Methods are shared through CipherRegistry.methodCache and are looked up
                    // reflectively only on a cache miss.
                    Object method = methodCache.get(-466585273);
                    if (method == null) {
                        method = ((Class) CipherRegistry.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                Drawable.resolveOpacity(0, 0) + 369,
                                75 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                        methodCache.put(-466585273, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, new Object[]{(int) encrypted});

                    long index = cursor.index;
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = cipherKey;
                    mixArgs[1] = index;
                    // The order value, index, cipherKey, key matches the getMethod signature
                    // (long, long, long, int) below.
                    mixArgs[0] = value;
                    method = methodCache.get(1534712855);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class mixClass = (Class) CipherRegistry.loadClass((char) (complexToFloat > 0.0F
                                ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.lastIndexOf("", '0', 0) + 596,
                                ExpandableListView.getPackedPositionType(0L) + 74);
                        method = mixClass.getMethod("", long.class, long.class, long.class, int.class);
                        methodCache.put(1534712855, method);
                    }
                    decoded[position] = (Long) ((Method) method).invoke(null, mixArgs);

                    method = methodCache.get(-1192969669);
                    if (method == null) {
                        Class cursorClass = (Class) CipherRegistry.loadClass((char) (KeyEvent.keyCodeFromString("")
                                + 52109), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3419,
                                KeyEvent.keyCodeFromString("") + 52);
                        byte seed = (byte) 0;
                        method = cursorClass.getMethod(decodeName(seed, seed, seed), Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    // Reflection wraps the callee's exception, so the cause is rethrown when
                    // present. Otherwise the reflection failure itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int position = cursor.index;
                // Keeps only the low 16 bits of each mixed value.
                chars[position] = (char) (int) decoded[position];
                try {
                    Map methodCache = CipherRegistry.methodCache;
                    Object method = methodCache.get(-1192969669);
                    if (method == null) {
                        Class cursorClass = (Class) CipherRegistry.loadClass((char) (52109
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 3420, 51 - TextUtils.indexOf("", '0', 0));
                        byte seed = (byte) 0;
                        method = cursorClass.getMethod(decodeName(seed, seed, seed), Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Lets checked throwables pass out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Codes 2–9 each pick their own message, and any other code keeps the generic failure text. 0
     * is View.VISIBLE.
     */
    private void showErrorState(int i) {
        this.binding.ivOverallStatus.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        this.binding.tvError.setVisibility(0);
        int i3 = R.string.onboard_sdk_ine_validation_failure;
        switch (i) {
            case 2:
                i3 = R.string.onboard_sdk_ine_validation_connection_error;
                break;
            case 3:
                i3 = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            case 4:
                i3 = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            case 5:
                i3 = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;
            case 6:
                i3 = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            case 7:
                i3 = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;
            case 8:
                i3 = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;
            case 9:
                i3 = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
        }
        this.binding.tvError.setText(i3);
    }

    public static GovernmentValidationResultsFragment newInstance(File file, GovernmentValidationResults governmentValidationResults) {
        GovernmentValidationResultsFragment governmentValidationResultsFragment = new GovernmentValidationResultsFragment();
        governmentValidationResultsFragment.file = file;
        governmentValidationResultsFragment.results = governmentValidationResults;
        return governmentValidationResultsFragment;
    }

    /**
     * 0 is View.VISIBLE, which reveals the data container that the error path leaves untouched.
     */
    private void bindResults(Context context) {
        this.binding.containerData.setVisibility(0);
        this.binding.ivOverallStatus.setImageResource(this.results.getOverallStatusIconResId());
        this.binding.tvOverallStatus.setTextColor(ContextCompat.getColor(context, this.results.getOverallStatusColorResId()));
        this.binding.tvOverallStatus.setText(this.results.getOverallScore());
        if (this.results.getRecognitionConfidence() != null) {
            // A missing status, or one that is not positive, gives the mismatch label.
            boolean z = this.results.getRecognitionConfidence().second != null && this.results.getRecognitionConfidence().second.isPositive();
            this.binding.tvLabelMatchingResults.setText(z ? R.string.onboard_sdk_government_face_match : R.string.onboard_sdk_government_face_mismatch);
        }
        // Skips both caches so that a new image at the same path is read again each time, and
        // shows the placeholder while it loads.
        Glide.with(this).load(this.file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.onboard_sdk_placeholder_face).into(this.binding.ivSelfie);
        this.binding.pvRecognitionConfidence.setValue(this.results.getRecognitionConfidence());
        int i3 = 0;
        // i3 counts keys, not rows added, so a key whose status is null still takes an index
        // number.
        for (String str : this.results.getOcrValidationMap().keySet()) {
            PropertyViewIcon propertyViewIcon = new PropertyViewIcon(getContext());
            i3++;
            propertyViewIcon.setIndex(i3);
            Context nameContext = getContext();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] nameKey = new Object[1];
            // Length is 21 and offset is 0, because elapsedRealtime is positive and its sign minus
            // 1 gives 0. The key therefore reads encryptedChars 0 to 20.
            decrypt(TextUtils.getCapsMode("", 0, 0) + 21, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, nameKey);
            propertyViewIcon.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameKey[0]).intern(), str));
            Pair<String, ResultsStatus> status = this.results.getOcrValidationMap().get(str);
            if (status != null && status.first != null) {
                Context statusContext = getContext();
                float length = PointF.length(0.0F, 0.0F);
                Object[] statusKey = new Object[1];
                // Length is 27 and offset is 21, because PointF.length(0,0) is 0. This slice
                // follows the first one.
                decrypt(27 - TextUtils.getOffsetBefore("", 0), (char) (40352 - MotionEvent.axisFromString("")),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21, statusKey);
                String translatedString = ResourceUtils.getTranslatedString(statusContext, ((String) statusKey[0]).intern(),
                        status.first.toLowerCase(Locale.US));
                propertyViewIcon.setValue(new Pair<>(translatedString, status.second));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                this.binding.containerOcrValidation.addView(propertyViewIcon, -1, -2);
            }
        }
        // 8 is View.GONE. The section is hidden only when the map has no keys; keys that all have
        // null statuses leave it visible but empty.
        if (i3 == 0) {
            this.binding.tvTitleOcrValidation.setVisibility(8);
            this.binding.containerOcrValidation.setVisibility(8);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(layoutInflater, viewGroup);
        View root = this.binding.getRoot();
        if (this.results != null) {
            // The code is read from getStatus().second.first. A null status, a null inner pair or
            // an empty string gives 0, and a non-numeric string throws NumberFormatException.
            int parseInt = (this.results.getStatus() == null || this.results.getStatus().second == null) ? 0 : !TextUtils.isEmpty(this.results.getStatus().second.first) ? Integer.parseInt(this.results.getStatus().second.first) : 0;
            // Codes 2 to 9 all show an error, and any other code, including 0 and 1, binds the
            // results. For example, "7" shows the user-not-found message, while "1" calls
            // bindResults.
            if (parseInt == 2 || parseInt == 3 || parseInt == 4) {
                showErrorState(parseInt);
            } else if (parseInt != 5 && parseInt != 6 && parseInt != 7) {
                if (parseInt != 8) {
                    if (parseInt == 9) {
                        showErrorState(parseInt);
                    } else {
                        bindResults(root.getContext());
                    }
                } else {
                    showErrorState(parseInt);
                }
            } else {
                showErrorState(parseInt);
            }
        }
        // When results is null the layout is returned with nothing bound.
        return root;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
