package com.cyvatro.rabex.ui.nav.p2p.order_page

import androidx.lifecycle.ViewModel

/**
 * Holds no state. The orders screen uses the activity-scoped LanvoNiaViewModel.
 */
class OrdersViewModel : ViewModel() {
}
