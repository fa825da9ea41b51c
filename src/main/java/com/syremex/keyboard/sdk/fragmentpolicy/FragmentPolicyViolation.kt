/*
 * Abstract FragmentViolation subtype for policy violations, keeping the fragment and message.
 */
package com.syremex.keyboard.sdk.fragmentpolicy

import androidx.fragment.app.Fragment

abstract class FragmentPolicyViolation(fragment: Fragment, message: String) :
    FragmentViolation(fragment, message)
