/*
 * Shows the third passport tutorial page, produced by TutorialPassportAdapter through newInstance
 * and drawn by inflating one fixed layout.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport3Fragment extends Fragment {
   private static int msNumber;
   private static int msStrategy = 1;

   public static TutorialPassport3Fragment newInstance() {
      TutorialPassport3Fragment fragment = new TutorialPassport3Fragment();
      int counter = msNumber + 51;
      msStrategy = counter % 128;
      if(counter % 2 == 0) {
         counter = 3 / 0;
      }

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Both updates in onCreateView read msNumber, so the second write to msStrategy replaces the
      // first; from 0 they give 27 and then 5.
      int counter = msNumber + 27;
      msStrategy = counter % 128;
      if(counter % 2 != 0) ;

      // attachToRoot false returns the inflated root itself, so the FragmentManager adds it to the
      // container.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, container, false);
      counter = msNumber + 5;
      msStrategy = counter % 128;
      if(counter % 2 != 0) ;

      return view;
   }
}
