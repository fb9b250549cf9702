// Stand-in for Fabric API's net.fabricmc.fabric.api.event.EventFactory (plain).
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

public final class EventFactory {
    /** An event whose invoker is built from the array of its listeners. */
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>(type, invokerFactory);
    }
}
