/*
 * Stores nine home-screen callbacks and two enabled flags, and acts as a four-argument function.
 * Its invoke passes them, in the same order, to HomeScreen along with the given composer. The
 * scope, back-stack entry and integer arguments are received but never read.
 */
package com.syremex.keyboard.sdk.home2

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.compose.NavActionLambda
import com.syremex.keyboard.sdk.compose.NavEventLambda
import com.syremex.keyboard.sdk.compose2.o
import com.syremex.keyboard.sdk.functions.d
import kotlin.jvm.internal.Lambda as p
import co.tordara.android.feature.home.HomeScreen
import com.syremex.keyboard.sdk.functions2.h

// Content of the home screen navigation destination.
class HomeScreenComposable(
  val firstCallback: NavActionLambda,
  val secondCallback: NavActionLambda,
  val thirdCallback: NavActionLambda,
  val fourthCallback: NavActionLambda,
  val isFirstEnabled: Boolean,
  val isSecondEnabled: Boolean,
  val itemCallback: NavEventLambda,
  val primaryCallback: NavActionLambda,
  val secondaryCallback: NavActionLambda,
) : p<Unit>(4), d<o, h, k, Int, Unit> {
  
  /**
   * Takes four arguments to match the arity of 4 given to the Lambda base, and passes on only the
   * composer.
   */
  override fun invoke(
    animatedContentScope: o,
    navBackStackEntry: h, composer: k,
    integer: Int,
  ) {
    // This call and the one at the end are guarded by the same g.M() check, so either both run or
    // neither does.
    if (g.M()) {
      g.Z(
        "co.tordara.android.feature.home.navigation.homeScreen.<anonymous> (HomeNavigation.kt:32)",
      )
    }
    HomeScreen(
      null,
      firstCallback,
      secondCallback,
      thirdCallback,
      fourthCallback,
      isFirstEnabled,
      isSecondEnabled,
      itemCallback,
      primaryCallback,
      secondaryCallback,
      composer,
      0,
      1,
    )
    if (g.M()) {
      g.Y()
    }
  }
}
