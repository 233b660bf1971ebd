package app.helpers

import android.app.Activity
import android.content.res.Configuration
import app.parental.AppPreferences
import java.util.Locale

/**
 * The app language chosen in AppLanguageActivity ("language" in AppPreferences, default "en").
 */
object LocaleHelper {

    /** The language's own name with a capital first letter: "fr" -> "Français". */
    @JvmStatic
    fun getLanguageName(code: String?): String {
        val locale = Locale(code ?: "en")
        val name = locale.getDisplayLanguage(locale)
        return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    /**
     * Makes the stored language the default locale and applies it to the activity's and the
     * application's resources, so strings loaded from now on use it.
     */
    @JvmStatic
    fun applyLocale(activity: Activity) {
        val code = AppPreferences.preferences?.getString("language", "en") ?: "en"
        val locale = Locale(code)
        Locale.setDefault(locale)
        update(activity.resources, locale)
        activity.applicationContext?.resources?.let { update(it, locale) }
    }

    @JvmStatic
    fun setLocale(activity: Activity) = applyLocale(activity)

    @Suppress("DEPRECATION")
    private fun update(resources: android.content.res.Resources, locale: Locale) {
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
