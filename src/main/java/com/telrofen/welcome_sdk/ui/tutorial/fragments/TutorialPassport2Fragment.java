/*
 * Shows the second passport tutorial page: TutorialPassportAdapter calls newInstance for an
 * argument-free fragment, and onCreateView inflates the page's layout.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport2Fragment extends Fragment {
   private static int msArchiveSize;
   private static int msBuildingId = 1;

   public static TutorialPassport2Fragment newInstance() {
      TutorialPassport2Fragment fragment = new TutorialPassport2Fragment();
      int counter = msArchiveSize + 87;
      msBuildingId = counter % 128;
      if(counter % 2 != 0) ;

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Starting from msBuildingId = 1, the first view creation stores (1 + 63) % 128 = 64 into
      // msArchiveSize.
      int counter = msBuildingId + 63;
      msArchiveSize = counter % 128;
      if(counter % 2 == 0) ;

      // The inflated root is returned unattached, so the FragmentManager decides when it joins the
      // container.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_2, container, false);
      counter = msArchiveSize + 1;
      msBuildingId = counter % 128;
      if(counter % 2 != 0) ;

      return view;
   }
}
