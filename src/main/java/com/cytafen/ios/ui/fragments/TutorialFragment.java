/*
 * Shows one page of a five-page tutorial. onCreateView reads fragmentPosition, picks that page's
 * picture and caption, and calls setBackground, which chooses the curved background by whether the
 * position is even or odd.
 */
package com.cytafen.ios.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytafen.ios.R;

public class TutorialFragment extends SuperFragment {
    /**
     * Must be set before onCreateView runs, because it is read only there. If left unset it is 0,
     * which shows the first page.
     */
    public int fragmentPosition;
    private View mRootView;
    private ImageView mImageView;
    private TextView mainText;
    private ImageView backgroundImageView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tutorial,container,false);
        mImageView = mRootView.findViewById(R.id.image_tutorial);
        mainText = mRootView.findViewById(R.id.main_text_tutorial);
        backgroundImageView = mRootView.findViewById(R.id.background_image);
        // Only positions 0 to 4 have a case. Any other value matches none, so the image, text and
        // background keep what the layout defines and setBackground is never called.
        switch (fragmentPosition) {
            case 0 -> {
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_tutorial_01));
                // getActivity() returns null when the fragment is not attached, so these lines
                // rely on the fragment being attached while its view is created.
                mainText.setText(getActivity().getResources().getString(R.string.add_or_search));
                setBackground(fragmentPosition);
            }
            case 1 -> {
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_tutorial_02));
                mainText.setText(getActivity().getResources().getString(R.string.add_and_edit));
                setBackground(fragmentPosition);
            }
            case 2 -> {
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_tutorial_03));
                mainText.setText(getActivity().getResources().getString(R.string.choose_delivery_address_and_request));
                setBackground(fragmentPosition);

            }
            case 3 -> {
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_tutorial_04));
                mainText.setText(getActivity().getResources().getString(R.string.select_and_accept));
                setBackground(fragmentPosition);
            }
            case 4 -> {
                mImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_tutorial_05));
                mainText.setText(getActivity().getResources().getString(R.string.get_your_products));
                setBackground(fragmentPosition);
            }
        }
        return mRootView;
    }

    /**
     * Even positions use ic_background_curves and odd ones ic_background_curves_right. So pages 0,
     * 2 and 4 share one background, and pages 1 and 3 share the other.
     */
    private void setBackground(int fragmentPosition) {
        if(fragmentPosition%2 == 0) {
            backgroundImageView.setImageResource(R.drawable.ic_background_curves);
        }
        else {
            backgroundImageView.setImageResource(R.drawable.ic_background_curves_right);
        }
    }
}
