/*
 * Models two withdrawal states: one carrying a service id, the other carrying a TomanInvoice to
 * finalize.
 */
package com.cyvatro.rabex.ui.model

sealed class TomanWithdrawState {
    class InitState(val serviceId: String) : TomanWithdrawState()
    class FinalizeState(val invoice: TomanInvoice) : TomanWithdrawState()
}
