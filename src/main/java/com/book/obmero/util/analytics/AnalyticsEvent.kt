/*
 * Lists the analytics events the app reports, each paired with the lowercase snake-case name that
 * Analytics.logEvent passes to Firebase.
 */
package com.book.obmero.util.analytics

/**
 * Only the string is sent, so renaming a constant leaves what is logged unchanged.
 */
enum class AnalyticsEvent(val event: String) {
    ChaptersReadTotal("chapters_read_total"),
    ChaptersReadPerReader("chapters_read_per_reader"),

    AppStarted("app_started"),

    ReaderInitDataIsNull("reader_init_data_is_null"),
    OpenDashBoardScreen("open_dashboard_screen"),
    OpenYourProfileScreen("open_your_profile_screen"),
    OpenSearchScreen("open_search_screen"),
    OpenLibraryScreen("open_library_screen"),
    OpenEpubReadScreen("open_epub_read_screen"),
    OpenNotificationsScreen("open_notifications_screen"),
    EpubReadScreenIsNull("epub_read_screen_is_null"),
    OpenDummyReaderInitData("open_dummy_reader_init_data"),

    TapJoyError("tapjoy_error"),
    ParseInstallationError("parse_installation_error")
}
