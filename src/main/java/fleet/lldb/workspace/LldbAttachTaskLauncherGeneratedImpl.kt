/*
 * Implements LldbAttachTaskLauncher on top of database entities. Each instance is identified by an
 * entity id, reads and writes its type through the attribute id held by the schema that created
 * it, and hands launch to the interface's default.
 */
package fleet.lldb.workspace

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.protocol.run.TaskType

@OptIn(com.jetbrains.rhizomedb.DBInternalImplementation::class)
class LldbAttachTaskLauncherGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  entitySchema: LldbAttachTaskLauncherGeneratedSchema,
) : BaseEntity(eid, LldbAttachTaskLauncher::class, initialized), LldbAttachTaskLauncher {
  val entitySchema: LldbAttachTaskLauncherGeneratedSchema = entitySchema
  override var type: TaskType
    get() {
      return RTget(this, entitySchema.typeAttr) as TaskType
    }
    set(value: TaskType) {
      RTset(this, entitySchema.typeAttr, value)
    }

  override suspend fun launch(runTask: fleet.protocol.run.RunTask): fleet.workspace.run.api.RunOutput {
    // The qualified super call selects the default launch defined in LldbAttachTaskLauncher.
    return super<fleet.lldb.workspace.LldbAttachTaskLauncher>.launch(runTask)
  }
}
