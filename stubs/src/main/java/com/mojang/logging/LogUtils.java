// Stand-in for Mojang's logging helper: an SLF4J logger that prints WARN and ERROR to stderr (no SLF4J binding here).
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.event.Level;
import org.slf4j.helpers.AbstractLogger;
import org.slf4j.helpers.MessageFormatter;
import org.slf4j.Marker;

public final class LogUtils {
    private LogUtils() {}

    public static Logger getLogger() {
        String caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName();
        return new StderrLogger(caller);
    }

    static final class StderrLogger extends AbstractLogger {
        StderrLogger(String name) { this.name = name; }

        @Override public boolean isTraceEnabled() { return false; }
        @Override public boolean isTraceEnabled(Marker marker) { return false; }
        @Override public boolean isDebugEnabled() { return false; }
        @Override public boolean isDebugEnabled(Marker marker) { return false; }
        /**
         * INFO, DEBUG and TRACE are hard-wired off and WARN and ERROR on, while the logger from
         * Mojang's helper follows whatever SLF4J binding is configured.
         */
        @Override public boolean isInfoEnabled() { return false; }
        @Override public boolean isInfoEnabled(Marker marker) { return false; }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public boolean isWarnEnabled(Marker marker) { return true; }
        @Override public boolean isErrorEnabled() { return true; }
        @Override public boolean isErrorEnabled(Marker marker) { return true; }

        @Override
        protected String getFullyQualifiedCallerName() { return null; }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String pattern, Object[] args, Throwable t) {
            String msg = MessageFormatter.basicArrayFormat(pattern, args);
            System.err.println("[" + level + "] [" + name + "] " + msg);
            if (t != null) t.printStackTrace();
        }
    }
}
