/*
 * Function object that ignores its one argument, including null, and returns Unit.
 */
package app.income.history

object DiscardResultN : Function1<Any?, Unit> { override fun invoke(p1: Any?) = Unit }
