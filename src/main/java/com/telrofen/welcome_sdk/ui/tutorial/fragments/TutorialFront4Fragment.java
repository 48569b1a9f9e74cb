/*
 * Shows the fourth and last front-side tutorial page, built by TutorialFrontAdapter through
 * newInstance and rendered by inflating its one layout in onCreateView.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront4Fragment extends Fragment {
   private static int msBuildingId = 1;
   private static int msCommuteMask;

   public static TutorialFront4Fragment newInstance() {
      TutorialFront4Fragment fragment = new TutorialFront4Fragment();
      // The first call reads the initial msCommuteMask of 0 and stores (0 + 27) % 128 = 27 into
      // msBuildingId, replacing its starting value of 1.
      int counter = msCommuteMask + 27;
      msBuildingId = counter % 128;
      if(counter % 2 == 0) {
         throw null;
      }

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = msCommuteMask + 51;
      msBuildingId = counter % 128;
      if(counter % 2 == 0) ;

      // Passing the container with attachToRoot false applies the parent's layout parameters while
      // leaving attachment to the FragmentManager.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_4, container, false);
      counter = msCommuteMask + 95;
      msBuildingId = counter % 128;
      if(counter % 2 == 0) ;

      return view;
   }
}
