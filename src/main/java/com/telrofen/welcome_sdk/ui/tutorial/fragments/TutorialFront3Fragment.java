/*
 * Shows the third front-side tutorial page: newInstance builds an argument-free fragment for
 * TutorialFrontAdapter, and onCreateView inflates the page's fixed layout.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront3Fragment extends Fragment {
   private static int msBuildingMask = 1;
   private static int msNamesMask;

   public static TutorialFront3Fragment newInstance() {
      TutorialFront3Fragment fragment = new TutorialFront3Fragment();
      int counter = msBuildingMask + 63;
      msNamesMask = counter % 128;
      if(counter % 2 == 0) ;

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // From the initial msNamesMask of 0 this stores 71 into msBuildingMask; each sum is reduced
      // modulo 128 before storing.
      int counter = msNamesMask + 71;
      msBuildingMask = counter % 128;
      if(counter % 2 == 0) ;

      // Returning the inflated root unattached lets the FragmentManager place it in the container
      // during the fragment's view setup.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, container, false);
      counter = msNamesMask + 45;
      msBuildingMask = counter % 128;
      if(counter % 2 == 0) ;

      return view;
   }
}
