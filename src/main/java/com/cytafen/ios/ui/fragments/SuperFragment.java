/*
 * Empty Fragment base class that ShopFragment extends without adding anything.
 */
package com.cytafen.ios.ui.fragments;

import androidx.fragment.app.Fragment;

public class SuperFragment extends Fragment{

}
