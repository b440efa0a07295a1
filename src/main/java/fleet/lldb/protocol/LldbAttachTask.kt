/*
 * Describes an attach run task by its process id, under its task type.
 */
package fleet.lldb.protocol

import fleet.protocol.run.TaskType
import kotlinx.serialization.Serializable

@Serializable
data class LldbAttachTask(val pid: Int) {
  companion object {
    val TYPE = TaskType("lldb-attach")
  }
}

const val lldbDebuggerId = "lldb"
