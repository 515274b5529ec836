package com.lorvaren.xuanr_decorationapp;

import java.security.Permission;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that leaves Hessian and the backend replacement (with H2) to the plain class loader: loaded
 * twice, Hessian rejects its own serializers. The app's own System.exit (ExitApplication, CrashHandler) is refused
 * with a SecurityException, so that a test sees it instead of the test JVM ending.
 */
public class AppTestRunner extends RobolectricTestRunner {
	static {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				for (StackTraceElement frame : new Throwable().getStackTrace()) {
					if (frame.getClassName().startsWith("com.lorvaren.xuanr_decorationapp.")
							&& !frame.getClassName().startsWith(AppTestRunner.class.getName())) {
						throw new SecurityException("exit " + status);
					}
				}
			}
		});
	}

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.caucho.")
				.doNotAcquirePackage("decorationserver.")
				.doNotAcquirePackage("org.h2.")
				.build();
	}
}
