/*
 * Shows liveness-check results. newInstance stores a LivenessCheckResults bean in a field, and
 * onCreateView inflates the layout and, when the bean is present, sets the status icon, the status
 * text colour and text, and the liveness-score and photo-quality views. Both methods advance the
 * static flowCounter and flowParity pair.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentLivenessCheckBinding;

public class LivenessCheckResultsFragment extends Fragment {

    private static int flowParity = 1;
    private static int flowCounter = 0;

    /**
     * Set only by newInstance and not saved to a Bundle, so a fragment created otherwise shows the
     * layout unfilled.
     */
    private LivenessCheckResults livenessResults;

    public static LivenessCheckResultsFragment newInstance(LivenessCheckResults livenessCheckResults) {
        LivenessCheckResultsFragment livenessCheckResultsFragment = new LivenessCheckResultsFragment();
        livenessCheckResultsFragment.livenessResults = livenessCheckResults;
        int step = flowCounter + 105;
        flowParity = step % 128;
        int parity = step % 2;
        return livenessCheckResultsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        OnboardSdkResultsFragmentLivenessCheckBinding binding = OnboardSdkResultsFragmentLivenessCheckBinding.inflate(layoutInflater, viewGroup);
        if (this.livenessResults != null) {
            int resultStep = flowParity + 19;
            flowCounter = resultStep % 128;
            int resultParity = resultStep % 2;
            binding.ivOverallStatus.setImageResource(this.livenessResults.getOverallStatusIconResId());
            // The colour resource id is resolved against the inflater's context, so it follows
            // that context's theme.
            binding.tvOverallStatus.setTextColor(ContextCompat.getColor(layoutInflater.getContext(), this.livenessResults.getOverallStatusColorResId()));
            binding.tvOverallStatus.setText(this.livenessResults.getOverallScore());
            binding.pvLivenessScore.setValue(this.livenessResults.getLivenessScore());
            binding.pvPhotoQuality.setValue(this.livenessResults.getPhotoQuality());
        }
        // The root of this binding is a NestedScrollView, returned as the fragment's view.
        NestedScrollView view = binding.getRootScrollView();
        int step = flowParity + 45;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return view;
    }
}
