package app.factory

/**
 * UserPreferences.getKycLevel yields only BASIC, NORMAL or PRO, never UNSPECIFIED.
 */
enum class KycLevel {
    UNSPECIFIED,
    BASIC,
    NORMAL,
    PRO;
}
