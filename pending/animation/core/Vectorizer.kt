package animation.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import animation.core.e0_2
import animation.core.r1_2

interface Vectorizer<T : Any> : e0_2<T> {
    /**
     * V is chosen by the converter on each call rather than fixed per instance.
     */
    fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): r1_2<V>
}
