// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the Places SDK for
// Android (not in the served 6.x): how the place search screen is shown.
package com.google.android.libraries.places.widget.model;

/**
 * The Places SDK's enum also has OVERLAY; this stub defines only FULLSCREEN.
 */
public enum AutocompleteActivityMode { FULLSCREEN }
