// Stand-in for Forge 47: base event with cancel state; cancelable iff the class (or a superclass) is @Cancelable.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base event with a cancel flag and a result. Unlike Forge, this stub has no setResult, so
 * getResult always gives DEFAULT.
 */
public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event() {
    }

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: "
                    + getClass().getCanonicalName());
        }
        this.canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @java.lang.annotation.Inherited
    public @interface HasResult {
    }
}
