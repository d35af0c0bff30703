/*
 * Yields weighted booleans: with falseChance 3 and trueChance 1, a draw from next(4) is true only
 * when it equals 3.
 */
package ly.img.android.pesdk.backend.random

class PseudoBoolRandom(val falseChance: Int = 1, val trueChance: Int = 1) : SeedRandom {

    val pseudoRandom = PseudoRandom()
    override var seed
        get() = pseudoRandom.seed
        set(value) {
            pseudoRandom.seed = value
        }

    fun get():Boolean = pseudoRandom.next( trueChance + falseChance) >= falseChance
}
