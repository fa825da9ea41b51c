/*
 * Fixed onboarding page lists: one welcome page with separate light and dark raw resources and -1
 * as its description, and four tutorial pages. Each tutorial page reuses one raw resource for both
 * themes and pairs it with a string description.
 */
package com.syremex.keyboard.sdk.tutorials;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class OnboardingContent {

    public static final List welcomePages = CollectionsKt.listOf(new TutorialContent(R.raw.page1_light, R.raw.page1_dark, -1));

    public static final List tutorialPages = CollectionsKt.listOf(new TutorialContent[]{new TutorialContent(R.raw.improve, R.raw.improve, R.string.improve_desc), new TutorialContent(R.raw.ask_ai, R.raw.ask_ai, R.string.ask_ai_desc), new TutorialContent(R.raw.ai_reply, R.raw.ai_reply, R.string.ai_reply_desc), new TutorialContent(R.raw.walk_keyboard, R.raw.walk_keyboard, R.string.walk_keyboard)});
}
