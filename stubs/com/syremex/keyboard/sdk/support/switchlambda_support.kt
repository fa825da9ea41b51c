// Stand-ins for the R8 names actions.SwitchLambda uses: its Lambda base, and the keyboard's Ask AI
// target language, held in a Kotlin Ref.ObjectRef (AskAiStateCollector passes one).
package com.syremex.keyboard.sdk.support

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>

typealias AskAiSession = kotlin.jvm.internal.Ref.ObjectRef<Any?>

val AskAiSession.targetLanguage: Any? get() = element
