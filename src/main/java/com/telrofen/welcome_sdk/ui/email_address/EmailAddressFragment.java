/*
 * Lets the user type an e-mail address and passes it to EmailAddressPresenter, which receives the
 * repository, the e-mail bus, the host listener, this view and both mode flags. The presenter is
 * created in onCreateView and released in onDestroyView, so it lives as long as the view, not the
 * fragment. The continue button is off until the trimmed text is non-empty, and that trimmed text
 * is what gets submitted. Requests to show a network message or to close the screen go to the host
 * activity.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewKt;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding;
import com.telrofen.welcome_sdk.ui.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The e-mail screen: the user types an address and the presenter stores it (only on the device in
 * capture-only mode); with OTP verification on, the host goes on to the code.
 */
public class EmailAddressFragment extends FragmentWithListener<EmailAddressFragment.Listener>
        implements EmailAddressContract.View {

    /**
     * Argument key that carries the OTP flag from newInstance to onCreateView.
     */
    private static final String ARG_OTP_VERIFICATION = "otpVerification";

    private OnboardSdkFragmentEmailAddressBinding binding;
    private EmailAddressPresenter presenter;

    public interface Listener {
        void onEmailProvidedOtpRequired(String email);
    }

    /**
     * Create the fragment through this method: onCreateView calls requireArguments, which throws
     * when no arguments bundle was set.
     */
    public static EmailAddressFragment newInstance(boolean isOtpVerificationEnabled) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_OTP_VERIFICATION, isOtpVerificationEnabled);
        EmailAddressFragment fragment = new EmailAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkFragmentEmailAddressBinding.inflate(inflater, container);
        IncodeWelcome welcome = IncodeWelcome.getInstance();
        presenter = new EmailAddressPresenter(welcome.getIncodeWelcomeRepositoryComponent().getIncodeRepository(),
                welcome.getEmailAddressBus(), getListener(), this, welcome.isCaptureOnlyMode(),
                requireArguments().getBoolean(ARG_OTP_VERIFICATION));
        // The text watcher fires only on later edits, so the button's first state has to be set
        // here.
        enableContinueButton(false);
        TextViewKt.doAfterTextChanged(binding.editTextEmailAddress, text -> {
            // Whitespace-only input such as "  " keeps the button off, matching the trim done when
            // the address is submitted.
            enableContinueButton(text != null && !text.toString().trim().isEmpty());
            // The Kotlin extension expects a function that returns Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        binding.btnContinue.setOnClickListener(
                view -> presenter.submitEmail(binding.editTextEmailAddress.getText().toString().trim()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter was given this view, so it is released before the view is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        binding.btnContinue.setEnabled(enabled);
    }

    @Override
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public float getScreenDensity() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public void showNoNetworkMessage() {
        showNoNetworkMessage(null);
    }

    /**
     * The host activity must implement BaseView, otherwise this cast throws ClassCastException.
     */
    @Override
    public void showNoNetworkMessage(Function0<Unit> retryCallback) {
        ((BaseView) requireActivity()).showNoNetworkMessage(retryCallback);
    }

    @Override
    public void closeScreen() {
        // Finishes the whole host activity, not only this fragment.
        requireActivity().finish();
    }
}
