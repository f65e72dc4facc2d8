// Stand-in for Minecraft (the host), not its code: the outcome of using an item, with the stack it leaves.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Fewer outcomes than vanilla's InteractionResult, which also has FAIL and CONSUME_PARTIAL.
     */
    public enum Result { SUCCESS, CONSUME, PASS }

    public final Result result;
    public final T object;

    public InteractionResultHolder(Result result, T object) { this.result = result; this.object = object; }

    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(Result.SUCCESS, object); }
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(Result.CONSUME, object); }
}
