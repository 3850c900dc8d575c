// Stand-in for Minecraft 1.20.1: random source; create(seed) gives a real, repeatable seeded sequence.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new Seeded(seed); } // create(seed)
    static RandomSource m_216327_() { return new Seeded(new Random().nextLong()); } // create()
    RandomSource m_213769_(); // fork
    void m_188584_(long seed); // setSeed
    int m_188502_(); // nextInt
    int m_188503_(int bound); // nextInt(bound)
    long m_188505_(); // nextLong
    boolean m_188499_(); // nextBoolean
    float m_188501_(); // nextFloat
    double m_188500_(); // nextDouble
    double m_188583_(); // nextGaussian

    /** The plain seeded implementation (java.util.Random's linear congruential sequence). */
    final class Seeded implements RandomSource {
        private final Random random;

        Seeded(long seed) { this.random = new Random(seed); }

        @Override public RandomSource m_213769_() { return new Seeded(random.nextLong()); }
        @Override public void m_188584_(long seed) { random.setSeed(seed); }
        @Override public int m_188502_() { return random.nextInt(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
    }
}
