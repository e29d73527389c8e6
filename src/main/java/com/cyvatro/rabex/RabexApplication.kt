package com.cyvatro.rabex

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.InjectedApplication

/**
 * The application the manifest names. InjectedApplication builds the DI component and injects this
 * instance before onCreate; the injected worker factory is handed to WorkManager.
 */
class RabexApplication : InjectedApplication(), Configuration.Provider {
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
