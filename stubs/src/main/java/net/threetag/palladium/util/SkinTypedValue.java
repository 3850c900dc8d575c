// Stand-in for Palladium: a value with a variant for normal and slim player models.
package net.threetag.palladium.util;

public class SkinTypedValue<T> {
    private final T normal;
    private final T slim;

    public SkinTypedValue(T normal, T slim) {
        this.normal = normal;
        this.slim = slim;
    }

    public SkinTypedValue(T value) {
        this(value, value);
    }

    public T getNormal() {
        return this.normal;
    }

    public T getSlim() {
        return this.slim;
    }

    public T get(boolean slim) {
        return slim ? this.slim : this.normal;
    }
}
