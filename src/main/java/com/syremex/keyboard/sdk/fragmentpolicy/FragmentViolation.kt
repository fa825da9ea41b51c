/*
 * Unchecked exception base that records which Fragment caused a violation.
 */
package com.syremex.keyboard.sdk.fragmentpolicy

import androidx.fragment.app.Fragment

abstract class FragmentViolation(val fragment: Fragment, message: String) : RuntimeException(message)
