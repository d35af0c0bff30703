/*
 * Returns a seeded pick from whatever array the list lambda yields at each get call.
 */
package ly.img.android.pesdk.backend.random

class PseudoArrayRandom<T>(var list: () -> Array<T>) : SeedRandom {

    val pseudoRandom = PseudoRandom()
    override var seed
        get() = pseudoRandom.seed
        set(value) { pseudoRandom.seed = value }

    fun get():T = pseudoRandom.pickNext(list())
}
