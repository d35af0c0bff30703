/*
 * Returns a seeded pick from whatever list the list lambda yields at each get call.
 */
package ly.img.android.pesdk.backend.random

class PseudoListRandom<T>(var list: () -> List<T>) : SeedRandom {

    val pseudoRandom = PseudoRandom()
    override var seed
        get() = pseudoRandom.seed
        set(value) { pseudoRandom.seed = value }

    fun get():T = pseudoRandom.pickNext(list())
}
