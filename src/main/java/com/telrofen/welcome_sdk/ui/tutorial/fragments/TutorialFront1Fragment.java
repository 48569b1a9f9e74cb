/*
 * Shows the first front-side tutorial page. TutorialFrontAdapter creates it through newInstance,
 * and onCreateView draws it from one inflated layout, reading nothing from the bundle.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront1Fragment extends Fragment {
   /**
    * Shared by every instance; each call overwrites msCommuteMask with a sum modulo 128, keeping
    * it in 0..127, and the first newInstance stores 1 + 69 = 70.
    */
   private static int msCommuteMask;
   private static int msFinalId = 1;

   public static TutorialFront1Fragment newInstance() {
      TutorialFront1Fragment fragment = new TutorialFront1Fragment();
      int counter = msFinalId + 69;
      msCommuteMask = counter % 128;
      if(counter % 2 == 0) ;

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = msFinalId + 39;
      msCommuteMask = counter % 128;
      View view;
      if(counter % 2 != 0) {
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, container, true);
      } else {
         view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, container, false);
      }

      counter = msFinalId + 119;
      msCommuteMask = counter % 128;
      if(counter % 2 == 0) ;

      return view;
   }
}
