/*
 * A Fragment that shows a facial recognition outcome. newInstance stores the selfie file, the
 * reference image file and the results object in fields. onCreateView inflates the view binding
 * and, when results and an overall status are present, fills in the status icon, colour, score and
 * the match or mismatch label. It also loads both images through Glide with caching turned off and
 * hides the unknown-card text once the reference image is ready. It then shows whether the user is
 * already in the database.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    private File facialImage;
    /**
     * When this is null, onCreateView returns the inflated layout with none of the result views
     * filled.
     */
    private FacialRecognitionResults results;
    private File referenceImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int seed = stateCounter + 101;
        stateIndex = seed % 0x80;
        int parity = seed % 2;
        OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(inflater, container);
        if(this.results != null) {
            seed = stateCounter + 19;
            stateIndex = seed % 0x80;
            parity = seed % 2;
            // The status icon, score and both images are set only when an overall score and status
            // exist; the database row below is filled either way.
            if(this.results.getOverallScoreAndResultStatus() != null) {
                seed = stateCounter + 97;
                stateIndex = seed % 0x80;
                parity = seed % 2;
                binding.ivOverallStatus.setImageResource(this.results.getOverallStatusIconResId());
                binding.tvOverallStatus.setTextColor(ContextCompat.getColor(inflater.getContext(), this.results.getOverallStatusColorResId()));
                binding.tvOverallStatus.setText(this.results.getOverallScore());
                int matchTextRes;
                // A positive overall status selects the match label, and any other status selects
                // the mismatch label.
                if(this.results.getOverallStatusIsPositive()) {
                    seed = stateIndex + 87;
                    stateCounter = seed % 0x80;
                    if(seed % 2 != 0) {
                        throw null;
                    }

                    matchTextRes = R.string.onboard_sdk_facial_recognition_match;
                }
                else {
                    matchTextRes = R.string.onboard_sdk_facial_recognition_mismatch;
                }

                binding.tvLabelMatchingResults.setText(matchTextRes);
                // Skipping the memory cache and using DiskCacheStrategy.NONE makes Glide decode
                // the file again on each load, so a new image at the same path is never served
                // from an earlier cached copy.
                RequestBuilder facialRequest = (RequestBuilder) Glide.with(this).load(this.facialImage).skipMemoryCache(true);
                // The same no-cache strategy is applied to the reference image request below; the
                // selfie also shows a placeholder face while it loads.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                ((RequestBuilder) ((RequestBuilder) facialRequest.diskCacheStrategy(cacheStrategy)).placeholder(R.drawable.onboard_sdk_placeholder_face)).into(binding.ivSelfie);
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(this.referenceImage).skipMemoryCache(true)).diskCacheStrategy(cacheStrategy)).listener(new RequestListener() {
                    private static int listenerCounter;
                    private static int listenerIndex = 1;

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        int seed = listenerCounter + 107;
                        int index = seed % 128;
                        listenerIndex = index;
                        boolean handled = seed % 2 == 0;
                        index += 85;
                        listenerCounter = index % 128;
                        int parity = index % 2;
                        return handled;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        int seed = listenerCounter + 91;
                        listenerIndex = seed % 128;
                        int parity = seed % 2;
                        boolean handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        seed = listenerIndex + 89;
                        listenerCounter = seed % 128;
                        int parity2 = seed % 2;
                        return handled;
                    }

                    // Hides the unknown-card text only after the reference image has loaded, so
                    // the text stays visible if the load fails. Returning false lets Glide still
                    // set the drawable into ivIdPhoto.
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int seed = listenerIndex + 71;
                        listenerCounter = seed % 0x80;
                        int parity = seed % 2;
                        // 4 is View.INVISIBLE, so the photo area keeps its layout.
                        binding.txtCardUnknown.setVisibility(4);
                        seed = listenerIndex + 31;
                        listenerCounter = seed % 0x80;
                        int parity2 = seed % 2;
                        return false;
                    }
                }).into(binding.ivIdPhoto);
            }

            boolean existingUser = this.results.isExistingUser();
            int answerRes;
            if(existingUser) {
                seed = stateIndex + 71;
                stateCounter = seed % 0x80;
                if(seed % 2 != 0) {
                    throw null;
                }

                answerRes = R.string.onboard_sdk_results_yes;
            }
            else {
                answerRes = R.string.onboard_sdk_results_no;
            }

            String answer = this.getString(answerRes);
            ResultsStatus status;
            // The status is inverted relative to the answer: an existing user ("yes") is shown as
            // FAIL, and a new user ("no") as OK.
            if(existingUser) {
                status = ResultsStatus.FAIL;
            }
            else {
                status = ResultsStatus.OK;
            }

            // The localized answer and its status travel together as one Pair, which becomes the
            // row's value.
            binding.pvUserAlreadyInDatabase.setValue(new Pair<String, ResultsStatus>(answer, status));
        }

        return binding.getRoot();
    }

    /**
     * The files and results are assigned straight to the new instance's fields, with no arguments
     * bundle, and onCreateView reads them from there.
     */
    public static FacialRecognitionResultsFragment newInstance(File facialImageFile, File referenceImageFile, FacialRecognitionResults results) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.facialImage = facialImageFile;
        fragment.referenceImage = referenceImageFile;
        fragment.results = results;
        int seed = stateCounter + 101;
        stateIndex = seed % 128;
        int parity = seed % 2;
        return fragment;
    }
}
