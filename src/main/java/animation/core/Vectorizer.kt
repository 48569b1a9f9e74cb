/*
 * Narrows FiniteAnimationSpec so that every implementation vectorizes to a duration-based spec for
 * any converter.
 */
package animation.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

interface Vectorizer<T : Any> : FiniteAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedDurationBasedAnimationSpec<V>
}
