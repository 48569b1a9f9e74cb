/*
 * Shows the fourth and last passport tutorial page. TutorialPassportAdapter builds it through
 * newInstance, and onCreateView inflates its layout without reading arguments or saved state.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport4Fragment extends Fragment {
   private static int msCommuteMask;
   private static int msDifference = 1;

   public static TutorialPassport4Fragment newInstance() {
      TutorialPassport4Fragment fragment = new TutorialPassport4Fragment();
      // msDifference starts at 1, so the first call stores (1 + 93) % 128 = 94 into msCommuteMask;
      // each later call reads the shared value left by earlier calls.
      int counter = msDifference + 93;
      msCommuteMask = counter % 128;
      if(counter % 2 == 0) ;

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = msCommuteMask + 87;
      msDifference = counter % 128;
      View view;
      if(counter % 2 == 0) {
         // The attach flag depends on the parity of msCommuteMask + 87; both branches inflate the
         // same passport layout into the given container.
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, container, true);
      } else {
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, container, false);
      }

      counter = msDifference + 123;
      msCommuteMask = counter % 128;
      if(counter % 2 != 0) {
         counter = 66 / 0;
      }

      return view;
   }
}
