package app;

import com.cyvatro.rabex.RabexApplication;

import y1.WorkerFactory;

public final class ApplicationBinder {
	/**
	 * Overwrites the application's worker factory, so the latest call wins.
	 */
	public static void setApplicationDependency(RabexApplication app, WorkerFactory workerFactory) {
		app.workerFactory = workerFactory;
	}
}
