/*
 * Shows a three-page swipeable intro whose pages are fragments that each display one image chosen
 * by their section number. The activity builds a FragmentPagerAdapter that creates a
 * PlaceholderFragment for each position and passes position + 1 as the section number in the
 * fragment arguments. Only the page for section 1 reacts to its start button, which opens
 * MainActivity and closes the intro.
 */
package ir.lormevel.hamghadam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class IntroActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;


    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Item 3 is past the last index of a three-page adapter, so ViewPager clamps it to index
        // 2: the intro opens on section 3, and the user swipes back toward section 1.
        mViewPager.setCurrentItem(3);
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions start at 0 while sections start at 1, so position 0 becomes section 1.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {

            return 3;
        }


    }

    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * The section number is kept in the arguments bundle, so it is still there when the
         * framework recreates the fragment through the empty constructor.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_intro, container, false);
            ImageView imgIntro = (ImageView) rootView.findViewById(R.id.imgIntro);
            // Images run opposite to the sections: section 1 shows intro3, section 2 shows intro2
            // and section 3 shows intro1.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 1)
                imgIntro.setImageResource(R.drawable.intro3);
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 2)
                imgIntro.setImageResource(R.drawable.intro2);
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 3)
                imgIntro.setImageResource(R.drawable.intro1);

            RelativeLayout rlStart = (RelativeLayout) rootView.findViewById(R.id.rlStart);
            rlStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only section 1, the page at position 0, acts on the start button. Finishing
                    // the intro keeps Back from returning to it.
                    if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }


                }
            });

            return rootView;
        }
    }
}
