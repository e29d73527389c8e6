/*
 * Static helper that stores a HiltWorkerFactory into the workerFactory field of a
 * RabexApplication.
 */
package app;

import com.cyvatro.rabex.RabexApplication;

import androidx.hilt.work.HiltWorkerFactory;

public final class ApplicationBinder {
	public static void setApplicationDependency(RabexApplication app, HiltWorkerFactory workerFactory) {
		app.workerFactory = workerFactory;
	}
}
