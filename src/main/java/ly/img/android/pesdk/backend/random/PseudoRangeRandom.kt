/*
 * Returns a seeded value from whatever inclusive range the range lambda yields at each get.
 */
package ly.img.android.pesdk.backend.random

class PseudoRangeRandom(var range: () -> IntRange) : SeedRandom {

    val pseudoRandom = PseudoRandom()
    override var seed
        get() = pseudoRandom.seed
        set(value) { pseudoRandom.seed = value }

    fun get():Int = pseudoRandom.next(range())
}
