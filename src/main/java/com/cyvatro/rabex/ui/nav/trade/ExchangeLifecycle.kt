/*
 * Bridges an Android lifecycle owner to a Scarlet lifecycle. The observer callbacks and markClosed
 * push states into one LifecycleRegistry, which also backs every Scarlet Lifecycle member through
 * delegation.
 */
package com.cyvatro.rabex.ui.nav.trade

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvatro.rabex.ui.home.HomeActivity
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

class ExchangeLifecycle(private val lifecycleRegistry: LifecycleRegistry) : Lifecycle by lifecycleRegistry,
    DefaultLifecycleObserver {
    constructor() : this(LifecycleRegistry()) {
    }

    init {
        subscribe(lifecycleRegistry)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // When the destroyed owner is a HomeActivity, no stop state is sent here; markClosed is
        // then the only shown way to send Stopped.AndAborted.
        if (owner is HomeActivity) return
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.AndAborted)
    }
    fun markClosed() {
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.AndAborted)
    }
    override fun subscribe(listener: Subscriber<in Lifecycle.State>?) {
        lifecycleRegistry.subscribe(listener)
    }
}
