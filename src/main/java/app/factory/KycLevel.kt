package app.factory

/**
 * UserPreferences.getKycLevel2 yields only BASIC, NORMAL or PRO, never UNSPECIFIED.
 */
enum class KycLevel {
    UNSPECIFIED,
    BASIC,
    NORMAL,
    PRO;
}
