package o

interface Transformable {
    companion object {
        init {
            // identity mapping, set up together with the companion
            val identity: (Transformable) -> Transformable = IdentityFunction
        }
    }
}
