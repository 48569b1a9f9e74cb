/*
 * Feeds a ViewPager with the passport tutorial pages, optionally preceded by the same age
 * assurance page the front-side adapter uses. The page count is fixed at construction as 5 or 4.
 * getItem turns a pager position into a new fragment, adding one to the position when the age page
 * is excluded, so the four passport pages sit at 1..4 in both cases. Each call to getItem builds a
 * new fragment instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentPagerAdapter {
   private static int msService;
   private static int msProjectCount = 1;
   private final boolean includeAgeAssurance;
   private final int pageCount;

   public TutorialPassportAdapter(FragmentManager manager, boolean includeAgeAssurance) {
      // Flag 1 asks FragmentPagerAdapter to resume only the page currently shown, holding the
      // other pages at most at the started state.
      super(manager, 1);
      this.includeAgeAssurance = includeAgeAssurance;
      byte count;
      if(includeAgeAssurance) {
         count = 5;
      } else {
         count = 4;
      }

      // getCount returns this value, so it bounds the positions the pager passes to getItem; with
      // the flag false, positions 0..3 shift to 1..4 and the age page at 0 is never reached.
      this.pageCount = count;
   }

   @Override
   public int getCount() {
      int counter = msService + 47;
      msProjectCount = counter % 128;
      if(counter % 2 == 0) ;

      int count = this.pageCount;
      counter = msProjectCount + 125;
      msService = counter % 128;
      if(counter % 2 == 0) ;

      return count;
   }

   @Override
   public Fragment getItem(int position) {
      // Without the age assurance page, positions shift by one to skip it
      if(this.includeAgeAssurance) {
         int counter = msProjectCount + 113;
         msService = counter % 128;
         if(counter % 2 == 0) ;

         counter = msService + 89;
         msProjectCount = counter % 128;
         if(counter % 2 == 0) ;
      } else {
         ++position;
      }

      // Trace: with the flag true, position 2 yields TutorialPassport2Fragment; with the flag
      // false, position 2 becomes 3 and yields TutorialPassport3Fragment. A position that ends up
      // outside 0..4 returns null.
      if(position != 0) {
         if(position != 1) {
            if(position != 2) {
               if(position != 3) {
                  if(position != 4) {
                     return null;
                  } else {
                     TutorialPassport4Fragment fragment = TutorialPassport4Fragment.newInstance();
                     int counter = msService + 21;
                     msProjectCount = counter % 128;
                     if(counter % 2 == 0) {
                        counter = 26 / 0;
                     }

                     return fragment;
                  }
               } else {
                  TutorialPassport3Fragment fragment = TutorialPassport3Fragment.newInstance();
                  int counter = msService + 101;
                  msProjectCount = counter % 128;
                  if(counter % 2 == 0) {
                     throw null;
                  }

                  return fragment;
               }
            } else {
               return TutorialPassport2Fragment.newInstance();
            }
         } else {
            TutorialPassport1Fragment fragment = TutorialPassport1Fragment.newInstance();
            int counter = msService + 95;
            msProjectCount = counter % 128;
            if(counter % 2 == 0) ;

            return fragment;
         }
      } else {
         return TutorialAgeAssuranceFragment.newInstance();
      }
   }
}
