/*
 * Deterministic integer generator whose whole state is the seed, so setting the same seed replays
 * the same sequence; every other method derives from next().
 */
package ly.img.android.pesdk.backend.random

class PseudoRandom(override var seed: Long = System.nanoTime()) : SeedRandom {

    fun nextFloat(): Float = next() / MAX.toFloat()

    fun next(): Int {
        val seed32 = seed.toInt()
        // Park-Miller minimal standard generator, split into high and low parts to avoid 32-bit overflow.
        val high = seed32 / SEED_DIVIDER
        val low = (seed32 % SEED_DIVIDER) * SEED_LOW_MULTIPLY - high * SEED_HIGH_MULTIPLY

        // The result becomes the next seed, with non-positive values lifted by MAX and values at
        // or above MAX clamped to MAX - 1.
        seed = when {
            low <= 0 -> low + MAX
            low < MAX -> low
            else -> MAX - 1
        }.toLong()

        return seed.toInt()
    }

    fun next(range: Int): Int = next() % range
    fun next(range: IntRange): Int = next(range.start, range.endInclusive)
    /**
     * Both bounds are inclusive: from 3 to 5 calls next(3) and adds 3.
     */
    fun next(from: Int = 0, to: Int): Int = next(to - from + 1) + from

    fun nextBool(): Boolean = next() % 2 == 0

    /**
     * The index comes from next(size), so an empty array or list throws ArithmeticException from
     * the remainder by zero.
     */
    fun <T> pickNext(from: Array<T>): T = from[next(from.size)]
    fun <T> pickNext(from: List<T>): T = from[next(from.size)]

    companion object {
        const val SEED_DIVIDER = 127773
        const val MAX = 2147483647
        const val SEED_LOW_MULTIPLY = 16807
        const val SEED_HIGH_MULTIPLY = 2 * 1418
    }
}
