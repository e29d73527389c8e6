/*
 * Four verification states: unspecified, submitted, rejected or approved.
 */
package app.factory

enum class VerificationStatus {
    UNSPECIFIED,
    SUBMITTED,
    REJECTED,
    APPROVED;
}
