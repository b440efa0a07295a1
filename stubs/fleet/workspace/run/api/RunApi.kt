// Stand-in for the host's run API: only the members the plug-in calls.
package fleet.workspace.run.api

import com.jetbrains.rhizomedb.LegacyEntity
import fleet.api.exec.ExecApiProcess
import fleet.common.run.api.RunNodeEntity
import fleet.protocol.run.RunTask
import fleet.protocol.run.TaskType

interface RunTaskLauncher : LegacyEntity {
  var type: TaskType

  suspend fun launch(runTask: RunTask): RunOutput
}

class RunOutput(val runNode: RunNodeEntity, process: ExecApiProcess)
