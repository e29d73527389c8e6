/*
 * Holds a RetryCounter instance so it can be passed around as one object.
 */
package app.usecase

import app.auth.RetryCounter

class UserSettingsHolder(
    val userSettingController: RetryCounter
)
