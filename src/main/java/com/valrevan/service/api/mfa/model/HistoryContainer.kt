/*
 * Holds an activity key and a task list; updateWithHistory replaces the whole list with the given
 * history.
 */
package com.valrevan.service.api.mfa.model

interface HistoryContainer {
    var activityKey: String?
    var tasks: List<TaskDto>?

    fun updateWithHistory(history: List<TaskDto>) {
        this.tasks = history
    }
}
