/*
 * Lets callers read and replace the process-wide default uncaught exception handler through an
 * object instead of calling Thread's static methods directly. The Adapter singleton sends both
 * interface methods to DefaultImpls, which forwards them unchanged to
 * Thread.getDefaultUncaughtExceptionHandler and Thread.setDefaultUncaughtExceptionHandler.
 * Companion.getInstance and Adapter.getInstance return the same instance. The handler is global,
 * so a set through any path replaces it for every thread that has no handler of its own.
 */
package com.telrofen.welcome_sdk.analytics.sentry;

public interface SentryUncaughtExceptionHandler {

  public Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler();

  public void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler paramUncaughtExceptionHandler);

  public final static class Adapter implements SentryUncaughtExceptionHandler {

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Created eagerly when Adapter is initialised; the private constructor keeps this the only
     * Adapter.
     */
    private final static SentryUncaughtExceptionHandler.Adapter INSTANCE = new Adapter();

    public static final SentryUncaughtExceptionHandler.Adapter getInstance() {
      return INSTANCE;
    }

    @Override
    public final Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
      return SentryUncaughtExceptionHandler.DefaultImpls.getDefault();
    }

    @Override
    public final void setDefaultUncaughtExceptionHandler(final Thread.UncaughtExceptionHandler paramUncaughtExceptionHandler) {
      SentryUncaughtExceptionHandler.DefaultImpls.setDefault(paramUncaughtExceptionHandler);
    }

    private Adapter() {
    }

    public static final class Companion {

      // Marker constructor used to create the single Companion instance.
      public Companion(byte b) {
        this();
      }

      public static SentryUncaughtExceptionHandler getInstance() {
        return Adapter.INSTANCE;
      }

      private Companion() {
      }

    }

  }

  public final static class DefaultImpls {

    public static void setDefault(final Thread.UncaughtExceptionHandler paramUncaughtExceptionHandler) {
      // Passing null removes the default handler, so threads without their own handler fall back
      // to their thread group.
      Thread.setDefaultUncaughtExceptionHandler(paramUncaughtExceptionHandler);
    }

    public static Thread.UncaughtExceptionHandler getDefault() {
      return Thread.getDefaultUncaughtExceptionHandler();
    }

  }

}
