/*
 * Policy violation whose message names the fragment, its target fragment and the request code.
 */
package com.syremex.keyboard.sdk.fragmentpolicy

import androidx.fragment.app.Fragment

class TargetFragmentViolation(fragment: Fragment, targetFragment: Fragment, requestCode: Int) : FragmentPolicyViolation(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
