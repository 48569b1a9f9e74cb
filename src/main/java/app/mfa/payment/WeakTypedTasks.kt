package app.mfa.payment

import app.provider.Serializer
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper

/** The tasks of a weak-typed task reply, read again as typed tasks through this serializer. */
internal fun Serializer.toTasks(wrapper: WeakTypedTasksWrapper): List<TaskDto> =
    deserialize(Array<TaskDto>::class.java, serialize(wrapper.data.orEmpty())).toList()
