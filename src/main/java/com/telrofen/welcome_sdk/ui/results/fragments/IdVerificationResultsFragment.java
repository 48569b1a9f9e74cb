/*
 * Shows the results of an ID document check. newInstance stores the front and back image files and
 * an IdVerificationResults bean in fields. onCreateView inflates the binding, sets the overall
 * status icon, and then either fills the views or shows the manual-check message. populateViews
 * loads both images with Glide and adds one PropertyViewIcon row per key for two result groups,
 * whose labels come from ResourceUtils lookups keyed by strings built in decodeString with
 * reflected methods cached in ReflectionCache.methods. The static counters flowCounter and
 * flowParity are shared by all instances and are advanced in most methods; their parity picks
 * branches in addPropertyViews and onCreateView.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentIdVerificationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class IdVerificationResultsFragment extends Fragment {

    /**
     * These explicit null and 0 initializers run before the static block below, because static
     * initialization follows textual order, so the values set by initDecodeKey are the ones kept.
     */
    private static byte[] nameTable = null;
    private static int nameTableKey = 0;

    static {
        initDecodeKey();
    }

    /**
     * decodeCounter and decodeParity are touched only by decodeString, while the flow pair is
     * shared by every other method. Each update has the form (other + constant) % 128, so the
     * stored values stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int flowCounter = 0;
    private static int flowParity = 1;

    /**
     * Each of these three keys is XORed with the same long constant in decodeString and folded
     * into every output character.
     */
    private static long cipherLongKey = 891000613457927246L;
    private static int cipherIntKey = 1406180430;
    private static char cipherCharKey = '\u0124';

    /**
     * Assigned in onCreateView, so populateViews and showManualCheck may run only after inflation.
     */
    private OnboardSdkResultsFragmentIdVerificationBinding binding;

    /**
     * These three fields are set only by newInstance. A fragment created any other way keeps them
     * null and onCreateView then returns the bare layout.
     */
    private IdVerificationResults results;
    private File frontFile;
    private File backFile;

    // Loads args[1] into the ImageView args[3] with rounded corners, using args[2] as placeholder.
    public static Object loadImage(Object[] args, int key, int checkKey, int placeholderId) {
        Fragment idVerificationResultsFragment = (IdVerificationResultsFragment) args[0];
        File file = (File) args[1];
        int intValue = ((Number) args[2]).intValue();
        ImageView imageView = (ImageView) args[3];
        // The radius is the dimension resource in pixels, truncated to int with a floor of 1; a
        // 0.6 px dimension becomes 0 and then 1. Both memory and disk caching are skipped, so a
        // file rewritten at the same path is read fresh on each load.
        Glide.with(idVerificationResultsFragment)
                .load(file)
                .transform(new RoundedCorners(Math.max((int) idVerificationResultsFragment.getResources()
                        .getDimension(R.dimen.onboard_sdk_id_corners_rounding_radius), 1)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(intValue)
                .into(imageView);
        // Advances flowCounter from flowParity; the two counters are updated in turn from each
        // other across the class.
        int step = flowParity + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Builds count * 3 + 1 bytes. The first byte is 120 - base, and each later byte adds the next
     * nameTable entry to the running value.
     */
    private static String decodeName(byte count, short offset, byte base) {
        byte[] table = nameTable;
        // index is incremented before each read, so offset 0 makes the first table read table[4].
        // With count 0, last is 0 and the loop returns one character of code 120 - base before
        // reading the table.
        int index = 3 - offset * 4;
        int value = 120 - base;
        int last = count * 3;
        byte[] out = new byte[last + 1];
        int position;
        // With no table, the start value is replaced by last + start instead of 120 - base.
        if (table == null) {
            int start;
            index = start = index;
            position = 0;
            value = last + start;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 gives each char the byte's low 8 bits as its code.
                return new String(out, 0);
            }
            position++;
            value += table[index];
        }
    }

    /**
     * The array order matches what loadImage unpacks: fragment, file, placeholder id, target view.
     */
    private void loadInto(File file, int placeholder, ImageView imageView) {
        loadImage(new Object[]{this, file, placeholder, imageView}, -749935337, 749935337, placeholder);
    }

    /**
     * Needs a non-null binding and results. onCreateView calls it only when no manual check is
     * needed.
     */
    private void populateViews(Context context) {
        int step = flowCounter + 125;
        flowParity = step % 128;
        int parity = step % 2;
        // The bean returns a colour resource id, which ContextCompat.getColor resolves to a colour
        // int for the current theme.
        this.binding.tvOverallStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, this.results.getOverallStatusColorResId()));
        this.binding.tvOverallStatus.setText(this.results.getOverallScore());
        loadInto(this.frontFile, R.drawable.onboard_sdk_placeholder_id_front, this.binding.ivIdFront);
        loadInto(this.backFile, R.drawable.onboard_sdk_placeholder_id_back, this.binding.ivIdBack);
        // Each map adds one row per key, in the map's own key iteration order, appended after any
        // views already in the container.
        addPropertyViews(this.binding.containerPhotoSecurityAndQuality, this.results.getPhotoSecurityAndQualityMap());
        addPropertyViews(this.binding.containerIdSpecific, this.results.getIdSpecificMap());
        int endStep = flowCounter + 21;
        flowParity = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(String tableText, char keyMask, String cipherText, String keyText, int tableShift,
            Object[] result) {
        try {
            // A null argument becomes a null array, so the following .length read throws. That
            // exception reaches the caller as is through sneakyThrow.
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
            char[] tableChars = tableText != null ? tableText.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // The working copies are changed in place: the first key char is masked, table[2] is
            // shifted, and later rounds write into both arrays.
            key[0] ^= keyMask;
            table[2] += (char) tableShift;
            int outputLength = cipherChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            int step = decodeCounter + 83;
            decodeParity = step % 128;
            int parity = step % 2;
            // Each round yields one output char at state.index. The index advances only at the end
            // of a round whose four reflected calls all succeeded.
            while (state.index < outputLength) {
                int loopStep = decodeParity + 3;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable error;
                round: {
                    Map methods;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        methods = ReflectionCache.methods;
                        // Each reflected Method is resolved once per integer key, from a class
                        // given by ReflectionCache.loadClass and a name from decodeName, and then
                        // reused from the shared map by later calls.
                        Object method = methods.get(-1905834742);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (Color.rgb(0, 0, 0) + 16777216),
                                    869 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 79);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            method = target.getMethod(decodeName(zero, offset, (byte) (offset + 1)), Object.class);
                            methods.put(-1905834742, method);
                        }
                        // The first two calls read the table index and key index from state.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = methods.get(1808040764);
                        if (keyMethod == null) {
                            Class target = (Class) ReflectionCache.loadClass(
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    KeyEvent.getDeadChar(0, 0) + 2043, Color.alpha(0) + 32);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            keyMethod = target.getMethod(decodeName(zero, offset, (byte) (offset + 3)), Object.class);
                            methods.put(1808040764, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable failure) {
                        error = failure;
                        break round;
                    }
                    // The modulo picks key[0..3] in turn, so the key needs at least four chars.
                    int mixed = key[state.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = methods.get(1278871097);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    1812 - View.MeasureSpec.getMode(0), TextUtils.indexOf("", '0') + 35);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            String name = decodeName(zero, offset, (byte) offset);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod(name, types);
                            methods.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break round;
                    }
                    int keyProduct = key[keyIndex] * 32718;
                    char currentTableChar = table[tableIndex];
                    char swapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) currentTableChar;
                        args[0] = keyProduct;
                        Object method = methods.get(-1206062489);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                    TextUtils.indexOf("", '0') + 72, 78 - Color.green(0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("", types);
                            methods.put(-1206062489, method);
                        }
                        // The fourth call combines the scaled key char at keyIndex with the table
                        // char into the char written back at table[keyIndex].
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break round;
                    }
                    table[keyIndex] = swapped;
                    // state.current replaces key[keyIndex] and is XORed with the cipher char and
                    // the three static keys to give the output char.
                    char current = key[keyIndex] = state.current;
                    int position = state.index;
                    output[position] = (char) (int) (current ^ cipherChars[position]
                            ^ (cipherLongKey ^ 0xc5d785653d09c4eL)
                            ^ (int) (cipherIntKey ^ 0xc5d785653d09c4eL) ^ (char) (int) (cipherCharKey ^ 0xc5d785653d09c4eL));
                    state.index = position + 1;
                    continue;
                }
                // A failed call leaves the labelled block with its Throwable. Method.invoke wraps
                // target exceptions in InvocationTargetException, so the cause is thrown instead
                // when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // result[0] is written only once every char is decoded. On any exception it keeps its
            // earlier content.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front only lets this branch end the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs once from the static initializer. It sets the table that decodeName reads.
     */
    static void initDecodeKey() {
        nameTable = new byte[]{};
        nameTableKey = 8;
    }

    /**
     * file is the front image and file2 the back. The values are kept in fields, not in an
     * arguments Bundle, so they live only in this object.
     */
    public static IdVerificationResultsFragment newInstance(File file, File file2, IdVerificationResults idVerificationResults) {
        IdVerificationResultsFragment idVerificationResultsFragment = new IdVerificationResultsFragment();
        idVerificationResultsFragment.frontFile = file;
        idVerificationResultsFragment.backFile = file2;
        idVerificationResultsFragment.results = idVerificationResults;
        int step = flowCounter + 47;
        flowParity = step % 128;
        int parity = step % 2;
        return idVerificationResultsFragment;
    }

    /**
     * The index passed to each row grows by 117 or by 1, depending on counter parity. For example,
     * with flowParity 1, step is 104, which is even, so index becomes 1. A key whose row is null
     * still uses up an index.
     */
    private void addPropertyViews(LinearLayout linearLayout, Map<String, Pair<String, ResultsStatus>> map) {
        Iterator<String> iterator = map.keySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int step = flowParity + 103;
            flowCounter = step % 128;
            PropertyViewIcon createPropertyView;
            if (step % 2 != 0) {
                String key = iterator.next();
                index += 117;
                createPropertyView = createPropertyView(map, index, key);
                if (createPropertyView == null) {
                    continue;
                }
            } else {
                String key = iterator.next();
                index++;
                createPropertyView = createPropertyView(map, index, key);
                if (createPropertyView == null) {
                    continue;
                }
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the
            // container and sizes to its content.
            linearLayout.addView(createPropertyView, -1, -2);
            int addedStep = flowParity + 23;
            flowCounter = addedStep % 128;
            int addedParity = addedStep % 2;
        }
    }

    /**
     * Returns null when the map has no pair for key, and also when the pair's first value is null,
     * because the view is created only inside that branch.
     */
    private PropertyViewIcon createPropertyView(Map<String, Pair<String, ResultsStatus>> map, int index, String key) {
        int step = flowCounter + 29;
        flowParity = step % 128;
        int parity = step % 2;
        Pair<String, ResultsStatus> entry = map.get(key);
        PropertyViewIcon propertyViewIcon = null;
        if (entry == null) {
            int missingStep = flowParity + 91;
            flowCounter = missingStep % 128;
            int missingParity = missingStep % 2;
            return null;
        }
        if (entry.first != null) {
            Context context = getContext();
            propertyViewIcon = new PropertyViewIcon(context);
            propertyViewIcon.setIndex(index);
            Context nameContext = getContext();
            char nameMask = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int nameShift = 1171669668 - View.combineMeasuredStates(0, 0);
            Object[] nameKey = new Object[1];
            // The decoded resource key is interned and passed with the property key to
            // ResourceUtils to produce the row name.
            decodeString("\0\0\0\0", nameMask,
                    "",
                    "", nameShift, nameKey);
            propertyViewIcon.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameKey[0]).intern(), key));
            Context valueContext = getContext();
            char valueMask = (char) ((android.os.Process.myPid() >> 22) + 62827);
            float complexToFloat = TypedValue.complexToFloat(0);
            int valueShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 208883892;
            Object[] valueKey = new Object[1];
            decodeString("\0\0\0\0", valueMask,
                    "",
                    "", valueShift, valueKey);
            // The value is lowercased with Locale.US, so the lookup does not depend on device
            // locale rules such as Turkish dotted i.
            String translatedString = ResourceUtils.getTranslatedString(valueContext, ((String) valueKey[0]).intern(),
                    entry.first.toLowerCase(Locale.US));
            ResultsStatus resultsStatus = entry.second;
            // The translated text is paired with the original status from entry.second, so the
            // status passes through unchanged.
            propertyViewIcon.setValue(new Pair<>(translatedString, resultsStatus));
            int doneStep = flowCounter + 73;
            flowParity = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        return propertyViewIcon;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown unwrapped
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both branches inflate the binding first and assign it to the field before any other view
     * work. When results are null, the root is returned with no bean getter called.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int step = flowParity + 121;
        flowCounter = step % 128;
        View view;
        if (step % 2 != 0) {
            view = (this.binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(layoutInflater, viewGroup)).getRoot();
            IdVerificationResults results = this.results;
            int crash = 5 / 0;
            if (results == null) {
                return view;
            }
        } else {
            view = (this.binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(layoutInflater, viewGroup)).getRoot();
            if (this.results == null) {
                return view;
            }
        }
        // The status icon is set whether or not a manual check is needed; isManualCheckNeeded then
        // selects the full results or the manual-check message.
        this.binding.ivOverallStatus.setImageResource(this.results.getOverallStatusIconResId());
        if (!this.results.isManualCheckNeeded()) {
            int resultStep = flowCounter + 83;
            flowParity = resultStep % 128;
            int resultParity = resultStep % 2;
            populateViews(view.getContext());
        } else {
            showManualCheck();
        }
        return view;
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. The status text and both property containers are
     * hidden, while the status icon set in onCreateView stays shown.
     */
    private void showManualCheck() {
        int step = flowParity + 95;
        flowCounter = step % 128;
        int parity = step % 2;
        this.binding.tvOverallStatus.setVisibility(8);
        this.binding.containerIdSpecific.setVisibility(8);
        this.binding.containerPhotoSecurityAndQuality.setVisibility(8);
        this.binding.tvManualCheckNeeded.setVisibility(0);
        int endStep = flowParity + 77;
        flowCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }
}
