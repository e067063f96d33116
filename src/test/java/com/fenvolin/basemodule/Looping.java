package com.fenvolin.basemodule;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for work that the program hands to other threads (network, downloads) and answers on the main looper. */
public final class Looping {

    private Looping() {
    }

    /** Runs the main looper until the condition holds, for up to 20 s; returns whether it holds. */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
