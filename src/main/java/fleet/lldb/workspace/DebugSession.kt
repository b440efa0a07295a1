/*
 * Records a new LLDB debug session in the shared database instead of starting a process itself.
 * One change creates a run node named after the task, with a debug session entity as its child,
 * and returns that node inside a run output.
 */
package fleet.lldb.workspace

import fleet.api.exec.ExecApiProcess
import fleet.common.debug.ChildrenSyncState
import fleet.common.debug.DebugSessionEntity
import fleet.common.run.api.RunNodeEntity
import fleet.kernel.change
import fleet.kernel.shared
import fleet.lldb.protocol.lldbDebuggerId
import fleet.plugins.dap.workspace.StartSessionParameters
import fleet.protocol.debug.DebugSessionId
import fleet.protocol.run.RunTask
import fleet.util.UID
import fleet.workspace.run.api.RunOutput
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.Json

suspend fun startLldbDebugSession(
  runTask: RunTask,
  startSessionParameters: StartSessionParameters
): RunOutput {
  val changeResult = change {
    shared {
      val runNodeEntity = RunNodeEntity(this, runTask.title)
      new(DebugSessionEntity::class) {
        parent = runNodeEntity
        parameters = Json.encodeToJsonElement(StartSessionParameters.serializer(), startSessionParameters)
        // Each call draws a random id, so each launch gets its own session id.
        debugSessionId = DebugSessionId(UID.random())
        debuggerId = lldbDebuggerId
        childrenSyncState = ChildrenSyncState.NotFetched
        repl = false
      }

      // The run node, not the session entity, is the value of the block, so it becomes
      // changeResult.
      runNodeEntity
    }
  }

  return RunOutput(changeResult, ExecApiProcess(Channel(), Channel()))
}
