/*
 * Shows the second front-side tutorial page; TutorialFrontAdapter obtains it through newInstance,
 * and onCreateView inflates its one layout without reading any arguments.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront2Fragment extends Fragment {
   private static int msArrayStart = 1;
   private static int msToken;

   public static TutorialFront2Fragment newInstance() {
      TutorialFront2Fragment fragment = new TutorialFront2Fragment();
      int counter = msArrayStart + 89;
      msToken = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = msArrayStart + 125;
      msToken = counter % 128;
      if(counter % 2 != 0) ;

      // The container supplies only layout parameters; with attachToRoot false the returned view
      // is the inflated root, which the FragmentManager then attaches.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_2, container, false);
      counter = msToken + 61;
      msArrayStart = counter % 128;
      if(counter % 2 == 0) {
         throw null;
      }

      return view;
   }
}
