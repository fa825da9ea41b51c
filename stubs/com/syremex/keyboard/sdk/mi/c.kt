// Stand-in: the library result type built by the R8 outline CommonHelpers.configureAndBuild.
package com.syremex.keyboard.sdk.mi

interface c
