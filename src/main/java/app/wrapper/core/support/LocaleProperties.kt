package app.wrapper.core.support

import java.util.Locale
import java.util.Properties

/**
 * Picks the web app's language for a locale from the `languages` the properties list, falling
 * back to their `defaultLanguage`.
 */
class LocaleProperties {
    fun resolveLanguage(locale: Locale, properties: Properties): String {
        // With no languages property there is one empty entry, so only the default can apply.
        val supported = properties.getProperty("languages", "").split(',').map { it.trim() }
        val language = locale.language.lowercase(Locale.ROOT)
        // For example, languages "en, zh" and locale zh_HK give zh. Without defaultLanguage the
        // fallback is en.
        return if (language in supported) language else properties.getProperty("defaultLanguage", "en")
    }

    /** The language as it stands in the web app's paths, such as `/zh/home`. */
    fun formatLocale(locale: Locale, properties: Properties): String = resolveLanguage(locale, properties)
}
