/*
 * Runs an endless cross-fading slideshow of four images behind the log-in and sign-up buttons. Two
 * KenBurnsViews sit in a ViewSwitcher. When the visible one finishes its transition, the hidden
 * one is resumed and the switcher shows it; when the out animation ends, the now-hidden view is
 * loaded with the next image in the cycle. mImageIx steps through 1 to 4 and wraps, and mFirst
 * makes only the first loaded image start moving by itself. The buttons open SignUpFragment or
 * LogInFragment through StartActivity.
 */
package com.melmelin.fragment;

import androidx.fragment.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melmelin.R;
import com.melmelin.activity.StartActivity;
import com.melmelin.helpers.FontsManager;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.UI;
import com.melmelin.kenburnsview.KenBurnsView;
import com.melmelin.kenburnsview.Transition;

public class SplashFragment extends Fragment implements KenBurnsView.TransitionListener, Animation.AnimationListener {

    private KenBurnsView mImageView1;
    private KenBurnsView mImageView2;
    private ViewSwitcher mViewSwitcher;
    private TextView loginTextView;
    private TextView loginDescriptionTextView;
    private TextView signupTextView;
    private TextView signupDescriptionTextView;
    private LinearLayout pagerIndicators;

    /**
     * True until the first posted image load runs; that load resumes its own view and clears the
     * flag.
     */
    private boolean mFirst = true;
    /**
     * Index of the last image loaded, 0 before any load; getNextImage increments it first and
     * wraps 5 back to 1.
     */
    private int     mImageIx = 0;

    private Typeface typeface;

    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UI.setActionBarVisible(getActivity(), false);

        typeface = FontsManager.getInstance().getLatoLight();

        View rootView = inflater.inflate(R.layout.fragment_splash, container, false);

        loginTextView = (TextView) rootView.findViewById(R.id.login_text_view);
        loginDescriptionTextView = (TextView) rootView.findViewById(R.id.login_description_text_view);

        signupTextView = (TextView) rootView.findViewById(R.id.signup_text_view);
        signupDescriptionTextView = (TextView) rootView.findViewById(R.id.signup_description_text_view);

        rootView.findViewById(R.id.logInLinerLayout_fragment_splash).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.signUpLinerLayout_fragment_splash).setOnClickListener(onClickListener);

        mViewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.Splash_viewSwitcher);
        // The end of the out animation drives loading of the next image into the view that has
        // just been hidden. This call needs the switcher to have an out animation set in the
        // layout.
        mViewSwitcher.getOutAnimation().setAnimationListener(this);
        mViewSwitcher.setAnimateFirstView(true);

        mImageView1 = (KenBurnsView) rootView.findViewById(R.id.image_SplashSlideShow1);
        mImageView1.setTransitionListener(this);
        // Both views start paused; the view given the first image is resumed by setNextImage
        // through mFirst, and again in onResume.
        mImageView1.pause();

        mImageView2 = (KenBurnsView) rootView.findViewById(R.id.image_SplashSlideShow2);
        mImageView2.setTransitionListener(this);
        mImageView2.pause();

        // Preloads view 1 with index 1 (image1, via the default case) and view 2 with index 2
        // (image2_lowres).
        getNextImage(true);
        getNextImage(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mImageView1.resume();
    }

    @Override
    public void onTransitionStart(Transition transition) { }

    @Override
    public void onTransitionEnd(Transition transition) {
        // isFirstImageView reports which view the switcher will show next, so the view about to
        // appear is already moving when showNext brings it in.
        getNextImageView(isFirstImageView()).resume();
        mViewSwitcher.showNext();
    }

    public void getNextImage(boolean first) {
        final KenBurnsView into = getNextImageView(first);
        mImageIx++;
        // Trace: after the two preloads the index is 2; the next loads give 3 (image3) and 4
        // (image4_lowres), then 5 wraps to 1 and falls through to the default, image1.
        if(mImageIx > 4) {
            mImageIx = 1;
        }
        switch(mImageIx) {
            case 2:
                setNextImage(into, R.drawable.image2_lowres);
                break;
            case 3:
                setNextImage(into, R.drawable.image3);
                break;
            case 4:
                setNextImage(into, R.drawable.image4_lowres);
                break;
            default:
                setNextImage(into, R.drawable.image1);
                break;
        }
    }

    public void setNextImage(final KenBurnsView into, final int res) {
        // Posted to the UI thread because setImageBitmap and resume touch views; mFirst is read
        // and cleared inside the posted block.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                into.setImageBitmap(Img.getDeviceScaledBitmap(res));
                if(mFirst) {
                    mFirst = false;
                    into.resume();
                }
            }
        });
    }

    private boolean isFirstImageView() {
        // getNextView returns the child that is not currently displayed, so true means view 1 is
        // hidden and will be shown next.
        return mViewSwitcher.getNextView().getId() == R.id.image_SplashSlideShow1;
    }

    private KenBurnsView getNextImageView(boolean first) {
        return first ? mImageView1 : mImageView2;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Once the old view has slid out, it is the hidden one, so it receives the next image
        // while the other view plays.
        getNextImage(isFirstImageView());
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }


    /**
     * Each button pushes a new fragment instance through StartActivity.fragmentCommit; a host of
     * any other type throws ClassCastException.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.signUpLinerLayout_fragment_splash: {

                    ((StartActivity) getActivity()).fragmentCommit(new SignUpFragment(), true);
                    break;
                }
                case R.id.logInLinerLayout_fragment_splash: {

                    ((StartActivity) getActivity()).fragmentCommit(new LogInFragment(), true);

                    break;
                }
            }
        }
    };

}
