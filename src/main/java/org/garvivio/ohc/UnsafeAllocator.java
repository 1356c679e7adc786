/*
 * Hands out and releases raw native memory through Unsafe, which the static block reads from its
 * private theUnsafe field. allocate returns the address of an uninitialized block, and that
 * address goes back to free once.
 */
package org.garvivio.ohc;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class UnsafeAllocator {

    static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public long allocate(long size) {
        return UNSAFE.allocateMemory(size);
    }

    public void free(long address) {
        UNSAFE.freeMemory(address);
    }

}
