/*
 * Extends FragmentViolation directly, with a message giving the fragment and the requested hint
 * value.
 */
package com.syremex.keyboard.sdk.fragmentpolicy

import androidx.fragment.app.Fragment

class UserVisibleHintViolation(fragment: Fragment, isVisibleToUser: Boolean) :
    FragmentViolation(
        fragment,
        "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
    )
