/*
 * Shows the age assurance tutorial page by inflating a single layout; newInstance takes no
 * arguments and is the factory both tutorial adapters call for their first page.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialAgeAssuranceFragment extends Fragment {
   private static int msService = 1;
   private static int ms_TUTORIAL;

   public static TutorialAgeAssuranceFragment newInstance() {
      TutorialAgeAssuranceFragment fragment = new TutorialAgeAssuranceFragment();
      int counter = msService + 55;
      ms_TUTORIAL = counter % 128;
      if(counter % 2 != 0) {
         counter = 45 / 0;
      }

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int counter = ms_TUTORIAL + 107;
      msService = counter % 128;
      if(counter % 2 == 0) ;

      // attachToRoot is false because the FragmentManager adds the returned view to the container
      // itself; the container is still passed so its layout parameters apply to the inflated root.
      return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_age_assurance, container, false);
   }
}
