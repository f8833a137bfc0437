package analytics

/** The start-up code's name for [Analytics]. */
typealias AnalyticsHelper = Analytics
