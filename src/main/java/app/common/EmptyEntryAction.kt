/*
 * Supplies a chart-entry callback that does nothing, for callers that must pass one.
 */
package app.common

import com.github.mikephil.charting.data.Entry

val EmptyEntryAction: (Entry) -> Unit = { }
