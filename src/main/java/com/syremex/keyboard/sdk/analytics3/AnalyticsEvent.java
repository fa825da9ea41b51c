/*
 * Lists the named analytics events the app can record, covering the onboarding walkthrough,
 * keyboard setup, home and settings buttons, purchase and restore flows, typing-option toggles,
 * language downloads, generated email actions and AI response feedback.
 */
package com.syremex.keyboard.sdk.analytics3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant's name() returns its identifier exactly as written, so any string lookup through
 * valueOf must match that spelling and case.
 */
public enum AnalyticsEvent {
    app_opened,
    walkthrough_item1_next,
    walkthrough_item2_next,
    /**
     * This constant begins with a capital W, unlike its neighbours, so
     * valueOf("walkthrough_item3_next") does not find it.
     */
    Walkthrough_item3_next,
    walkthrough_terms_of_service_clicked,
    walkthrough_privacy_policy_clicked,
    walkthrough_item4_continue,
    enable_keyboard_clicked,
    skip_keyboard_setup_clicked,
    choose_keyboard_clicked,
    skip_keyboard_is_ready_clicked,
    done_keyboard_is_ready_clicked,
    settings_button_clicked,
    setup_button_in_homescreen_clicked,
    upgrade_button_in_homescreen_clicked,
    try_keyboard_button_clicked,
    setup_button_in_settings_clicked,
    upgrade_in_settings_clicked,
    keyboard_settings_clicked,
    keyboard_languages_clicked,
    share_app_clicked,
    rate_app_clicked,
    terms_of_service_clicked,
    privacy_policy_clicked,
    support_clicked,
    restore_purchase_clicked,
    restore_purchase_in_restore_clicked,
    purchase_completed,
    paywall_dismiss_click,
    cancel_restore_purchase_clicked,
    toggle_auto_correction,
    toggle_show_suggestion,
    toggle_auto_capitalization,
    toggle_double_space_period,
    toggle_glide_typing,
    toggle_swipe_spacebar,
    toggle_haptic,
    setup_button_in_kryboard_languages_clicked,
    download_keyboard_language,
    delete_keyboard_language,
    write_email_feature_tap,
    submit_write_email,
    submit_reply_email,
    text_preferences_changed,
    share_generated_email,
    flag_generated_email,
    copy_generated_email,
    regenerate_write_email,
    regenerate_reply_email,
    daily_limit_reached_paywall_shown,
    ask_ai_tap,
    message_copied,
    share_button_tap,
    regenerate_button_tap,
    good_response_feedback,
    bad_response_feedback;

    /**
     * Built once from values() at class initialisation, so getEntries hands every caller the same
     * list in declaration order, starting with app_opened.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
