/*
 * Presents the text chat of a video conference session inside a host that must be a
 * VideoConferenceActivity, because every access to the activity casts to it. newInstance packs a
 * session id and a chat file path into the arguments under keys produced by decode, and onCreate
 * reads them back with keys decoded the same way. onCreateView binds the activity's messages to a
 * ChatAdapter, enables sending only for non-blank input, and routes clicks through ClickTracer
 * into sendChatMessage, which publishes a USER message to the activity. Between onStart and onStop
 * a subscription to the activity's new-message subject refreshes the list and scrolls to its end.
 * Static step counters are shared by all instances and rewritten modulo 128 in many methods.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import tracing.ClickTracer;
import com.telrofen.welcome_sdk.CipherLoader;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoConferenceChatBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

public class VideoConferenceChatFragment extends Fragment {
    /**
     * Key bytes read by decodeMethodName; set by initMethodNameKey from the static initializer, so
     * they are in place before the first decode.
     */
    private static byte[] methodNameKey = null;
    private static int methodNameSeed = 0;
    /**
     * Passed as the second argument to the per-character cipher call in decode; assigned once by
     * initCipherKey.
     */
    private static int cipherKey;
    // Counters driving the opaque branch predicates.
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Read from the arguments in onCreate and shown in the title in onCreateView, which runs after
     * it.
     */
    private String sessionId;
    OnboardSdkFragmentVideoConferenceChatBinding binding;
    private ChatAdapter chatAdapter;
    /**
     * Rebuilt in onCreate from the path stored by newInstance and handed to ChatAdapter in
     * onCreateView, so it relies on onCreate running first.
     */
    private File chatFile;
    /**
     * Filled in onStart from the activity; onNewMessage uses its size to find the last row, so it
     * must be set before any message arrives.
     */
    private List<VideoConferenceChatMessage> messages;
    /**
     * Holds the new-message subscription made in onStart; onStop disposes it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // Both keys are set before the counters and before any other method of the class can run,
        // so decode and decodeMethodName see them initialised. The results of the platform calls
        // that follow are discarded.
        initMethodNameKey();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        initCipherKey();
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getSize(0);
        KeyEvent.getModifierMetaStateMask();
        TypedValue.complexToFloat(0);
        TextUtils.lastIndexOf("", '0');
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // With flowStep starting at 1, step is 120 and flowCounter becomes 120; the modulo keeps
        // every counter within 0 to 127.
        int step = flowStep + 119;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Builds the name of a reflected cipher method from methodNameKey.
    private static String decodeMethodName(byte first, byte second, int start) {
        // The first character code is 111 minus twice first, and the name holds second times four
        // plus one characters. Example: first 1 and second 0 give a one-character name with code
        // 109, and the loop returns before reading methodNameKey at all.
        int value = 111 - first * 2;
        int length = second * 4 + 1;
        byte[] key = methodNameKey;
        int keyIndex = start + 4;
        byte[] name = new byte[length];
        int index;
        // A null key lowers the first code by the length; the non-null path leaves it unchanged.
        if (key == null) {
            value += -length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            name[index] = (byte) value;
            if (next == length) {
                return new String(name, 0);
            }
            // keyIndex is incremented before use, so with start -1 the first key byte read is at
            // index 4; each later character code is the previous code minus that key byte, stored
            // as a byte.
            keyIndex++;
            value += -key[keyIndex];
            index = next;
        }
    }

    /**
     * Click body behind instrumentedSendClick; it forwards to sendChatMessage between counter
     * updates.
     */
    private void onSendClick(View view) {
        int step = flowStep + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        sendChatMessage();
        int endStep = flowCounter + 1;
        flowStep = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Sends the current input text, stamped with the current epoch milliseconds, as a USER message
     * to the activity's user chat subject.
     */
    private void sendChatMessage() {
        ((VideoConferenceActivity) getActivity()).getUserChatPublishSubject()
                .onNext(new VideoConferenceChatMessage(binding.etChat.getText().toString(),
                new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // Clearing the field fires onTextChanged with empty text, which disables the send button
        // again until something is typed.
        binding.etChat.setText("");
        int step = flowCounter + 103;
        flowStep = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(boolean reverse, int length, String encoded, int offset, int rotation, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                int step = decodeStep + 77;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // CipherState carries the position and current char between this loop and the
            // reflected helpers; nothing in this method advances state.index in the main loop, so
            // the loop ends only when the helper invoked after each character moves the index to
            // length.
            CipherState state = new CipherState();
            char[] output = new char[length];
            state.index = 0;
            int step = decodeCounter + 29;
            decodeStep = step % 128;
            int parity = step % 2;
            Throwable error;
            // Per character, the encoded char plus offset goes through a reflected cipher call
            // with cipherKey, then a second reflected call updates state; any failure leaves the
            // loop with error set.
            outer: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation. Example with length 5 and rotation 2: copy abcde
                    // puts a and b at positions 3 and 4 and c, d, e at 0 to 2, giving cdeab. A
                    // rotation larger than length makes arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int rest = state.rotation;
                        System.arraycopy(copy, rest, output, 0, length - rest);
                    }
                    // Reverses the text, position p taking output[length - p - 1], so abc becomes
                    // cba; the same state helper advances the index here.
                    if (!!reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                break;
                            }
                            reversed[position] = output[length - position - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = CipherLoader.methodCache;
                                // Reflected Method objects are kept in CipherLoader.methodCache
                                // under fixed integer ids, so the class load and getMethod lookup
                                // run once and later calls reuse the cached Method.
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    Class cipherClass = (Class) CipherLoader.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0', 0, 0) + 57792), (ViewConfiguration.getLongPressTimeout() >> 16) + 2454,
                                            90 - TextUtils.indexOf("", '0', 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = cipherClass.getMethod(decodeMethodName(first, second, (byte) (second - 1)), Object.class,
                                            Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break outer;
                            }
                            int loopStep = decodeStep + 1;
                            decodeCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        output = reversed;
                    }
                    // The decoded text goes back through out[0] because the method is void;
                    // callers read and intern it.
                    String result = new String(output);
                    int resultStep = decodeCounter + 119;
                    decodeStep = resultStep % 128;
                    if (resultStep % 2 == 0) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }
                // The shifted value is stored first and also becomes the int argument of the
                // cipher call, whose Character result then overwrites the same slot.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = cipherKey;
                Map methodCache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = CipherLoader.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        char classKey = (char) (15948 - View.MeasureSpec.getSize(0));
                        int classOffset = 1921 - KeyEvent.normalizeMetaState(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cipherClass = (Class) CipherLoader.loadClass(classKey, classOffset,
                                79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        String methodName = decodeMethodName(first, second, (byte) (second - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = cipherClass.getMethod(methodName, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    // The method is invoked statically with a null receiver; a non-Character
                    // result would fail the cast and be caught below like any other error.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                output[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        Class cipherClass = (Class) CipherLoader.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                >> 16) + 57791), 2454 - TextUtils.indexOf("", "", 0, 0),
                                90 - TextUtils.indexOf("", '0'));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = cipherClass.getMethod(decodeMethodName(first, second, (byte) (second - 1)), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // the cause is rethrown when present and the throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every throwable leaves through rethrow, so checked ones escape unchanged although
            // decode declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called once from the static initializer; decode reads cipherKey for every character.
     */
    static void initCipherKey() {
        cipherKey = 375702755;
    }

    /**
     * Called from the static initializer before initCipherKey; methodNameSeed is set alongside the
     * key.
     */
    static void initMethodNameKey() {
        methodNameKey = new byte[]{};
        methodNameSeed = 200;
    }

    /**
     * Brackets the click with ClickTracer enter and exit; exit runs on both the normal and the
     * throwing path so each enter is matched, and the throwable is rethrown unchanged.
     */
    private static void instrumentedSendClick(VideoConferenceChatFragment fragment,
            View view) {
        ClickTracer.onClickEnter(view);
        try {
            fragment.onSendClick(view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            ClickTracer.onClickExit();
            throw e;
        }
    }

    /**
     * Keeps the inputs in the arguments Bundle, which the fragment framework restores on
     * recreation; onCreate reads both values back.
     */
    public static VideoConferenceChatFragment newInstance(String sessionId, File chatFile) {
        VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
        Bundle args = new Bundle();
        // The decode inputs mix constants with platform values shifted right; a right shift by 16
        // gives 0 for any non-negative value below 65536, leaving just the constant.
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 224;
        int rotation = 10 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out;
        Object[] keyHolder = out = new Object[1];
        decode(true, length,
                "",
                offset, rotation, out);
        // The decoded key is interned and used for the session id; onCreate must decode an
        // identical key or its lookup returns null.
        args.putString(((String) keyHolder[0]).intern(), sessionId);
        int fileLength = (ViewConfiguration.getTouchSlop() >> 8) + 17;
        int fileOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 223;
        int fileRotation = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] fileOut;
        Object[] fileKeyHolder = fileOut = new Object[1];
        decode(true, fileLength, "", fileOffset, fileRotation,
                fileOut);
        // Stores the absolute path as a string; onCreate rebuilds the File from it.
        args.putString(((String) fileKeyHolder[0]).intern(), chatFile.getAbsolutePath());
        fragment.setArguments(args);
        int step = flowStep + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // the get call below throws NullPointerException.
        BaseBundle arguments = getArguments();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17;
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 225;
        int rotation = Color.red(0) + 11;
        Object[] out;
        Object[] keyHolder = out = new Object[1];
        decode(true, length,
                "",
                offset, rotation, out);
        // The value is read with untyped get and cast, so a non-String stored under that key would
        // throw ClassCastException.
        sessionId = (String) arguments.get(((String) keyHolder[0]).intern());
        BaseBundle fileArguments = getArguments();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int fileLength = 17 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int fileOffset = AndroidCharacter.getMirror('0') + 175;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int fileRotation = 5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] fileOut;
        Object[] fileKeyHolder = fileOut = new Object[1];
        decode(true, fileLength, "", fileOffset, fileRotation,
                fileOut);
        String path = (String) fileArguments.get(((String) fileKeyHolder[0]).intern());
        // A missing path gives null here, and new File(null) throws NullPointerException.
        chatFile = new File(path);
        int step = flowCounter + 43;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int crash = 11 / 0;
        }
    }

    /**
     * Inflates the binding, titles the screen with the session id, and wires the list, input
     * watcher and send button; the binding stays in a field because the watcher, sendChatMessage
     * and onNewMessage use it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        (binding = OnboardSdkFragmentVideoConferenceChatBinding.inflate(inflater, container)).tvInterviewerName
                .setText(getString(R.string.onboard_sdk_chat_with, sessionId));
        // A LinearLayoutManager lays the messages out as a vertical list, which onNewMessage
        // scrolls to its last row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvChat.setLayoutManager(layoutManager);
        // The adapter gets the activity's message list and the file read in onCreate, and is kept
        // in chatAdapter so onNewMessage can notify it.
        ChatAdapter adapter = chatAdapter = new ChatAdapter(((VideoConferenceActivity) getActivity())
                .getChatMessages(), chatFile);
        binding.rvChat.setAdapter(adapter);
        VideoConferenceChatFragment chatFragment = this;
        // The watcher's step counters are static, so every watcher instance shares them.
        binding.etChat.addTextChangedListener(new TextWatcher() {
            private static int watcherStep = 1;
            private static int watcherCounter;

            @Override
            public void afterTextChanged(Editable s) {
                int step = watcherCounter + 77;
                watcherStep = step % 128;
                if (step % 2 == 0) {
                    int crash = 18 / 0;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int step = watcherStep + 65;
                watcherCounter = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes whitespace-only input count as empty: "  " trims to length 0 and
                // disables the button with the disabled color, while " hi" enables it with the
                // default color.
                if (s.toString().trim().length() == 0) {
                    int step = watcherStep + 57;
                    watcherCounter = step % 128;
                    int parity = step % 2;
                    chatFragment.binding.btnSend.setEnabled(false);
                    VideoConferenceChatFragment fragment = chatFragment;
                    fragment.binding.btnSend.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                            R.color.onboard_sdk_TextColorDisabled));
                    return;
                }
                chatFragment.binding.btnSend.setEnabled(true);
                VideoConferenceChatFragment fragment = chatFragment;
                fragment.binding.btnSend.setTextColor(ContextCompat.getColor(fragment.getActivity(),
                        R.color.onboard_sdk_TextColorDefault));
                int step = watcherCounter + 17;
                watcherStep = step % 128;
                int parity = step % 2;
            }
        });
        // Clicks go through instrumentedSendClick so tracing wraps every send.
        binding.btnSend.setOnClickListener(view -> instrumentedSendClick(chatFragment,
                view));
        ConstraintLayout root = binding.getRootLayout();
        int step = flowStep + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Reads the message list and subscribes to the activity's new-message subject on each start;
     * each emitted Boolean is handed to onNewMessage.
     */
    @Override
    public void onStart() {
        int step = flowCounter + 85;
        flowStep = step % 128;
        if (step % 2 == 0) {
            super.onStart();
            VideoConferenceActivity activity = (VideoConferenceActivity) getActivity();
            messages = activity.getChatMessages();
            VideoConferenceChatFragment fragment = this;
            disposables.add(activity.getNewChatMessagePublishSubject().subscribe(isLog -> fragment.onNewMessage(isLog)));
            int crash = 68 / 0;
        } else {
            super.onStart();
            VideoConferenceActivity activity = (VideoConferenceActivity) getActivity();
            messages = activity.getChatMessages();
            VideoConferenceChatFragment fragment = this;
            disposables.add(activity.getNewChatMessagePublishSubject().subscribe(isLog -> fragment.onNewMessage(isLog)));
        }
    }

    /**
     * Disposes the subscription added in onStart so no updates reach the fragment while it is
     * stopped.
     */
    @Override
    public void onStop() {
        int step = flowStep + 85;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.onStop();
            disposables.dispose();
            throw null;
        }
        super.onStop();
        disposables.dispose();
    }

    /**
     * Runs for each new-message emission: logs a decoded debug text, tells the adapter the list
     * changed and scrolls to the last message.
     */
    private void onNewMessage(Boolean isLog) throws Exception {
        int step = flowStep + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so length is 16777244 - 16777216 =
        // 28; Color.blue(0) is 0, so offset is 214.
        int length = Color.rgb(0, 0, 0) + 16777244;
        int offset = 214 - Color.blue(0);
        int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
        Object[] out;
        Object[] message = out = new Object[1];
        decode(false, length,
                "",
                offset, rotation, out);
        // Timber.d writes only when a Timber tree is planted, but the text is decoded on every
        // call.
        Timber.d(((String) message[0]).intern());
        chatAdapter.onNewChatMessage();
        // Size minus one is the index of the newest message in the list read in onStart.
        binding.rvChat.scrollToPosition(messages.size() - 1);
        int endStep = flowStep + 31;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throwable as unchecked; the
        // RuntimeException return type is never produced and lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
