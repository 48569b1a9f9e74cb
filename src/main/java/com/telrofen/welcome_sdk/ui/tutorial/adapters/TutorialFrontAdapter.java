/*
 * Feeds a ViewPager with the front-side tutorial pages, optionally preceded by an age assurance
 * page. The constructor fixes the page count at 5 or 4 from the flag. getItem maps a pager
 * position to a new fragment, shifting positions by one when the age page is left out, so the same
 * position switch serves both layouts. Each getItem call creates a fresh fragment through that
 * page's newInstance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentPagerAdapter {
   private static int msFinalId;
   private static int msOperationDelay = 1;
   private final boolean includeAgeAssurance;
   private final int pageCount;

   public TutorialFrontAdapter(FragmentManager manager, boolean includeAgeAssurance) {
      // Behavior flag 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
      // page in view reaches the resumed state.
      super(manager, 1);
      this.includeAgeAssurance = includeAgeAssurance;
      byte count;
      if(includeAgeAssurance) {
         count = 5;
      } else {
         count = 4;
      }

      // The count must match the positions getItem handles: 5 covers positions 0..4 including the
      // age page, and 4 covers 0..3, which become 1..4 after the shift.
      this.pageCount = count;
   }

   @Override
   public int getCount() {
      int count = msOperationDelay + 51;
      msFinalId = count % 128;
      if(count % 2 != 0) {
         count = this.pageCount;
         int unused = 90 / 0;
      } else {
         count = this.pageCount;
      }

      return count;
   }

   @Override
   public Fragment getItem(int position) {
      // Without the age assurance page, positions shift by one to skip it
      if(!this.includeAgeAssurance) {
         ++position;
      } else {
         int counter = msOperationDelay + 31;
         msFinalId = counter % 128;
         if(counter % 2 != 0) {
            counter = 42 / 0;
         }
      }

      // Example: without the age page, pager position 0 becomes 1 and yields
      // TutorialFront1Fragment, and position 3 becomes 4 and yields TutorialFront4Fragment; with
      // it, position 0 yields TutorialAgeAssuranceFragment. A position that ends up outside 0..4
      // falls through to null.
      if(position != 0) {
         if(position != 1) {
            if(position != 2) {
               if(position != 3) {
                  if(position != 4) {
                     return null;
                  } else {
                     return TutorialFront4Fragment.newInstance();
                  }
               } else {
                  return TutorialFront3Fragment.newInstance();
               }
            } else {
               return TutorialFront2Fragment.newInstance();
            }
         } else {
            TutorialFront1Fragment fragment = TutorialFront1Fragment.newInstance();
            int counter = msOperationDelay + 103;
            msFinalId = counter % 128;
            if(counter % 2 != 0) ;

            return fragment;
         }
      } else {
         return TutorialAgeAssuranceFragment.newInstance();
      }
   }
}
