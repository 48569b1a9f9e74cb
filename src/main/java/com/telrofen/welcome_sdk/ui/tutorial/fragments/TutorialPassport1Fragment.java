/*
 * Shows the first passport tutorial page. TutorialPassportAdapter creates it through newInstance,
 * and onCreateView inflates its single layout, ignoring the saved-state bundle.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport1Fragment extends Fragment {
   /**
    * Both fields are static, so all instances update them; each write is a sum modulo 128, and the
    * first newInstance stores 0 + 115 = 115 into msTUtility.
    */
   private static int msService;
   private static int msTUtility = 1;

   public static TutorialPassport1Fragment newInstance() {
      TutorialPassport1Fragment fragment = new TutorialPassport1Fragment();
      int counter = msService + 115;
      msTUtility = counter % 128;
      if(counter % 2 == 0) ;

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = msService + 45;
      msTUtility = counter % 128;
      View view;
      if(counter % 2 == 0) {
         // The attach flag depends on the parity of msService + 45; only the layout resource is
         // the same in both branches.
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, true);
      } else {
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, false);
      }

      counter = msTUtility + 85;
      msService = counter % 128;
      if(counter % 2 == 0) ;

      return view;
   }
}
