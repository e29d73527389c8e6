/*
 * Makes each subclassing activity run with a Farsi locale by swapping in a localized base context
 * before the activity attaches it. applyFarsiLocale sets the process default locale, then,
 * depending on SDK level, either builds a new configuration context or patches the existing
 * resources.
 */
package app

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

open class LocaleActivity : AppCompatActivity() {
    fun applyFarsiLocale(context: Context): Context {
        val locale = Locale("fa") // کد زبان فارسی
        Locale.setDefault(locale)

        // N is API 24, so only API 25 and above take the new-context route, and API 24 itself uses
        // the legacy helper.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            createLocaleContextApi25(context, locale)
        } else {
            createLocaleContextLegacy(context, locale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun createLocaleContextApi25(context: Context, locale: Locale): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun createLocaleContextLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        val configuration = resources.configuration
        // Mutates the existing resources' configuration in place, so the same context object is
        // returned rather than a new one.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    override fun attachBaseContext(newBase: Context?) {
        val newContext = applyFarsiLocale(newBase!!)
        super.attachBaseContext(newContext)
    }
}
