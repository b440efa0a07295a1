// Stand-in for the host's run protocol: only the members the plug-in calls.
package fleet.protocol.run

import kotlinx.serialization.json.JsonElement

data class TaskType(val id: String)

class RunTask(val title: String, val type: TaskType, val task: JsonElement)
