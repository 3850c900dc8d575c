// Stand-in for Minecraft 1.20.1: a value bound to its registry key (or held directly), with tag membership.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    Optional<ResourceKey<T>> m_203543_();

    default boolean m_203633_() {
        return m_203334_() != null;
    }

    default boolean m_203373_(ResourceLocation id) {
        return m_203543_().map(k -> k.m_135782_().equals(id)).orElse(false);
    }

    default boolean m_203565_(ResourceKey<T> key) {
        return m_203543_().map(k -> k == key || k.equals(key)).orElse(false);
    }

    default boolean m_203656_(TagKey<T> tag) {
        return false;
    }

    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.empty();
        }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() {
            return key;
        }

        @Override
        public T m_203334_() {
            if (value == null) {
                throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            }
            return value;
        }

        @Override
        public boolean m_203633_() {
            return value != null;
        }

        public void bindValue(T value) {
            this.value = value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        /** Tag membership is the shared tag data (TagKey.MEMBERS) looked up by this holder's id. */
        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return TagKey.contains(tag, key.m_135782_());
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
